/*
 * Holds one product offer with its price, expected earnings, shop and star count, read through
 * getters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A product that a distributor can represent.
 */
public class RepresentProductBean implements Serializable {
    String id;
    String name;
    String image;
    double price;
    /**
     * Stored as given, not computed from price here, so it keeps whatever value was filled in.
     */
    double forecastEarnings;
    String supplierId;
    String supplierName;
    /**
     * starsNum and state are ints that read 0 when never set.
     */
    int starsNum;
    int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getForecastEarnings() {
        return forecastEarnings;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getStarsNum() {
        return starsNum;
    }

    public int getState() {
        return state;
    }
}
