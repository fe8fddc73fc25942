/*
 * Declares the callbacks a view implements to receive home search results: one success callback
 * with an int id, message and HomeModel, and three error callbacks, two of which also pass the
 * HomeModel back.
 */
package com.lannozo.growtoshare.interfaces.homesearch;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.Home.HomeModel;

public interface IHomeSearchView extends BaseView {
    void onSuccess(int pid, String message, HomeModel homeModel);
    void onHomeSearchError(String message, HomeModel homeModel);
    void onError(String message);

    void onHomeSearchFragmentError(String message, HomeModel homeModel);
}
