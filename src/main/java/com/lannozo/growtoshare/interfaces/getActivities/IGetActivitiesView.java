/*
 * Callbacks for the activity list fetch: success carries a message and the MyActivitiesList,
 * failure only a message.
 */
package com.lannozo.growtoshare.interfaces.getActivities;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.myActivitiesList.MyActivitiesList;

public interface IGetActivitiesView extends BaseView {
    void onSuccess(String message, MyActivitiesList myActivitiesList);
    void onError(String message);
}
