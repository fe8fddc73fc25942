/*
 * Groups one leaderboard response: a single Me plus Friend and All lists. Gson builds each list
 * element as the declared type, so only list entries get uid and position; me never does.
 */
package com.lannozo.growtoshare.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("me")
    @Expose
    private Me me;

    @SerializedName("friends")
    @Expose
    private List<Friend> friends;

    @SerializedName("all")
    @Expose
    private List<All> all;

    public Me getMe() {
        return me;
    }

    public List<Friend> getFriends() {
        return friends;
    }

    public List<All> getAll() {
        return all;
    }
}
