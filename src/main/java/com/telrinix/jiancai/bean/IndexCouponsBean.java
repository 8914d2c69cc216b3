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

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }
}
