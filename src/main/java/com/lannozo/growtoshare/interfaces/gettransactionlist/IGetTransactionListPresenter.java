/*
 * Presenter contract that starts loading the transaction list for a given uid.
 */
package com.lannozo.growtoshare.interfaces.gettransactionlist;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetTransactionListPresenter extends BasePresenter{

    void getTransactionList(String uid);

}
