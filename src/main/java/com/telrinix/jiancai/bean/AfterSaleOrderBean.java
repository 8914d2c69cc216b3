/*
 * Carries one goods line of an order for the after-sale application screen: shop, goods name,
 * specification code and image, quantity, the amounts charged and the amount that can be refunded.
 * It has only getters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One goods line of an order, as shown when applying for after-sale service.
 */
public class AfterSaleOrderBean implements Serializable {
    String id;
    String supplierName;
    String type2;
    String goodsName;
    String skuCode;
    String skuImg;
    int num;
    /**
     * totalPrice, couponPrice and freight are text, so they must be parsed before any arithmetic.
     * Only refundableAmount is a number.
     */
    String totalPrice;
    String couponPrice;
    String freight;
    /**
     * A double, so it can carry binary rounding, for example 0.1 plus 0.2 gives
     * 0.30000000000000004, and it needs rounding before display.
     */
    double refundableAmount;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getType2() {
        return type2;
    }

    public String getGoodsName() {
        return goodsName;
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

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getFreight() {
        return freight;
    }

    public double getRefundableAmount() {
        return refundableAmount;
    }
}
