/*
 * Getter-only discounted product: marketing entry id, goods id, name, image, supplier name, old
 * price as a double, and end time as text. marketingGoodsId and goodsId are two distinct ids, and
 * no current price is held here.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A discounted product.
 */
public class ZhekouProductBean implements Serializable {
    String marketingGoodsId;
    String goodsId;
    String name;
    String image;
    String supplierName;
    double oldPrice;
    String endTime;

    public String getMarketingGoodsId() {
        return marketingGoodsId;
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

    public double getOldPrice() {
        return oldPrice;
    }

    public String getEndTime() {
        return endTime;
    }
}
