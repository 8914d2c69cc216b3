package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One row of the after-sale order list.
 */
public class AfterSaleOrderListBean implements Serializable {
    String refundOrderId;
    String orderGoodsId;
    int type;
    int orderState;
    int refundState;
    String refundState2;
    String money;
    String supplierName;
    String skuImg;
    String supplierType2;
    String goodsName;
    String skuCode;

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public String getRefundState2() {
        return refundState2;
    }

    public void setRefundState2(String refundState2) {
        this.refundState2 = refundState2;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public String getSupplierType2() {
        return supplierType2;
    }

    public void setSupplierType2(String supplierType2) {
        this.supplierType2 = supplierType2;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
