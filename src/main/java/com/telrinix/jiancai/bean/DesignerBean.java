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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShopType2() {
        return shopType2;
    }

    public void setShopType2(String shopType2) {
        this.shopType2 = shopType2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
