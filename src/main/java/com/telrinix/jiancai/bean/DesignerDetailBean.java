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

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public String getShopType2() {
        return shopType2;
    }

    public int getCaseNum() {
        return caseNum;
    }

    public int getFollowNum() {
        return followNum;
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
}
