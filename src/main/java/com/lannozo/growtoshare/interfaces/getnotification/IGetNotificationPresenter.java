/*
 * Contract for loading one numbered page of a user's notifications.
 */
package com.lannozo.growtoshare.interfaces.getnotification;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetNotificationPresenter extends BasePresenter {
    void getNotification(String uid,int pageNo);
}
