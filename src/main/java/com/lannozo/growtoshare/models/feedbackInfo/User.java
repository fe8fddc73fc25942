/*
 * Gson model of the user in a feedback entry: id, full name, image and a liked flag. The flag is a
 * primitive boolean, so it reads false when the key is absent, while uid stays null.
 */
package com.lannozo.growtoshare.models.feedbackInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("liked")
    @Expose
    private boolean liked;

    public Integer getUid() {
        return uid;
    }

    public String getFullname() {
        return fullname;
    }

    public String getImage() {
        return image;
    }

    public boolean getLiked() {
        return liked;
    }
}
