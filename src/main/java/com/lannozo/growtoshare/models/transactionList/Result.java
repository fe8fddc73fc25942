/*
 * One transaction line with a message and its datetime, both kept as the raw strings from the
 * response.
 */
package com.lannozo.growtoshare.models.transactionList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("datetime")
    @Expose
    private String datetime;

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }
}
