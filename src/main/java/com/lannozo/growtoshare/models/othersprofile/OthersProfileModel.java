/*
 * Wraps the "result" object into this package's Result; it is null when the key is absent.
 */
package com.lannozo.growtoshare.models.othersprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OthersProfileModel {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
