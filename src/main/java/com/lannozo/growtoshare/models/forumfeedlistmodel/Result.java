/*
 * Gson model of one feed page: the "pages" count, which is 0 when absent, and the list of posts on
 * this page.
 */
package com.lannozo.growtoshare.models.forumfeedlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("pages")
    @Expose
    private int pages;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public int getPages() {
        return pages;
    }

    public List<Datum> getData() {
        return data;
    }
}
