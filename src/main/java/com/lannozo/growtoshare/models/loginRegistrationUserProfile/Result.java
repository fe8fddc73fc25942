/*
 * Carries one member's account data as decoded by Gson: identity and key, contact text, score
 * fields, an Image and a list of LocationDetails. Every field is an object type, so any absent key
 * reads back as null. The getters return the stored references, so changing the returned list
 * changes this object.
 */
package com.lannozo.growtoshare.models.loginRegistrationUserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

    /**
     * An Integer here, while Sharedpreferences keeps uid as a String, so callers convert it to
     * text before setUid.
     */
    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("api_key")
    @Expose
    private String apiKey;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phoneno")
    @Expose
    private String phoneno;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("aboutme")
    @Expose
    private String aboutme;

    @SerializedName("points")
    @Expose
    private Integer points;

    /**
     * Read from the key "rating", while leaderboard entries use "ratings", so the two JSON shapes
     * are not interchangeable.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("completion")
    @Expose
    private Integer completion;

    @SerializedName("image")
    @Expose
    private Image image;

    /**
     * Same element type as the address lists stored in Sharedpreferences.
     */
    @SerializedName("location_details")
    @Expose
    private List<LocationDetails> locationDetails;

    public Integer getUid() {
        return uid;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getAddress() {
        return address;
    }

    public String getAboutme() {
        return aboutme;
    }

    public Integer getPoints() {
        return points;
    }

    public Double getRating() {
        return rating;
    }

    public Integer getCompletion() {
        return completion;
    }

    public Image getImage() {
        return image;
    }

    public List<LocationDetails> getLocationDetails() {
        return locationDetails;
    }
}
