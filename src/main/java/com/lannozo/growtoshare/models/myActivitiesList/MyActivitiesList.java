/*
 * Wraps the "result" array as this package's Result entries; the list stays null when the key is
 * absent.
 */
package com.lannozo.growtoshare.models.myActivitiesList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyActivitiesList {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
