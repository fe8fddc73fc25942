/*
 * Maps a JSON comment block made of a "count" value and a "comment_list" array of CommentsList
 * entries, both filled by Gson.
 */
package com.lannozo.growtoshare.models.forumfeedlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResultComment implements Serializable {

    /**
     * Fixed so that Java serialization compares this number rather than a hash computed from the
     * class shape.
     */
    private final static long serialVersionUID = 4477892628035134201L;

    @SerializedName("count")
    @Expose
    private Integer count;

    @SerializedName("comment_list")
    @Expose
    private List<CommentsList> commentList = null;

    /**
     * The count is taken from the JSON as given and is never checked against the size of
     * commentList; either may be null.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<CommentsList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentsList> commentList) {
        this.commentList = commentList;
    }

}
