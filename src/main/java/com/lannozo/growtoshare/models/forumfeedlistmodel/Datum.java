/*
 * Gson model of one forum post: its author fields, category, title, body, optional image, like and
 * comment counters, and the embedded comments. Unlike most models here it has setters for the
 * editable and counted fields, so a post object can be changed in place after parsing.
 */
package com.lannozo.growtoshare.models.forumfeedlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    /**
     * The creation time is kept as the raw server string; no parsing happens here.
     */
    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("image")
    @Expose
    private Image image;

    /**
     * Boxed, so this is null when the server omits the count, and unboxing it for arithmetic must
     * check first.
     */
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;

    /**
     * Primitive, so a missing "liked" key parses as false.
     */
    @SerializedName("liked")
    @Expose
    private boolean liked;

    @SerializedName("comment_count")
    @Expose
    private Integer commentCount;

    /**
     * The comments array as sent with the post; null if absent.
     */
    @SerializedName("comments")
    @Expose
    private List<CommentsList> comments;

    public Integer getId() {
        return id;
    }

    public Integer getUid() {
        return uid;
    }

    public String getFullname() {
        return fullname;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCreated() {
        return created;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * Only the count changes; liked is set separately through setLiked.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentsList> getComments() {
        return comments;
    }

    /**
     * Replaces the whole list reference; commentCount is not recomputed from it.
     */
    public void setComments(List<CommentsList> comments) {
        this.comments = comments;
    }
}
