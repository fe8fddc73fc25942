/*
 * Callbacks a view implements for the transaction list request: success delivers an int id with a
 * TransactionListModel, and failure delivers a message string.
 */
package com.lannozo.growtoshare.interfaces.gettransactionlist;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.transactionList.TransactionListModel;

public interface IGetTransactionListView extends BaseView {

    void  onSuccess(int id, TransactionListModel transactionListModel);

    void onError(String message);
}
