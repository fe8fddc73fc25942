/*
 * Gson model of one produce item in a feedback entry, holding just its title.
 */
package com.lannozo.growtoshare.models.feedbackInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Produce {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
