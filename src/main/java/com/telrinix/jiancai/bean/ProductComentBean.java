/*
 * Holds one displayed comment's author, time, SKU code, text and image list, all read-only through
 * getters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A buyer comment shown on a product.
 */
public class ProductComentBean implements Serializable {
    String userAvatar;
    String userName;
    String createTime;
    String skuCode;
    String content;
    List<String> images;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the held list itself, not a copy; it is null when never set, so check it before
     * iterating.
     */
    public List<String> getImages() {
        return images;
    }
}
