/*
 * Holds one community article: its title, image and text, the author's avatar and nickname, the
 * like, read and comment counts, the time, and the user's relation to the author.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A community article; isFollow is 1 when the user follows the author.
 */
public class JujiaArticalBean implements Serializable {
    String articleId;
    String title;
    String image;
    String content;
    String avatar;
    String nick;
    int likeNum;
    int readNum;
    int commentNum;
    String time;
    /**
     * Text, unlike the int isFollow, so the two flags are checked in different ways.
     */
    String isAuthor;
    /**
     * Left unset, the field is 0, which reads as not following.
     */
    int isFollow;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getTime() {
        return time;
    }

    public String getIsAuthor() {
        return isAuthor;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
