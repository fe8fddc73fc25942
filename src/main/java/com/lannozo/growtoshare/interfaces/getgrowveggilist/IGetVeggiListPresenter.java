/*
 * Presenter contract that requests the vegetable list for the user identified by uid.
 */
package com.lannozo.growtoshare.interfaces.getgrowveggilist;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetVeggiListPresenter extends BasePresenter {
    void getVeggiList(String uid);
}
