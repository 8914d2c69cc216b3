/*
 * Groups one order's status values, totals and goods lines, each read by a getter with no setter.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the order list: one shop with its goods.
 */
public class OderBean implements Serializable {
    String orderId;
    String name;
    int orderType;
    /**
     * state is an int and state2 is text; they are separate fields, and nothing here ties one to
     * the other.
     */
    int state;
    String state2;
    int refundState;
    String serviceUrl;
    /**
     * totalNum and totalPrice are stored values, not computed from goodss here, so they can differ
     * from a sum over the lines.
     */
    int totalNum;
    double totalPrice;
    double balancePayment;
    List<OrderGoodBean> goodss;

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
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

    public String getServiceUrl() {
        return serviceUrl;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getBalancePayment() {
        return balancePayment;
    }

    /**
     * Returns the held list itself, not a copy; it is null when never set, so code that iterates
     * it must guard against null.
     */
    public List<OrderGoodBean> getGoodss() {
        return goodss;
    }
}
