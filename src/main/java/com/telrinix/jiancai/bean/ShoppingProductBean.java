/*
 * One product line in the cart: the goods, SKU and supplier it belongs to, its display name and
 * image, unit price, quantity, selection flag and coupons. Price is a BigDecimal, so totals built
 * from it stay exact decimal amounts, unlike the double prices in other beans. num and isSelect
 * have setters, so a line's quantity and tick can change in place.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A product line in the cart.
 */
public class ShoppingProductBean implements Serializable {
    String id;
    String goodsId;
    String skuId;
    String supplierId;
    String name;
    String image;
    String skuCode;
    /**
     * price is null until set, and BigDecimal arithmetic on null throws NullPointerException. For
     * example, 19.90 multiplied by BigDecimal.valueOf(3) gives exactly 59.70.
     */
    BigDecimal price;
    int num;
    boolean isSelect;
    /**
     * coupusId is a single id kept apart from the coupons list, and nothing here checks that it
     * names one of them.
     */
    String coupusId;
    List<CouponBean> coupons;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public String getCoupusId() {
        return coupusId;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }
}
