package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One exchange of the user's exchange record; price is in the member market's points.
 */
public class ExchangeRecordBean implements Serializable {
    String name;
    String image;
    int price;
    String time;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
