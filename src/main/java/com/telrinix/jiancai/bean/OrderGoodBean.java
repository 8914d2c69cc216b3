/*
 * Holds one goods line of an order with its ids, names, images, quantity, unit price, state and
 * type text, read through getters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A goods line of an order.
 */
public class OrderGoodBean implements Serializable {
    String id;
    String goodsId;
    String goodsName;
    String image0;
    String skuId;
    String skuCode;
    String skuImg;
    int num;
    /**
     * A per-unit double, so line totals carry binary rounding: num 3 at price 0.1 gives 3 * 0.1 =
     * 0.30000000000000004.
     */
    double price;
    int state;
    String type2;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImage0() {
        return image0;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public String getType2() {
        return type2;
    }
}
