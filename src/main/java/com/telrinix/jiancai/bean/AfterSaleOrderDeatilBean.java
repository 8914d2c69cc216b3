/*
 * Holds the full state of one refund: its number and status, the goods line it concerns, the money
 * involved, the buyer's reason and photos, the return shipment and the supplier's return contact.
 * It has only getters, so screens read it but never change it.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one after-sale (refund) order.
 */
public class AfterSaleOrderDeatilBean implements Serializable {
    String refundNo;
    /**
     * refundState and orderState are ints, while refundState2 and refundState3 are strings.
     * Nothing here ties the int to either string, so each is read as sent.
     */
    int refundState;
    String refundState2;
    String refundState3;
    int orderState;
    String supplierName;
    String image0;
    String goodsName;
    String skuCode;
    int num;
    /**
     * The money values here are all text, unlike the refundable amount of the order line, so they
     * must be parsed before any sum.
     */
    String totalPrice;
    String couponPrice;
    String freight;
    String refundMoney;
    String reason;
    /**
     * No list is created by default, so this is null when the data has no images, and callers must
     * check before iterating.
     */
    List<String> images;
    /**
     * The logistics number and express number are kept as separate strings, and either may be
     * unset.
     */
    String logisticsNo;
    String expressNo;
    /**
     * A reason for refusal, presumably set only when the refund is refused; otherwise it is null.
     */
    String refuseReason;
    /**
     * These three fields give the supplier's name, phone and address for a return.
     */
    String supplierRefundName;
    String supplierPhone;
    String supplierAddress;

    public String getRefundNo() {
        return refundNo;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getRefundState2() {
        return refundState2;
    }

    public String getRefundState3() {
        return refundState3;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getImage0() {
        return image0;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuCode() {
        return skuCode;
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

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getSupplierRefundName() {
        return supplierRefundName;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }
}
