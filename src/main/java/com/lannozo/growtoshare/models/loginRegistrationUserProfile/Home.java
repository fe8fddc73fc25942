/*
 * Holds a pair of coordinates that Gson reads as strings under "lat" and "long". Both getters
 * return an empty string in place of null.
 */
package com.lannozo.growtoshare.models.loginRegistrationUserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Home implements Serializable {

    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * The JSON key is "long", which is a Java keyword, so the field takes a leading underscore.
     */
    @SerializedName("long")
    @Expose
    private String _long;

    public String getLat() {
        return lat != null ? lat : "";
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLong() {
        return _long != null ? _long : "";
    }

    public void setLong(String _long) {
        this._long = _long;
    }

}
