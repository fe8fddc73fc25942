/*
 * Presenter contract with a single call that starts loading the FAQ content.
 */
package com.lannozo.growtoshare.interfaces.getfaq;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetfaqPresenter extends BasePresenter {
    void getFaq();
}
