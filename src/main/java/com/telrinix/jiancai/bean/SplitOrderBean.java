/*
 * Getter-only record of one distribution order: order number, supplier and goods shown, an int
 * state, four time strings and three money amounts.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * An order that brings the distributor income.
 */
public class SplitOrderBean implements Serializable {
    String orderNo;
    String supplierId;
    String supplierName;
    String goodsName;
    String goodsImage;
    /**
     * The values of state are not defined here; the time fields are plain strings, shown as given
     * and null when absent.
     */
    int state;
    String payTime;
    String finishTime;
    String refundTime;
    String incomeTime;
    /**
     * Amounts are doubles, so sums of them can pick up binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004, so format amounts before showing them.
     */
    double orderMoney;
    double preMoney;
    double incomeMoney;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public int getState() {
        return state;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getIncomeTime() {
        return incomeTime;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getPreMoney() {
        return preMoney;
    }

    public double getIncomeMoney() {
        return incomeMoney;
    }
}
