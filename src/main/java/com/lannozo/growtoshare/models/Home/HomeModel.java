/*
 * Gson root of the home response: a top-level message plus a "result" object that holds the
 * product list and the new-alert counts.
 */
package com.lannozo.growtoshare.models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private HomeResult result;

    public String getMessage() {
        return message;
    }

    public HomeResult getResult() {
        return result;
    }
}
