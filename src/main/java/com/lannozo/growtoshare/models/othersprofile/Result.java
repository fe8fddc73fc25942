/*
 * Profile data decoded by Gson, reusing the Image type of the loginRegistrationUserProfile
 * package.
 */
package com.lannozo.growtoshare.models.othersprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.Image;

public class Result {

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("rating")
    @Expose
    private Double rating;

    /**
     * Primitive boolean: a missing or null "liked" key leaves it false, so false cannot be told
     * apart from an absent key.
     */
    @SerializedName("liked")
    @Expose
    private boolean liked;

    @SerializedName("image")
    @Expose
    private Image image;

    /**
     * Declared as a String, so Gson expects a JSON string under this key and fails to decode an
     * array or an object here.
     */
    @SerializedName("produces")
    @Expose
    private String produces;

    public String getFullname() {
        return fullname;
    }

    public Integer getPoints() {
        return points;
    }

    public Double getRating() {
        return rating;
    }

    public boolean getLiked() {
        return liked;
    }

    public Image getImage() {
        return image;
    }

    public String getProduces() {
        return produces;
    }
}
