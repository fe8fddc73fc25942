/*
 * Name and image text nested inside each Ngo. It is Serializable because Ngo is, and a
 * non-serializable field here would make serializing an Ngo fail.
 */
package com.lannozo.growtoshare.models.ngolist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("image")
    @Expose
    private String image;

    public String getFullname() {
        return fullname;
    }

    public String getImage() {
        return image;
    }
}
