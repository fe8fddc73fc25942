/*
 * Gson root of the produce list response; the "result" array becomes a list of this package's
 * Produce entries.
 */
package com.lannozo.growtoshare.models.getproduce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetProduceModel implements Serializable {

    @SerializedName("result")
    @Expose
    private List<Produce> result;

    public List<Produce> getResult() {
        return result;
    }
}
