/*
 * Holds one market goods with its images, integer price and delivery address, all read through
 * getters with no setters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods of the member market, priced in the market's points.
 */
public class MarketGoodBean implements Serializable {
    String id;
    String name;
    String image0;
    List<String> images;
    /**
     * An int, so point prices are whole numbers; a price that was never set reads as 0.
     */
    int price;
    String remark;
    String content;
    AddressBean address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage0() {
        return image0;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that edits it also changes this bean's
     * images; it is null when never set.
     */
    public List<String> getImages() {
        return images;
    }

    public int getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public AddressBean getAddress() {
        return address;
    }
}
