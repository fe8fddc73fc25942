/*
 * Forgotten-password results: success with request id and message, or an error message.
 */
package com.lannozo.growtoshare.interfaces.forgetPassword;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IForgetpasswordView extends BaseView {
    void onSuccess(int pid, String message);

    void onError(String Message);
}
