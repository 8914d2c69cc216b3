/*
 * Pairs a list of ShopLabelBean labels with one ShopBean in supplierInfo, the same field name
 * ShopDetailBean uses. Both stay null until set.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

public class ShopLabelDeatilBean implements Serializable {
    List<ShopLabelBean> labels;
    ShopBean supplierInfo;

    public List<ShopLabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<ShopLabelBean> labels) {
        this.labels = labels;
    }

    public ShopBean getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(ShopBean supplierInfo) {
        this.supplierInfo = supplierInfo;
    }
}
