/*
 * Gson model of one entry in the favourites response: user id, full name, points, rating and
 * profile picture. The numbers are boxed, so uid, points and ratings stay null when absent. The
 * JSON key here is "ratings", while Recipient uses "rating".
 */
package com.lannozo.growtoshare.models.favouriteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("ratings")
    @Expose
    private Double ratings;

    @SerializedName("profilepic")
    @Expose
    private String profilepic;

    public Integer getUid() {
        return uid;
    }

    public String getFullname() {
        return fullname;
    }

    public Integer getPoints() {
        return points;
    }

    public Double getRatings() {
        return ratings;
    }

    public String getProfilepic() {
        return profilepic;
    }
}
