/*
 * Declares the presenter requests a user profile screen makes: fetching a profile by uid, updating
 * profile fields, changing the password along with profile details, and uploading an image as
 * base64 data.
 */
package com.lannozo.growtoshare.interfaces.userprofile;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IUserProfilePresenter extends BasePresenter {

    void onUserProfile(String uid);
    void onProfileUpdate(int pid, String uid, String name, String email, String phno,String fid, String deviceid, String address,String about);
    void onPasswordChange(int pid, String uid, String name, String email,String address, String about, String oldpassword, String newpassword);
    void onImageUpload(int pid, String uid, String filename, String type, String base64);


}
