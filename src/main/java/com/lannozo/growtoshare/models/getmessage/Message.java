/*
 * Gson model of one chat message: sender id, text, time, type, image and sender image, mapped from
 * snake_case or plain keys. Time and type stay raw strings and are not parsed here. senderId is
 * boxed, so it is null when absent.
 */
package com.lannozo.growtoshare.models.getmessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    @SerializedName("sender_id")
    @Expose
    private Integer senderId;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("sender_image")
    @Expose
    private String senderImage;

    public Integer getSenderId() {
        return senderId;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getSenderImage() {
        return senderImage;
    }
}
