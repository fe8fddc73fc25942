/*
 * Wraps a location response: a message plus a list of LocationDetails, the same type that profile
 * results and Sharedpreferences use, so one address object passes between all three.
 */
package com.lannozo.growtoshare.models.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LocationDetails;

import java.util.List;

public class LocationModel {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private List<LocationDetails> result;

    public String getMessage() {
        return message;
    }

    public List<LocationDetails> getResult() {
        return result;
    }
}
