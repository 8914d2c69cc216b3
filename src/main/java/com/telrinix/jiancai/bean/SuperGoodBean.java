/*
 * Getter-only product of a benefit, with its id, equityId, name, image and a double price. Its ids
 * are strings, so compare them with equals.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A product of a membership benefit.
 */
public class SuperGoodBean implements Serializable {
    String id;
    String equityId;
    String name;
    String image;
    double price;

    public String getId() {
        return id;
    }

    public String getEquityId() {
        return equityId;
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
}
