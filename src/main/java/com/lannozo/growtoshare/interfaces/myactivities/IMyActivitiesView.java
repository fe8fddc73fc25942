/*
 * View callback for a successful forum entry add, carrying a pid and a message.
 */
package com.lannozo.growtoshare.interfaces.myactivities;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IMyActivitiesView extends BaseView {


    public void onMyactivitiesAddForumSuccess(int pid, String message);
}
