/*
 * Top-level Ngo response: a message and a list of Ngo. It is Serializable like its elements, so
 * the whole decoded list can be serialized at once.
 */
package com.lannozo.growtoshare.models.ngolist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NgoList implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private List<Ngo> result;

    public String getMessage() {
        return message;
    }

    public List<Ngo> getResult() {
        return result;
    }
}
