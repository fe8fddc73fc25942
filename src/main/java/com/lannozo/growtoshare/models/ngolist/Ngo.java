/*
 * One Ngo entry as decoded by Gson, exposed only through getters. Gson fills the two List fields
 * with ArrayList instances, which are Serializable, and the nested User is Serializable too. A
 * decoded Ngo can therefore go through Java serialization whole. Every field is an object type, so
 * absent keys leave nulls.
 */
package com.lannozo.growtoshare.models.ngolist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Ngo implements Serializable {

    @SerializedName("nid")
    @Expose
    private Integer nid;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("ngoname")
    @Expose
    private String ngoname;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("user")
    @Expose
    private User user;

    /**
     * JSON arrays of strings: a missing key gives null and an empty array gives an empty list, so
     * callers must handle both.
     */
    @SerializedName("offers")
    @Expose
    private List<String> offers;

    @SerializedName("requirements")
    @Expose
    private List<String> requirements;

    @SerializedName("phoneno")
    @Expose
    private String phoneno;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("contact")
    @Expose
    private String contact;

    @SerializedName("website")
    @Expose
    private String website;

    public Integer getNid() {
        return nid;
    }

    public String getFullname() {
        return fullname;
    }

    public String getNgoname() {
        return ngoname;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public User getUser() {
        return user;
    }

    public List<String> getOffers() {
        return offers;
    }

    public List<String> getRequirements() {
        return requirements;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getEmail() {
        return email;
    }

    public String getContact() {
        return contact;
    }

    public String getWebsite() {
        return website;
    }
}
