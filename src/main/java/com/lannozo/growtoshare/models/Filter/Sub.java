/*
 * Gson model for a sub-category inside a Category's "sub" array, holding its id and name; the
 * boxed Integer id stays null when the JSON omits it.
 */
package com.lannozo.growtoshare.models.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sub implements Serializable {

    @SerializedName("cid")
    @Expose
    private Integer cid;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
