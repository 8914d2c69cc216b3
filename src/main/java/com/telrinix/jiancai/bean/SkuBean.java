package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A SKU of a product: one combination of spec attributes with its price and stock.
 */
public class SkuBean implements Serializable {
    String id;
    String skuCode;
    String image;
    BigDecimal price;
    int stock;
    List<SubSkuBean> skuAttrList;

    public String getId() {
        return id;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getImage() {
        return image;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public List<SubSkuBean> getSkuAttrList() {
        return skuAttrList;
    }
}
