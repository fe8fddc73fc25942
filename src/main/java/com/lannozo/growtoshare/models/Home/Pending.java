/*
 * Holds two arrays from a JSON response, "user" and "produces", whose elements are typed only as
 * Object. Gson therefore fills them with its default untyped values, such as maps for objects and
 * Double for numbers.
 */
package com.lannozo.growtoshare.models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Pending implements Serializable {

    /**
     * Stays null when the JSON lacks the key, so check getUser's result before iterating it.
     */
    @SerializedName("user")
    @Expose
    private List<Object> user = null;
    @SerializedName("produces")
    @Expose
    private List<Object> produces = null;

    public List<Object> getUser() {
        return user;
    }

    public void setUser(List<Object> user) {
        this.user = user;
    }

    public List<Object> getProduces() {
        return produces;
    }

    public void setProduces(List<Object> produces) {
        this.produces = produces;
    }

}
