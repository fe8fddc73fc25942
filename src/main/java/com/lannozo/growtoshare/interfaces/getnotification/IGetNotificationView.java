/*
 * Receives either the parsed notification page with its server message, or an error text.
 */
package com.lannozo.growtoshare.interfaces.getnotification;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.notification.NotificationModel;

public interface IGetNotificationView extends BaseView {
    void onSuccess(String message, NotificationModel notificationModel);
    void onError(String message);
}
