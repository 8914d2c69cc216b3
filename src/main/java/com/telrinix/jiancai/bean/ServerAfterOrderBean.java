/*
 * Holds one after-sale request's ids, status and service type values, order number and time, all
 * as text read through getters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * An after-sale request of a service order.
 */
public class ServerAfterOrderBean implements Serializable {
    String id;
    String orderId;
    String name;
    /**
     * A String here, unlike the int state of ServerAfterOrderDetailBean, so compare it with
     * equals, because == tests object identity.
     */
    String state;
    String state2;
    String serviceType;
    String serviceType2;
    String serviceOrderNo;
    String time;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getState2() {
        return state2;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceType2() {
        return serviceType2;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public String getTime() {
        return time;
    }
}
