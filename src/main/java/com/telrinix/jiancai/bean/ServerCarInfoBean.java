/*
 * Describes a card made of a left-hand string map, three right-hand ServerCarRightBean slots, a
 * list of extra text lines and a url. Each part is independent and may be null; nothing requires
 * right1 to be filled before right2 or right3.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ServerCarInfoBean implements Serializable {
    Map<String, String> left;
    ServerCarRightBean right1;
    ServerCarRightBean right2;
    ServerCarRightBean right3;

    public Map<String, String> getLeft() {
        return left;
    }

    public void setLeft(Map<String, String> left) {
        this.left = left;
    }

    public ServerCarRightBean getRight1() {
        return right1;
    }

    public void setRight1(ServerCarRightBean right1) {
        this.right1 = right1;
    }

    public ServerCarRightBean getRight2() {
        return right2;
    }

    public void setRight2(ServerCarRightBean right2) {
        this.right2 = right2;
    }

    public ServerCarRightBean getRight3() {
        return right3;
    }

    public void setRight3(ServerCarRightBean right3) {
        this.right3 = right3;
    }

    /**
     * extraInfos and url are declared after the right-hand slots but belong to the same object.
     * getExtraInfos returns the stored list itself, not a copy.
     */
    List<String> extraInfos;
    String url;

    public List<String> getExtraInfos() {
        return extraInfos;
    }

    public void setExtraInfos(List<String> extraInfos) {
        this.extraInfos = extraInfos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
