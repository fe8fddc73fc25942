/*
 * Gson root of the feedback response; its "result" array becomes a list of user-and-produces
 * entries.
 */
package com.lannozo.growtoshare.models.feedbackInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackInfo {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
