/*
 * One saved location, decoded from JSON by Gson and also written back to JSON by Sharedpreferences
 * when it stores address lists. The stored text uses these @SerializedName keys, so after a key is
 * renamed, entries saved earlier no longer fill that field and read back null. The coordinates are
 * boxed Doubles, null when absent.
 */
package com.lannozo.growtoshare.models.loginRegistrationUserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationDetails implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    @SerializedName("flatno")
    @Expose
    private String flatno;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getFlatno() {
        return flatno;
    }

    public String getName() {
        return name;
    }
}
