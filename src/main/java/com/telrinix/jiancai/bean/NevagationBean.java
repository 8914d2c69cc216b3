package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A category tab of the home page navigation strip.
 */
public class NevagationBean implements Serializable {
    long id;
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
