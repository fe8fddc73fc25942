/*
 * Presenter contract whose one extra operation starts loading the service list.
 */
package com.lannozo.growtoshare.interfaces.servicelist;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IServiceListPresenter extends BasePresenter {
    void getServiceList();
}
