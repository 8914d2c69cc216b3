/*
 * Holds one entry of the user's decoration spending record: goods name, brand, quantity, amount
 * spent, time and remark.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One entry of the decoration bookkeeping.
 */
public class BookMarkBean implements Serializable {
    String id;
    String goodsName;
    String brandName;
    /**
     * The quantity is text, but the amount below is a double, so only the amount can be used in
     * sums directly.
     */
    String goodsNum;
    double consumptionAmount;
    String consumptionTime;
    String remark;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public double getConsumptionAmount() {
        return consumptionAmount;
    }

    public String getConsumptionTime() {
        return consumptionTime;
    }

    public String getRemark() {
        return remark;
    }
}
