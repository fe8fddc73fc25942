/*
 * View callbacks for profile requests: success with a request id, message and user model,
 * profile-update success with a message, or an error.
 */
package com.lannozo.growtoshare.interfaces.userprofile;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;

public interface IUserProfileView extends BaseView {

    void onSuccess(int pid, String message, LoginRegistrationUserProfileModel loginRegisterModel);
    void onUpdateProfileSuccess(String message);
    void onError(String error);

}
