/*
 * Holds one row of the after-sale list: the refund order and the order goods it belongs to, its
 * type and states, the amount, and the shop and goods shown in the row. Rows have two ids, so a
 * screen can open either the refund detail or the goods line.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One row of the after-sale order list.
 */
public class AfterSaleOrderListBean implements Serializable {
    String refundOrderId;
    String orderGoodsId;
    /**
     * type, orderState and refundState are ints with no meaning fixed here, so callers decide what
     * each value shows.
     */
    int type;
    int orderState;
    int refundState;
    String refundState2;
    /**
     * The amount is text and is shown as sent.
     */
    String money;
    String supplierName;
    String skuImg;
    String supplierType2;
    String goodsName;
    String skuCode;

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public int getType() {
        return type;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getRefundState2() {
        return refundState2;
    }

    public String getMoney() {
        return money;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public String getSupplierType2() {
        return supplierType2;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuCode() {
        return skuCode;
    }
}
