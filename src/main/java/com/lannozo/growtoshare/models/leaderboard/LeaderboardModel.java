/*
 * Top-level leaderboard response: Gson decodes the "result" object into Result, leaving it null
 * when the key is absent.
 */
package com.lannozo.growtoshare.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardModel {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
