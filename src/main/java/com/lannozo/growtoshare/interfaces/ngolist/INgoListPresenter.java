/*
 * Presenter contract with a single call that starts loading the NGO list.
 */
package com.lannozo.growtoshare.interfaces.ngolist;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface INgoListPresenter extends BasePresenter {
    void getNgoList();
}
