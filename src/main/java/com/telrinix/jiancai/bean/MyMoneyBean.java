/*
 * Holds one balance entry's name, time text and double amount; none has a setter, so reads return
 * what was filled in elsewhere.
 */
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

    public String getTime() {
        return time;
    }

    public double getMoney() {
        return money;
    }
}
