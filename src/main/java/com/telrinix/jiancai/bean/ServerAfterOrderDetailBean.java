/*
 * Holds the detail of an after-sale request: its status, the service's data, the original payment,
 * and the after-sale amount, reason and images. Every value is read through a getter, and nothing
 * is computed here.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of an after-sale request of a service order.
 */
public class ServerAfterOrderDetailBean implements Serializable {
    String orderId;
    /**
     * An int here, while the list bean ServerAfterOrderBean keeps state as text.
     */
    int state;
    String state2;
    String serviceOrderNo;
    String serviceName;
    String serviceType2;
    String serviceContent;
    String serviceAddress;
    String serviceOriginalPrice;
    String serviceTime;
    String tradingType;
    String tradingNo;
    /**
     * The money values, such as tradingMoney, serviceOriginalPrice and afterSaleMoney, are
     * Strings, so arithmetic needs Double.parseDouble or new BigDecimal first; that throws
     * NumberFormatException on non-numeric text, and Double.parseDouble throws
     * NullPointerException on null.
     */
    String tradingMoney;
    String tradingTime;
    String afterSaleMoney;
    String reason;
    String afterSaleOrderNo;
    List<String> images;

    public String getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }

    public String getState2() {
        return state2;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType2() {
        return serviceType2;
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

    public String getServiceTime() {
        return serviceTime;
    }

    public String getTradingType() {
        return tradingType;
    }

    public String getTradingNo() {
        return tradingNo;
    }

    public String getTradingMoney() {
        return tradingMoney;
    }

    public String getTradingTime() {
        return tradingTime;
    }

    public String getAfterSaleMoney() {
        return afterSaleMoney;
    }

    public String getReason() {
        return reason;
    }

    public String getAfterSaleOrderNo() {
        return afterSaleOrderNo;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<String> getImages() {
        return images;
    }
}
