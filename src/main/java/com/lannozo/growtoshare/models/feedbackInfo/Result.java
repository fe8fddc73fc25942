/*
 * Gson model that pairs a user with the list of produces given for that user in the feedback
 * response.
 */
package com.lannozo.growtoshare.models.feedbackInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("produces")
    @Expose
    private List<Produce> produces;

    public User getUser() {
        return user;
    }

    public List<Produce> getProduces() {
        return produces;
    }
}
