/*
 * View callbacks for the service list result: the parsed list with its request id and message, or
 * an error.
 */
package com.lannozo.growtoshare.interfaces.servicelist;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.servicelist.ServiceList;

public interface IServiceListView extends BaseView {
    void onSuccess(int pid, String message, ServiceList serviceList);

    void onError(String error);
}
