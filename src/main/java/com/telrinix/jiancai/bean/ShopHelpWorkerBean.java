/*
 * Getter-only holder of one staff member's id, name, phone and an int state whose values are not
 * defined in this class.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A staff member of the merchant's shop.
 */
public class ShopHelpWorkerBean implements Serializable {
    String id;
    String name;
    String phone;
    int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getState() {
        return state;
    }
}
