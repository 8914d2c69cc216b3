/*
 * Holds one recommended product's id, name, image and double amount, each read through a getter
 * with no setter.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A recommended product.
 */
public class RecomProductBean implements Serializable {
    String id;
    String name;
    String image;
    double money;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public double getMoney() {
        return money;
    }
}
