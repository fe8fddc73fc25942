/*
 * Holds one Produce entry as decoded by Gson. Each field takes the JSON value under the key in its
 * @SerializedName. Every field is a boxed or object type, so a key that is missing or null leaves
 * that field null. Nothing sets the fields after decoding; the getters only return them.
 */
package com.lannozo.growtoshare.models.getproduce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so writing a Produce also writes its user and image objects; those types must be
 * Serializable too, or the write fails with NotSerializableException.
 */
public class Produce implements Serializable {

    @SerializedName("pid")
    @Expose
    private Integer pid;

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("cat")
    @Expose
    private String cat;

    @SerializedName("sub_cat")
    @Expose
    private String subCat;

    @SerializedName("cat_id")
    @Expose
    private Integer catId;

    @SerializedName("sub_cat_id")
    @Expose
    private Integer subCatId;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("image")
    @Expose
    private Image image;

    /**
     * Boxed Double: a missing coordinate stays null, and unboxing it into a double throws
     * NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public Integer getPid() {
        return pid;
    }

    public User getUser() {
        return user;
    }

    public String getCreated() {
        return created;
    }

    public String getCat() {
        return cat;
    }

    public String getSubCat() {
        return subCat;
    }

    public Integer getCatId() {
        return catId;
    }

    public Integer getSubCatId() {
        return subCatId;
    }

    public String getBody() {
        return body;
    }

    public Integer getStatus() {
        return status;
    }

    public Image getImage() {
        return image;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
