/*
 * Holds the "before" and "after" paging cursors from a JSON response. Its getters turn a missing
 * cursor into an empty string, so callers never receive null from them.
 */
package com.lannozo.growtoshare.models.fbmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cursors {

    @SerializedName("before")
    @Expose
    private String before;
    @SerializedName("after")
    @Expose
    private String after;

    public String getBefore() {
        return before != null ? before : "";
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAfter() {
        return after != null ? after : "";
    }

    public void setAfter(String after) {
        this.after = after;
    }

}
