/*
 * Operations the chat screen can ask for; each call may start one network request whose outcome
 * reaches IGetMessagesView callbacks.
 */
package com.lannozo.growtoshare.interfaces.getmessages;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetMessagesPresenter extends BasePresenter {
    void getMessage(String uid, String recipientId);
    void sendMessages(String uId, String recepientId, String textMsg, String type, String fileNmae, String ImageBase64);
    void addFavourite(String type, String userId, String otherPersonUid);
    void endTransaction(String userId, String recipientId);
}
