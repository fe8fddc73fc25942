/*
 * One service entry decoded by Gson and read only through getters. @SerializedName maps snake_case
 * keys such as "organization_name" and "organization_logo" onto camelCase fields. A Java field can
 * therefore be renamed freely, but changing a key string stops that value from decoding. image and
 * organizationLogo are plain strings.
 */
package com.lannozo.growtoshare.models.servicelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Service implements Serializable {

    @SerializedName("sid")
    @Expose
    private Integer sid;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("organization_name")
    @Expose
    private String organizationName;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("organization_logo")
    @Expose
    private String organizationLogo;

    /**
     * JSON string arrays, which Gson fills as ArrayList, so the class stays Serializable. A
     * missing key leaves null rather than an empty list.
     */
    @SerializedName("services")
    @Expose
    private List<String> services;

    @SerializedName("products")
    @Expose
    private List<String> products;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("website")
    @Expose
    private String website;

    public Integer getSid() {
        return sid;
    }

    public String getFullname() {
        return fullname;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getImage() {
        return image;
    }

    public String getOrganizationLogo() {
        return organizationLogo;
    }

    public List<String> getServices() {
        return services;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getWebsite() {
        return website;
    }
}
