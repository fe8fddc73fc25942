/*
 * Presenter contract that saves a grow for a uid under a numeric category id.
 */
package com.lannozo.growtoshare.interfaces.growSave;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGrowSavePresenter extends BasePresenter{

    void saveGrow(String uid, int categoryID);
}
