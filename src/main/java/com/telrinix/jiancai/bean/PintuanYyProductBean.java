package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A group-buy product, and a reminder the user set for one.
 */
public class PintuanYyProductBean implements Serializable {
    String marketingGoodsId;
    String preMarketingId;
    String goodsId;
    String name;
    String image;
    String supplierName;
    double price;
    double oldPrice;
    String startTime;
    String endTime;
    int peopleNum;
    int state;
    int isRemind;

    public String getMarketingGoodsId() {
        return marketingGoodsId;
    }

    public String getPreMarketingId() {
        return preMarketingId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public int getState() {
        return state;
    }

    public int getIsRemind() {
        return isRemind;
    }
}
