/*
 * Click callback that receives an item uid together with the Android Activity handling it.
 */
package com.lannozo.growtoshare.interfaces.MyActivitiesCilck;

import android.app.Activity;

public interface MyActivitiesClicklistener {

    void activityClickListener(String acivityuid, Activity activity);
}
