/*
 * Callbacks the chat presenter uses to deliver results: separate success and error pairs for
 * loading a thread and for sending, and one shared pair, keyed by request id, for favouriting and
 * ending a transaction.
 */
package com.lannozo.growtoshare.interfaces.getmessages;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.getmessage.GetMessageModel;

public interface IGetMessagesView extends BaseView {
    void onSuccessofGetMessage(int pid, String message, GetMessageModel getMessageModel);

    void onErrorofGetMessage(String message);

    void onSuccessofSendMessage(int pid, String message);

    void onErrorofSendMessage(String message);


    void onSuccessOfAddFavouriteandEndTransaction(int pid, String message);

    void onErrorofAddFavouriteandEndTransaction(int pid, String message);

}
