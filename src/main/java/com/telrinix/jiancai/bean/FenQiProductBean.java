/*
 * Holds one product of the instalment list: its marketing and goods ids, name, image, shop, price
 * and end time. DingjinPengZhangProductBean extends this class without new fields, so changing a
 * field here changes the deposit inflation products too.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A product of the instalment payment list.
 */
public class FenQiProductBean implements Serializable {
    /**
     * Two ids: one for the marketing entry and one for the goods itself.
     */
    String marketingGoodsId;
    String goodsId;
    String name;
    String image;
    String supplierName;
    double price;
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

    public double getPrice() {
        return price;
    }

    public String getEndTime() {
        return endTime;
    }
}
