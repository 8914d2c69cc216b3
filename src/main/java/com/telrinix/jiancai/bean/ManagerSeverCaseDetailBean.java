/*
 * Carries the fields of one case's detail, each exposed by a getter and none by a setter, so an
 * unset String reads as null.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The detail of a decoration case; isFollow is 1 when the user collected it.
 */
public class ManagerSeverCaseDetailBean implements Serializable {
    String title;
    String houseType;
    String offer;
    String content;
    String authorName;
    String shopType2;
    String releaseTime;
    /**
     * A primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    int isFollow;
    String authorAvatar;

    public String getTitle() {
        return title;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getOffer() {
        return offer;
    }

    public String getContent() {
        return content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getShopType2() {
        return shopType2;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }
}
