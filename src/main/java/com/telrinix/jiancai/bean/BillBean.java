/*
 * Holds one points bill entry: its name, time and value, all kept as text.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One entry of the points bill.
 */
public class BillBean implements Serializable {
    String name;
    String time;
    String value;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }
}
