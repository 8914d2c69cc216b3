package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * An open group-buy team that a user can join; poorPeopleNum is the number of places left.
 */
public class PintuanUserBean implements Serializable {
    String pinId;
    String name;
    String avatar;
    int poorPeopleNum;
    String endTime;
    int isSelfPin;

    public String getPinId() {
        return pinId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPoorPeopleNum() {
        return poorPeopleNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsSelfPin() {
        return isSelfPin;
    }
}
