/*
 * View callbacks for the favourite-list request, which deliver either an error message or a
 * success carrying the request id and the parsed model.
 */
package com.lannozo.growtoshare.interfaces.getfavourits;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.favouriteList.FavouriteListModel;

public interface IGetFavouriteListView extends BaseView {

    void onError(String message);

    void onSuccess(int pId, FavouriteListModel favouriteListModel);
}
