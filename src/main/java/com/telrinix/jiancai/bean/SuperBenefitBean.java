/*
 * Getter-only benefit entry: id, name, banner image, description, an int otherItem, and two nested
 * lists of SuperCoupusBean coupons and SuperGoodBean goods. UpdateCoupusEven can carry a list of
 * these.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A benefit of the super membership, with its coupons and goods.
 */
public class SuperBenefitBean implements Serializable {
    String id;
    String name;
    String adsImg;
    String description;
    /**
     * The values of otherItem are not defined here; both lists stay null when absent, so check
     * them before iterating.
     */
    int otherItem;
    List<SuperCoupusBean> coupons;
    List<SuperGoodBean> goodss;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdsImg() {
        return adsImg;
    }

    public String getDescription() {
        return description;
    }

    public int getOtherItem() {
        return otherItem;
    }

    public List<SuperCoupusBean> getCoupons() {
        return coupons;
    }

    public List<SuperGoodBean> getGoodss() {
        return goodss;
    }
}
