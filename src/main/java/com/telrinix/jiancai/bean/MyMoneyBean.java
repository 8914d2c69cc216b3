package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One entry of the balance detail.
 */
public class MyMoneyBean implements Serializable {
    String name;
    String time;
    double money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
