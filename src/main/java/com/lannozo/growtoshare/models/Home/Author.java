/*
 * Gson model of the author attached to a home-feed Product: user id, display name, and the
 * "user_image" value mapped to userImage. It is Serializable so it can be passed along with its
 * product.
 */
package com.lannozo.growtoshare.models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Author implements Serializable {

    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    public Integer getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUserImage() {
        return userImage;
    }
}
