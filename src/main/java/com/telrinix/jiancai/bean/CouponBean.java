package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A coupon. type 0 takes count off from limitCount up, type 1 takes count off, type 2 keeps the
 * fraction count of the price; useType tells where it applies; isReceive is 1 once received.
 */
public class CouponBean implements Serializable {
    String id;
    String name;
    int type;
    int useType;
    double count;
    double limitCount;
    String startTime;
    String endTime;
    int isReceive;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(double limitCount) {
        this.limitCount = limitCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }
}
