/*
 * Holds one article's text, image, counts and follow flag; only isFollow has a setter, so a follow
 * toggle updates a loaded instance in place.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * An article of a service provider.
 */
public class ServerArticalBean implements Serializable {
    String id;
    String title;
    String description;
    String content;
    String image;
    String time;
    int likeNum;
    int readNum;
    int isFollow;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Changes only the flag; likeNum and readNum stay as they were loaded.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
