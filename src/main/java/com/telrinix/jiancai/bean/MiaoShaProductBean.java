package com.telrinix.jiancai.bean;

/**
 * A flash sale product: an instalment product's fields with the sale's times and old price;
 * state is the stage of the sale (3: sold out).
 */
public class MiaoShaProductBean extends FenQiProductBean {
    String preMarketingId;
    double oldPrice;
    String startTime;
    int state;
    int isRemind;

    public String getPreMarketingId() {
        return preMarketingId;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getIsRemind() {
        return isRemind;
    }
}
