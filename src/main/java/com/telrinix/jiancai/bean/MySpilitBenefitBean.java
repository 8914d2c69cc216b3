/*
 * Holds an income summary for an account: cumulative income and balance, last month's income sum,
 * the Pre income figures for this and last month, and today's and yesterday's income, order count
 * and new-account count. Each field is declared next to its accessors. Every value is stored as
 * given, with no checks between fields.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

public class MySpilitBenefitBean implements Serializable {
    /**
     * Money values are doubles, so exact cent arithmetic is not kept: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    double sumIncome;

    public double getSumIncome() {
        return sumIncome;
    }

    public void setSumIncome(double sumIncome) {
        this.sumIncome = sumIncome;
    }

    /**
     * balance does not depend on sumIncome; nothing here keeps balance at or below the total.
     */
    double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    double lastMonSumIncome;

    public double getLastMonSumIncome() {
        return lastMonSumIncome;
    }

    public void setLastMonSumIncome(double lastMonSumIncome) {
        this.lastMonSumIncome = lastMonSumIncome;
    }

    /**
     * These Pre figures are held apart from lastMonSumIncome, so last month has two independent
     * values that may differ.
     */
    double thisMonPreIncome;
    double lastMonPreIncome;

    public double getThisMonPreIncome() {
        return thisMonPreIncome;
    }

    public void setThisMonPreIncome(double thisMonPreIncome) {
        this.thisMonPreIncome = thisMonPreIncome;
    }

    public double getLastMonPreIncome() {
        return lastMonPreIncome;
    }

    public void setLastMonPreIncome(double lastMonPreIncome) {
        this.lastMonPreIncome = lastMonPreIncome;
    }

    /**
     * Today's group pairs a double amount with two int counts; all three stay zero until their
     * setters run.
     */
    double todayIncome;
    int todayOrderNum;
    int todayIncreaseAccountNum;

    public double getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(double todayIncome) {
        this.todayIncome = todayIncome;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public int getTodayIncreaseAccountNum() {
        return todayIncreaseAccountNum;
    }

    public void setTodayIncreaseAccountNum(int todayIncreaseAccountNum) {
        this.todayIncreaseAccountNum = todayIncreaseAccountNum;
    }

    /**
     * Mirrors the today group field by field. Nothing here moves today's values into these fields
     * when the day changes.
     */
    double yesterdayIncome;
    int yesterdayOrderNum;
    int yesterdayIncreaseAccountNum;

    public double getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(double yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public int getYesterdayOrderNum() {
        return yesterdayOrderNum;
    }

    public void setYesterdayOrderNum(int yesterdayOrderNum) {
        this.yesterdayOrderNum = yesterdayOrderNum;
    }

    public int getYesterdayIncreaseAccountNum() {
        return yesterdayIncreaseAccountNum;
    }

    public void setYesterdayIncreaseAccountNum(int yesterdayIncreaseAccountNum) {
        this.yesterdayIncreaseAccountNum = yesterdayIncreaseAccountNum;
    }
}
