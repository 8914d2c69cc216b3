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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
