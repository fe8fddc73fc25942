/*
 * Wraps the "result" array as a list of Question; the list is null rather than empty when the key
 * is missing.
 */
package com.lannozo.growtoshare.models.questionaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuesModel {

    @SerializedName("result")
    @Expose
    private List<Question> result;

    public List<Question> getResult() {
        return result;
    }
}
