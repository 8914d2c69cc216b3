package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * One styled text of the product card sent to the customer service chat.
 */
public class ServerCarRightBean implements Serializable {
    String text;
    String color;
    int fontSize;

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
