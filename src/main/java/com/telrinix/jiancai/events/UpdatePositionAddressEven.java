package com.telrinix.jiancai.events;

/**
 * Posted when the user's position changed; msg is the place name to show.
 */
public class UpdatePositionAddressEven {
    String msg;

    public UpdatePositionAddressEven(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
