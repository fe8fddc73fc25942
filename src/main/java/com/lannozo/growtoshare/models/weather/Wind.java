/*
 * Holds the "speed" value as a boxed Double, which is null when absent.
 */
package com.lannozo.growtoshare.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wind {

    @SerializedName("speed")
    @Expose
    private Double speed;

    public Double getSpeed() {
        return speed;
    }
}
