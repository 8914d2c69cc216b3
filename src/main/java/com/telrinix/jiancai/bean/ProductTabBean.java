package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A service tag of a product (guarantee, after-sale or delivery).
 */
public class ProductTabBean implements Serializable {
    String name;

    public String getName() {
        return name;
    }
}
