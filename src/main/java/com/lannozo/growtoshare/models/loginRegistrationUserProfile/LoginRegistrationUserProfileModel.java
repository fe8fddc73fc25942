/*
 * Envelope with a status flag, a message and a Result. status is a boxed Boolean, so a missing key
 * leaves it null, and using it directly as a condition then throws NullPointerException.
 */
package com.lannozo.growtoshare.models.loginRegistrationUserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRegistrationUserProfileModel implements Serializable {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private Result result;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }
}
