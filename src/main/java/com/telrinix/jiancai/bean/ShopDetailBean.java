/*
 * Pairs one ShopBean in supplierInfo with a list of ShopGoodBean items in goodss. Both stay null
 * until set and are returned by reference.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDetailBean implements Serializable {
    ShopBean supplierInfo;

    public ShopBean getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(ShopBean supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    List<ShopGoodBean> goodss;

    public List<ShopGoodBean> getGoodss() {
        return goodss;
    }

    public void setGoodss(List<ShopGoodBean> goodss) {
        this.goodss = goodss;
    }
}
