package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A designer's page; isFollow is 1 when the user follows the designer.
 */
public class DesignerDetailBean implements Serializable {
    String id;
    String name;
    String avatar;
    String description;
    String shopType2;
    int caseNum;
    int followNum;
    int isFollow;
    List<Map<String, String>> demos;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShopType2() {
        return shopType2;
    }

    public void setShopType2(String shopType2) {
        this.shopType2 = shopType2;
    }

    public int getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(int caseNum) {
        this.caseNum = caseNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<Map<String, String>> getDemos() {
        return demos;
    }

    public void setDemos(List<Map<String, String>> demos) {
        this.demos = demos;
    }
}
