package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A product label tab of a shop.
 */
public class ShopLabelBean implements Serializable {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
