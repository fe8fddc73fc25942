/*
 * One grow entry with a name and cid. Sharedpreferences stores lists of it as JSON under these
 * same keys, so changing a key affects data already saved.
 */
package com.lannozo.growtoshare.models.veggilistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserGrow implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("cid")
    @Expose
    private Integer cid;

    public String getName() {
        return name;
    }

    public Integer getCid() {
        return cid;
    }
}
