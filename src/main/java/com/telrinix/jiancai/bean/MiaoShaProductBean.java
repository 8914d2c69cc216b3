package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A flash sale product; state is the stage of the sale (3: sold out).
 */
public class MiaoShaProductBean implements Serializable {
    String marketingGoodsId;
    String goodsId;
    String preMarketingId;
    String name;
    String image;
    String supplierName;
    double price;
    double oldPrice;
    String startTime;
    String endTime;
    int state;
    int isRemind;

    public String getMarketingGoodsId() {
        return marketingGoodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getPreMarketingId() {
        return preMarketingId;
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

    public int getState() {
        return state;
    }

    public int getIsRemind() {
        return isRemind;
    }
}
