/*
 * Gson model of a forum post image: its file id and path.
 */
package com.lannozo.growtoshare.models.forumfeedlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("fid")
    @Expose
    private Integer fid;

    /**
     * Defaults to an empty string, so a post without a "path" key still returns a non-null path.
     */
    @SerializedName("path")
    @Expose
    private String path = "";

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getPath() {
        return path;
    }
}
