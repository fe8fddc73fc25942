/*
 * Presenter call to start a forgotten-password request for an email.
 */
package com.lannozo.growtoshare.interfaces.forgetPassword;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IForgetpasswordPresenter extends BasePresenter {
    void onForgetPassword(String email);
}
