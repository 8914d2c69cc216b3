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
    int isFollow;
    String authorAvatar;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getShopType2() {
        return shopType2;
    }

    public void setShopType2(String shopType2) {
        this.shopType2 = shopType2;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }
}
