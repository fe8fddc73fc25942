/*
 * Wraps two arrays that Gson fills from a JSON response: "user_grow" as UserGrow objects and
 * "list" as VeggiList objects.
 */
package com.lannozo.growtoshare.models.veggilistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Result  implements Serializable {

    private final static long serialVersionUID = 5552909260471368361L;

    /**
     * Both lists start null and stay null when their key is absent, so getUserGrow and getList can
     * return null rather than an empty list.
     */
    @SerializedName("user_grow")
    @Expose
    private List<UserGrow> userGrow = null;

    @SerializedName("list")
    @Expose
    private List<VeggiList> list = null;

    public List<UserGrow> getUserGrow() {
        return userGrow;
    }

    public void setUserGrow(List<UserGrow> userGrow) {
        this.userGrow = userGrow;
    }

    public List<VeggiList> getList() {
        return list;
    }

    public void setList(List<VeggiList> list) {
        this.list = list;
    }

}
