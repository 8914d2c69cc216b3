/*
 * Groups a list of CouponBean entries under one supplierId. The list is stored and returned by
 * reference, and both fields stay null until set.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCouponBean implements Serializable {
    String supplierId;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    List<CouponBean> userCoupons;

    public List<CouponBean> getUserCoupons() {
        return userCoupons;
    }

    public void setUserCoupons(List<CouponBean> userCoupons) {
        this.userCoupons = userCoupons;
    }
}
