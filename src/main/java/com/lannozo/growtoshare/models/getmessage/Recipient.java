/*
 * Gson model of a recipient in the message response: id, full name, points, rating, a produces
 * string, an image and a liked flag. The image reuses the Image model from
 * loginRegistrationUserProfile rather than the getproduce or forum ones, so its JSON must match
 * that shape. liked is a primitive and reads false when missing, while the boxed numbers read
 * null.
 */
package com.lannozo.growtoshare.models.getmessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.Image;

import java.io.Serializable;

public class Recipient implements Serializable {

    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("produces")
    @Expose
    private String produces;

    @SerializedName("image")
    @Expose
    private Image image;

    @SerializedName("liked")
    @Expose
    private boolean liked;

    public Integer getUid() {
        return uid;
    }

    public String getFullname() {
        return fullname;
    }

    public Integer getPoints() {
        return points;
    }

    public Double getRating() {
        return rating;
    }

    public String getProduces() {
        return produces;
    }

    public Image getImage() {
        return image;
    }

    public boolean getLiked() {
        return liked;
    }
}
