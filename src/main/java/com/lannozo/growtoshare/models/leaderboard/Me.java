/*
 * Base leaderboard entry: Friend and All extend it, so adding or renaming a field here changes how
 * all three decode. "image" is read as plain text, and "ratings" as a boxed Double that is null
 * when missing.
 */
package com.lannozo.growtoshare.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Me implements Serializable {

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("ratings")
    @Expose
    private Double ratings;

    @SerializedName("image")
    @Expose
    private String image;

    public String getFullname() {
        return fullname;
    }

    public Integer getPoints() {
        return points;
    }

    public Double getRatings() {
        return ratings;
    }

    public String getImage() {
        return image;
    }
}
