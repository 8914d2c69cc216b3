package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A designer or home service worker of the butler service lists.
 */
public class DesignerBean implements Serializable {
    String id;
    String name;
    String avatar;
    String shopType2;
    String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShopType2() {
        return shopType2;
    }

    public String getDescription() {
        return description;
    }
}
