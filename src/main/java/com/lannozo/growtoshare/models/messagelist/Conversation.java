/*
 * One entry of the message list as decoded by Gson, with no setters. datetime keeps the raw text
 * from the response and is never parsed here, and image is a plain string. count is a boxed
 * Integer that is null when absent, so unboxing it needs a null check first.
 */
package com.lannozo.growtoshare.models.messagelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conversation {

    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("datetime")
    @Expose
    private String datetime;

    @SerializedName("count")
    @Expose
    private Integer count;

    @SerializedName("image")
    @Expose
    private String image;

    public Integer getUid() {
        return uid;
    }

    public String getFullname() {
        return fullname;
    }

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }

    public Integer getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }
}
