/*
 * Gson model of the alert counters in the home response; both are primitive ints, so a missing
 * "message" or "notification" key reads as 0 rather than null.
 */
package com.lannozo.growtoshare.models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Newalerts implements Serializable {

    @SerializedName("message")
    @Expose
    private int message;

    @SerializedName("notification")
    @Expose
    private int notification;

    public int getMessage() {
        return message;
    }

    public int getNotification() {
        return notification;
    }
}
