/*
 * Getter-only snapshot of the distributor's centre: identity and avatar, an int type, income and
 * withdrawable totals, and today's and overall counts.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The summary of the distribution center.
 */
public class SplitSaleDetailBean implements Serializable {
    String distributorId;
    String accountId;
    String nick;
    String avatar;
    int type;
    /**
     * Money fields are doubles and counts are ints; an absent value reads as 0 or 0.0, which
     * cannot be told apart from a real zero.
     */
    double sumIncome;
    double canWithdraw;
    double todayIncome;
    int todayOrderNum;
    int todayIncreaseAccountNum;
    int myShopGoodsNum;
    int myAccountNum;

    public String getDistributorId() {
        return distributorId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public double getSumIncome() {
        return sumIncome;
    }

    public double getCanWithdraw() {
        return canWithdraw;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public int getTodayIncreaseAccountNum() {
        return todayIncreaseAccountNum;
    }

    public int getMyShopGoodsNum() {
        return myShopGoodsNum;
    }

    public int getMyAccountNum() {
        return myAccountNum;
    }
}
