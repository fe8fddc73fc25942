/*
 * One element of the "weather" array, holding the "main" and "description" strings as received;
 * each is null when missing.
 */
package com.lannozo.growtoshare.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weather {

    @SerializedName("main")
    @Expose
    private String main;

    @SerializedName("description")
    @Expose
    private String description;

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }
}
