package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The coupon popup of the home page; isGet is 0 until the user takes the coupons.
 */
public class IndexCouponsBean implements Serializable {
    String id;
    String title;
    int isGet;
    List<CouponBean> coupons;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIsGet() {
        return isGet;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }
}
