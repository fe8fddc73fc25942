// Stands in for OpenWeatherMap's current-weather API (api.openweathermap.org/data/2.5/weather): the answer, in
// OpenWeatherMap's shape, is computed from the latitude and longitude of the request.
package com.lannozo.growtoshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import static com.lannozo.growtoshare.server.ReplacementServer.d;
import static com.lannozo.growtoshare.server.ReplacementServer.obj;
import static com.lannozo.growtoshare.server.ReplacementServer.round;

final class WeatherStandIn {
    static JsonObject answer(String query) throws UnsupportedEncodingException {
        JsonObject q = new JsonObject();
        // Only lat and lon are read: appid and units are ignored, whereas OpenWeatherMap checks
        // the key and converts temperatures for units.
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) q.addProperty(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        double lat = d(q, "lat", Double.NaN), lon = d(q, "lon", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon) || Math.abs(lat) > 90 || Math.abs(lon) > 180)
            return obj("cod", 400, "message", "wrong latitude or longitude");
        // Readings are a fixed function of position, not observed weather.
        double temp = round(303.15 - 0.6 * Math.abs(lat) + 2 * Math.sin(Math.toRadians(lon)), 2);
        int humidity = 35 + (int) Math.abs(lat * 7 + lon * 3) % 60;
        double wind = round(1 + 9 * Math.abs(Math.sin(Math.toRadians(lat * 3)) * Math.cos(Math.toRadians(lon))), 1);
        boolean cloudy = humidity >= 65;
        JsonArray weather = new JsonArray();
        weather.add(obj("id", cloudy ? 803 : 800, "main", cloudy ? "Clouds" : "Clear",
                "description", cloudy ? (humidity >= 80 ? "broken clouds" : "scattered clouds") : "clear sky", "icon", cloudy ? "04d" : "01d"));
        return obj("coord", obj("lon", lon, "lat", lat), "weather", weather,
                "main", obj("temp", temp, "humidity", humidity, "pressure", 1013 - (int) (Math.abs(lat) / 10)),
                "wind", obj("speed", wind, "deg", (int) (Math.abs(lat * lon)) % 360), "cod", 200);
    }
}
