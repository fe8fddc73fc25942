/*
 * Presenter contract with two location operations: adding a new location for a user, and updating
 * an existing one identified by locationId.
 */
package com.lannozo.growtoshare.interfaces.updatelocation;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IUpdateLocationPresenter extends BasePresenter {
    void addLocation(String uid, String latitude, String longitude, String type, String flatNo, String name);

    void updateLocation(String uid, String locationId, String latitude, String longitude, String type, String flatNo, String name);
}
