/*
 * Presenter contract that fetches the activity list; it takes no arguments.
 */
package com.lannozo.growtoshare.interfaces.getActivities;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetActivitiesPresenter extends BasePresenter {

    void getActivityList();
}
