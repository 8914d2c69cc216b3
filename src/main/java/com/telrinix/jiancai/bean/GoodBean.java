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

    public String getImage0() {
        return image0;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
