/*
 * Declares the single home-search call a view makes; the pid selects which payload is sent.
 */
package com.lannozo.growtoshare.interfaces.homesearch;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IHomeSearchPresenter extends BasePresenter {
    void onHomeSearch(int pid, String uid, String tid, String term, String latitude, String longitude, String distance);
}
