/*
 * Presenter calls that fetch one page of the global, own or favourite feed for a user.
 */
package com.lannozo.growtoshare.interfaces.forum;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IForumPresenter extends BasePresenter {
    void getGlobalFeedList(String userid,int pageno);
    void getYourFeedList(String userid,int pageno);
    void getFavouriteFeedList(String userid,int pageno);
}
