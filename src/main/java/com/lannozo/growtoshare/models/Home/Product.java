/*
 * Gson model of one home-feed product: the author, the distance and coordinates as boxed Doubles,
 * and the list of produce titles. The Doubles are null, not 0, when the server omits them, so code
 * that unboxes them must check first.
 */
package com.lannozo.growtoshare.models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

    @SerializedName("author")
    @Expose
    private Author author;

    @SerializedName("distance")
    @Expose
    private Double distance;

    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    @SerializedName("produce")
    @Expose
    private List<Produce> produce;

    public Author getAuthor() {
        return author;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public List<Produce> getProduce() {
        return produce;
    }
}
