/*
 * Read-only holder for one shop: its identity and logo, rating figures, location, service
 * contacts, and nested coupon and product lists. All fields are package-private, and only isFollow
 * has a setter, so other values change only from code in this package or through reflection. Java
 * serialization of an instance works only if the CouponBean and GoodBean elements are serializable
 * too.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop.
 */
public class ShopBean implements Serializable {
    String id;
    String name;
    String logo;
    int level;
    double score;
    int sellCount;
    int followNum;
    /**
     * isFollow is an int flag rather than a boolean, and it is the only field with a setter, so
     * callers can change the follow state in place without rebuilding the bean.
     */
    int isFollow;
    /**
     * distance is held as text, so it is shown as given and must be parsed before any numeric
     * comparison.
     */
    String distance;
    String address;
    /**
     * A missing coordinate stays 0.0, the Java default, which cannot be told apart from a real
     * zero.
     */
    double latitude;
    double longitude;
    String servicePhone;
    String serviceUrl;
    String examineTime;
    double applauseRate;
    double goodsEvaluation;
    double sellerService;
    double afterSaleService;
    /**
     * Both lists stay null when never assigned, so callers must check them before iterating.
     */
    List<CouponBean> coupons;
    List<GoodBean> goodss;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getLevel() {
        return level;
    }

    public double getScore() {
        return score;
    }

    public int getSellCount() {
        return sellCount;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public double getApplauseRate() {
        return applauseRate;
    }

    public double getGoodsEvaluation() {
        return goodsEvaluation;
    }

    public double getSellerService() {
        return sellerService;
    }

    public double getAfterSaleService() {
        return afterSaleService;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public List<GoodBean> getGoodss() {
        return goodss;
    }
}
