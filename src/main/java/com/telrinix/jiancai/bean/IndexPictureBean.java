/*
 * Holds one picture entry of a slideshow, banner or function area: the image, its title and two
 * description lines, its position and display type, and the fields that choose where a tap leads.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A picture of a slideshow, banner or function entry; urlType, target, targetId, content and url
 * tell CommonUtil.goToPage where a tap leads.
 */
public class IndexPictureBean implements Serializable {
    String name;
    String image;
    /**
     * position and displayType are ints whose meaning this class does not fix.
     */
    int position;
    int displayType;
    String description1;
    String description2;
    /**
     * urlType is an int, while target, targetId, content and url are strings; any of the strings
     * may be null, since none has a default.
     */
    int urlType;
    String target;
    String targetId;
    String content;
    String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public int getUrlType() {
        return urlType;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
