/*
 * Gson root of the forum feed response, whose "result" object carries the page count and the post
 * list.
 */
package com.lannozo.growtoshare.models.forumfeedlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForumFeedListModel {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
