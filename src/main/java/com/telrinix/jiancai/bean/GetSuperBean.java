package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member centre of the user; isVip is 1 for a super member, ydd and yqv are the balances.
 */
public class GetSuperBean implements Serializable {
    String name;
    String avatar;
    int isVip;
    int yqv;
    int ydd;
    List<SuperCoupusBean> coupons;
    List<SuperRightBean> rightss;
    List<MarketGoodBean> yddGoodss;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getYqv() {
        return yqv;
    }

    public int getYdd() {
        return ydd;
    }

    public List<SuperCoupusBean> getCoupons() {
        return coupons;
    }

    public List<SuperRightBean> getRightss() {
        return rightss;
    }

    public List<MarketGoodBean> getYddGoodss() {
        return yddGoodss;
    }
}
