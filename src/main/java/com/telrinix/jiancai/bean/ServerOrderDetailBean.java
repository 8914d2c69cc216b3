/*
 * Holds a service order's detail: status, contact and service data, and two payment records, one
 * for the deposit and one for the balance payment, each given as type, number, money and time.
 * Every value is read through a getter, and nothing here computes one field from another. Amounts
 * are text, except refundableAmount, which is a double.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The detail of a service order, with its deposit and balance payments.
 */
public class ServerOrderDetailBean implements Serializable {
    String id;
    int state;
    String state2;
    String name;
    String phone;
    String time;
    String orderNo;
    String serviceName;
    String serviceType;
    String serviceContent;
    String serviceAddress;
    String serviceOriginalPrice;
    String serviceRealPay;
    String serviceTime;
    /**
     * The four ByDeposit fields and the four ByBalancePayment fields mirror each other, and a
     * record that was never filled leaves its four fields null.
     */
    String tradingTypeByDeposit;
    String tradingNoByDeposit;
    /**
     * Both trading money fields are Strings, so adding deposit and balance needs parsing first;
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    String tradingMoneyByDeposit;
    String tradingTimeByDeposit;
    String tradingTypeByBalancePayment;
    String tradingNoByBalancePayment;
    String tradingMoneyByBalancePayment;
    String tradingTimeByBalancePayment;
    String supplierId;
    /**
     * A primitive double, so it reads 0.0 when never set, which cannot be told apart from an
     * explicit 0.0.
     */
    double refundableAmount;

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getState2() {
        return state2;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getServiceOriginalPrice() {
        return serviceOriginalPrice;
    }

    public String getServiceRealPay() {
        return serviceRealPay;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getTradingTypeByDeposit() {
        return tradingTypeByDeposit;
    }

    public String getTradingNoByDeposit() {
        return tradingNoByDeposit;
    }

    public String getTradingMoneyByDeposit() {
        return tradingMoneyByDeposit;
    }

    public String getTradingTimeByDeposit() {
        return tradingTimeByDeposit;
    }

    public String getTradingTypeByBalancePayment() {
        return tradingTypeByBalancePayment;
    }

    public String getTradingNoByBalancePayment() {
        return tradingNoByBalancePayment;
    }

    public String getTradingMoneyByBalancePayment() {
        return tradingMoneyByBalancePayment;
    }

    public String getTradingTimeByBalancePayment() {
        return tradingTimeByBalancePayment;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public double getRefundableAmount() {
        return refundableAmount;
    }
}
