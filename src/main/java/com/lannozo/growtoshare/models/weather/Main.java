/*
 * Numeric weather readings: temp is a primitive double that defaults to 0.0 when absent, while
 * humidity is a boxed Integer that stays null.
 */
package com.lannozo.growtoshare.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Main {

    @SerializedName("temp")
    @Expose
    private double temp;

    @SerializedName("humidity")
    @Expose
    private Integer humidity;

    public double getTemp() {
        return temp;
    }

    public Integer getHumidity() {
        return humidity;
    }
}
