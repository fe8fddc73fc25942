/*
 * Top-level response with a message and this package's Result. It is Serializable, so that Result
 * must also be Serializable for serialization to succeed.
 */
package com.lannozo.growtoshare.models.veggilistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VeggiListModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private Result result;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }
}
