/*
 * Callbacks a message-list screen receives: the parsed list with its request id and server
 * message, or an error message.
 */
package com.lannozo.growtoshare.interfaces.GetMessageList;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.messagelist.MessageListModel;

public interface IGetMessagesListView extends BaseView {
    public void onSuccessofGetMessageList(int pid, String message, MessageListModel messageListModel);

    public void onErrorofGetMessageList(String message);
}
