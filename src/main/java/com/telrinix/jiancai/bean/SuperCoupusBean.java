/*
 * Holds one benefit coupon with an int type, two double amounts, an end time as text and needYqv.
 * isReceive is the only field with a setter, so a received coupon can be marked on the object
 * already shown.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A coupon of a membership benefit; isReceive is 1 once received.
 */
public class SuperCoupusBean implements Serializable {
    String id;
    String equityId;
    int type;
    double count;
    double limitCount;
    String endTime;
    int needYqv;
    int isReceive;

    public String getId() {
        return id;
    }

    public String getEquityId() {
        return equityId;
    }

    public int getType() {
        return type;
    }

    public double getCount() {
        return count;
    }

    public double getLimitCount() {
        return limitCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getNeedYqv() {
        return needYqv;
    }

    public int getIsReceive() {
        return isReceive;
    }

    /**
     * This changes only this object; nothing here tells the server.
     */
    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }
}
