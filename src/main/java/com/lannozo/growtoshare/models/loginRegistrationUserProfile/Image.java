/*
 * Holds an image "url" and a numeric "fid" from JSON. Its getters replace a missing url with an
 * empty string and a missing fid with 0.
 */
package com.lannozo.growtoshare.models.loginRegistrationUserProfile;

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

    /**
     * A missing fid and a real fid of 0 both return 0, so callers cannot tell them apart.
     */
    public Integer getFid() {
        return fid != null ? fid :0;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getUrl() {
        return url != null ? url : "";
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
