package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A goods of a shop row on the home page.
 */
public class GoodBean implements Serializable {
    String goodsId;
    String image0;
    BigDecimal price;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImage0() {
        return image0;
    }

    public void setImage0(String image0) {
        this.image0 = image0;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
