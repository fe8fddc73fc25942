/*
 * Describes one element of a "list" array: three strings for file and image paths, plus the two
 * Integer values "cid" and "gid". Gson reads all of them, and the getters return them unchanged.
 */
package com.lannozo.growtoshare.models.veggilistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VeggiList  implements Serializable
{

    /**
     * A Java-serialized VeggiList deserializes only while this value still matches.
     */
    private final static long serialVersionUID = 1782745715029930590L;

    /**
     * None of these getters replaces null, unlike those in the loginRegistrationUserProfile
     * models, so a missing key reaches the caller as null.
     */
    @SerializedName("file_path")
    @Expose
    private String filePath;

    @SerializedName("description_image")
    @Expose
    private String descriptionImage;

    @SerializedName("plant_image")
    @Expose
    private String plantImage;

    /**
     * cid and gid are boxed, so auto-unboxing a missing one into an int throws
     * NullPointerException.
     */
    @SerializedName("cid")
    @Expose
    private Integer cid;

    @SerializedName("gid")
    @Expose
    private Integer gid;

    public Integer getGid() {
        return gid;
    }

    public void setGid(Integer gid) {
        this.gid = gid;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public String getPlantImage() {
        return plantImage;
    }

    public void setPlantImage(String plantImage) {
        this.plantImage = plantImage;
    }

    public String getDescriptionImage() {
        return descriptionImage;
    }

    public void setDescriptionImage(String descriptionImage) {
        this.descriptionImage = descriptionImage;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
