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

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getYqv() {
        return yqv;
    }

    public void setYqv(int yqv) {
        this.yqv = yqv;
    }

    public int getYdd() {
        return ydd;
    }

    public void setYdd(int ydd) {
        this.ydd = ydd;
    }

    public List<SuperCoupusBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<SuperCoupusBean> coupons) {
        this.coupons = coupons;
    }

    public List<SuperRightBean> getRightss() {
        return rightss;
    }

    public void setRightss(List<SuperRightBean> rightss) {
        this.rightss = rightss;
    }

    public List<MarketGoodBean> getYddGoodss() {
        return yddGoodss;
    }

    public void setYddGoodss(List<MarketGoodBean> yddGoodss) {
        this.yddGoodss = yddGoodss;
    }
}
