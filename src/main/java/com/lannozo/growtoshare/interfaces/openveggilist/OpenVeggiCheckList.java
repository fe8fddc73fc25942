/*
 * Contract for showing a veggi list inside an Activity for a category id.
 */
package com.lannozo.growtoshare.interfaces.openveggilist;

import android.app.Activity;

public interface OpenVeggiCheckList {
    void showVeggiList(Activity activity,int categoryId);
}
