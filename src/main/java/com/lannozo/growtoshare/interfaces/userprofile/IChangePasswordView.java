/*
 * View callback that gets a request id and message after a password change succeeds.
 */
package com.lannozo.growtoshare.interfaces.userprofile;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IChangePasswordView extends BaseView {

    void onChangePasswordSuccess(int pid, String message);

}
