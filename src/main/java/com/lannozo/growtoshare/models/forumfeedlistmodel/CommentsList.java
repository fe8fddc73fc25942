/*
 * Gson model of one forum comment: the commenting user, the creation time kept as the raw string
 * from the server, and the comment text. It is Serializable so it travels with its Datum.
 */
package com.lannozo.growtoshare.models.forumfeedlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentsList implements Serializable {

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("text")
    @Expose
    private String text;

    public User getUser() {
        return user;
    }

    public String getCreated() {
        return created;
    }

    public String getText() {
        return text;
    }
}
