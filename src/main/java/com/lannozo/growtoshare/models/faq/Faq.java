/*
 * Gson model of one FAQ entry holding a title and its body text, both read straight from the JSON
 * keys.
 */
package com.lannozo.growtoshare.models.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Faq {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("body")
    @Expose
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
