/*
 * One notification entry decoded by Gson: text, creation time and type as raw strings, plus fuid.
 * fuid is a boxed Integer, so it is null when absent and must be checked before unboxing.
 */
package com.lannozo.growtoshare.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("fuid")
    @Expose
    private Integer fuid;

    public String getText() {
        return text;
    }

    public String getCreated() {
        return created;
    }

    public String getType() {
        return type;
    }

    public Integer getFuid() {
        return fuid;
    }
}
