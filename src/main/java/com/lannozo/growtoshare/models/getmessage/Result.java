/*
 * Carries one message thread from a JSON response: a numeric "grower" value, the Recipient and the
 * list of Message objects. Gson fills each field from its serialized name.
 */
package com.lannozo.growtoshare.models.getmessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

    /**
     * Boxed, so getGrower returns null when the key is absent, and unboxing that into an int
     * throws NullPointerException.
     */
    @SerializedName("grower")
    @Expose
    private Integer grower;

    @SerializedName("recipient")
    @Expose
    private Recipient recipient;

    @SerializedName("messages")
    @Expose
    private List<Message> messages = null;

    public Recipient getRecipient() {
        return recipient;
    }

    public void setRecipient(Recipient recipient) {
        this.recipient = recipient;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Integer getGrower() {
        return grower;
    }

    public void setGrower(Integer grower) {
        this.grower = grower;
    }
}
