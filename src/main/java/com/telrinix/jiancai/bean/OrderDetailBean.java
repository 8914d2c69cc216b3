/*
 * Holds one order's detail: its status values, times, the shop and address objects, its goods
 * lines and four money amounts, all read-only through getters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one order.
 */
public class OrderDetailBean implements Serializable {
    String orderId;
    String orderNo;
    int orderType;
    int state;
    String state2;
    int refundState;
    /**
     * startTime is text while endTime2 is a long, so the two times need different handling before
     * they can be compared.
     */
    String startTime;
    long endTime2;
    /**
     * Java serialization of this bean also writes supplier, address and each goods line, so those
     * classes must be serializable whenever they are non-null.
     */
    ShopBean supplier;
    AddressBean address;
    List<OrderGoodBean> goodss;
    double totalPrice;
    double couponPrice;
    /**
     * The four amounts are stored separately, and no method here derives money from totalPrice,
     * couponPrice and freight, so any relation between them comes from where the bean is filled.
     */
    double freight;
    double money;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getState() {
        return state;
    }

    public String getState2() {
        return state2;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getEndTime2() {
        return endTime2;
    }

    public ShopBean getSupplier() {
        return supplier;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<OrderGoodBean> getGoodss() {
        return goodss;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public double getFreight() {
        return freight;
    }

    public double getMoney() {
        return money;
    }
}
