/*
 * Holds one prize from the lucky draw record: its id, name, value and time, all as text.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One prize of the lucky draw record.
 */
public class LuckyRecordBean implements Serializable {
    String id;
    String name;
    String value;
    String time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getTime() {
        return time;
    }
}
