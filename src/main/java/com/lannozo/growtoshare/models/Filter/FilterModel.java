/*
 * Gson root of a filter response; the "result" array becomes the list of categories, and the list
 * is null if the key is absent.
 */
package com.lannozo.growtoshare.models.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FilterModel implements Serializable {

    @SerializedName("result")
    @Expose
    private List<Category> result;

    public List<Category> getResult() {
        return result;
    }
}
