/*
 * Wraps the "result" array as a list of Conversation; the list is null, not empty, when the key is
 * missing.
 */
package com.lannozo.growtoshare.models.messagelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListModel {

    @SerializedName("result")
    @Expose
    private List<Conversation> result;

    public List<Conversation> getResult() {
        return result;
    }
}
