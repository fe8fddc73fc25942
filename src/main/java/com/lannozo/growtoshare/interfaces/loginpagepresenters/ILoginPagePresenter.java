/*
 * Declares the two login calls a view makes. One takes an email and password with a device token.
 * The other takes a social account with profile details and a friends list.
 */
package com.lannozo.growtoshare.interfaces.loginpagepresenters;

import com.lannozo.growtoshare.interfaces.BasePresenter;

import org.json.JSONObject;

public interface ILoginPagePresenter extends BasePresenter {



    void onLogIn(String email, String password, String type,String fcmtoken);

    void onSocilMediaLogIn(String mailId, String facebookOrTwitterId, String provider, String fullname, String phoneNum, String imageUrl, String type, String fcmtoken, JSONObject friendsIdList);
}
