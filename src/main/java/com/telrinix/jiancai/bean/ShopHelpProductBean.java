/*
 * Getter-only holder of one product in the merchant's own shop list, with price, sales, stock and
 * an int state whose values are not defined in this class.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A product of the merchant's own shop.
 */
public class ShopHelpProductBean implements Serializable {
    String id;
    String name;
    String image;
    double price;
    int sales;
    int stock;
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

    public int getSales() {
        return sales;
    }

    public int getStock() {
        return stock;
    }

    public int getState() {
        return state;
    }
}
