/*
 * Presenter contract for requesting informational text, with a request id that selects which text
 * is fetched.
 */
package com.lannozo.growtoshare.interfaces.aboutus;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetAboutUsPresenter extends BasePresenter{
    public void getAboutUsInfo(int pid);
}
