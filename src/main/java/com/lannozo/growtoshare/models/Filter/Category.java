/*
 * Gson model for one filter category: its id, its name and its list of sub-categories, each a Sub
 * with its own id and name. It is Serializable, so it can be carried in an Intent or Bundle.
 */
package com.lannozo.growtoshare.models.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    @SerializedName("cid")
    @Expose
    private Integer cid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("sub")
    @Expose
    private List<Sub> sub;

    public Integer getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public List<Sub> getSub() {
        return sub;
    }
}
