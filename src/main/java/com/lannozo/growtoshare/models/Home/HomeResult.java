/*
 * Gson model for the home response's "result" object, pairing the product list with the Newalerts
 * counts; either field is null when its key is missing.
 */
package com.lannozo.growtoshare.models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeResult implements Serializable {

    @SerializedName("products")
    @Expose
    private List<Product> products;

    @SerializedName("newalerts")
    @Expose
    private Newalerts newalerts;

    public List<Product> getProducts() {
        return products;
    }

    public Newalerts getNewalerts() {
        return newalerts;
    }
}
