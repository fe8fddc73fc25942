/*
 * Adds uid and position to the fields inherited from Me, so each decoded entry reads six keys; any
 * absent key leaves its value null.
 */
package com.lannozo.growtoshare.models.leaderboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Friend extends Me {

    @SerializedName("uid")
    @Expose
    private Integer uid;

    @SerializedName("position")
    @Expose
    private Integer position;

    public Integer getUid() {
        return uid;
    }

    public Integer getPosition() {
        return position;
    }
}
