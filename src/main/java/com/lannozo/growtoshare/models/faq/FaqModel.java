/*
 * Gson root of the FAQ response; the "result" array becomes the list of Faq entries.
 */
package com.lannozo.growtoshare.models.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqModel {

    @SerializedName("result")
    @Expose
    private List<Faq> result;

    public List<Faq> getResult() {
        return result;
    }
}
