/*
 * Gson model for one produce entry inside a home-feed Product, carrying only its title.
 */
package com.lannozo.growtoshare.models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Produce implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
