/*
 * Gson model of a produce image with its url and file id; it uses the key "url" where the forum
 * Image uses "path".
 */
package com.lannozo.growtoshare.models.getproduce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("fid")
    @Expose
    private Integer fid;

    public String getUrl() {
        return url;
    }

    public Integer getFid() {
        return fid;
    }
}
