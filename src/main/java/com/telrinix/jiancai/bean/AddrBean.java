package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One province, city or district of the area pickers.
 */
public class AddrBean implements Serializable {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
