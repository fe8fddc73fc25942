/*
 * Callbacks receiving the fetched text with its request id, or an error message.
 */
package com.lannozo.growtoshare.interfaces.aboutus;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IGetAboutUsView extends BaseView {
    public void onSuccess(int pid, String result);

    public void onError(String message);

}
