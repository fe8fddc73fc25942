/*
 * Top-level Serializable wrapper around the "result" array of Service; the list is null when the
 * key is missing.
 */
package com.lannozo.growtoshare.models.servicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceList implements Serializable {

    @SerializedName("result")
    @Expose
    private List<Service> result;

    public List<Service> getResult() {
        return result;
    }
}
