/*
 * View callbacks for the vegetable-list request, which deliver either the request id, message and
 * parsed model on success or an error message.
 */
package com.lannozo.growtoshare.interfaces.getgrowveggilist;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.veggilistmodel.VeggiListModel;

public interface IGetVeggiListView extends BaseView {
    void onSuccess(int pid,String message, VeggiListModel veggiListModel);

    void onError(String message);
}
