/*
 * Presenter contract for requesting one user's message list by uid.
 */
package com.lannozo.growtoshare.interfaces.GetMessageList;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetMessagesListPresenter extends BasePresenter {
    public void getMessage(String uid);
}
