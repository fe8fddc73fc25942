/*
 * Declares the callbacks a login page view implements to receive either a success with an int id,
 * message and user profile model, or an error message string.
 */
package com.lannozo.growtoshare.interfaces.loginpagepresenters;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;

public interface ILoginPageView extends BaseView {

    void onSuccess(int pid, String message, LoginRegistrationUserProfileModel loginRegistrationUserProfileModel);
    void onError(String error);
}
