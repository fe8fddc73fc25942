/*
 * Presenter contract for loading another user's profile and for sending an add-favourite request
 * between two users.
 */
package com.lannozo.growtoshare.interfaces.OthersProfile;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IOthersProfilePresenter extends BasePresenter{
    public void getProfileData(String otheruid, String uid);
    public void addFavourite(String type, String fromuid, String touid);

}
