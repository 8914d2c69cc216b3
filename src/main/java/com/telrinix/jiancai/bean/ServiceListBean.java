/*
 * Holds one service order's id, name, status and type, each as both an int and text, plus its
 * order number and time, all read through getters.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A service order of the booking list.
 */
public class ServiceListBean implements Serializable {
    String id;
    String name;
    /**
     * state and type are ints stored beside the text fields state2 and type2; they are kept apart,
     * so nothing here keeps each pair consistent.
     */
    int state;
    String state2;
    int type;
    String type2;
    String orderNo;
    String time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public String getState2() {
        return state2;
    }

    public int getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTime() {
        return time;
    }
}
