/*
 * Top-level weather response: Gson fills the nested "main" and "wind" objects and the "weather"
 * array. The array is a List even with one entry, so a caller reading the first entry must check
 * for null and for an empty list.
 */
package com.lannozo.growtoshare.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherModel {

    @SerializedName("main")
    @Expose
    private Main main;

    @SerializedName("wind")
    @Expose
    private Wind wind;

    @SerializedName("weather")
    @Expose
    private List<Weather> weather;

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public List<Weather> getWeather() {
        return weather;
    }
}
