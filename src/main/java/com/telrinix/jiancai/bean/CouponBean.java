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

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getUseType() {
        return useType;
    }

    public double getCount() {
        return count;
    }

    public double getLimitCount() {
        return limitCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }
}
