/*
 * Presenter contract that requests the favourite list for the user identified by uid.
 */
package com.lannozo.growtoshare.interfaces.getfavourits;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetFavouriteListPresenter extends BasePresenter {
    void getFavouriteList( String uid);
}
