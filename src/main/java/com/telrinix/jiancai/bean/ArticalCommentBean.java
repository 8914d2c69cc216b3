package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a community article; doubleDecks holds its loaded replies, doubleDeckNum counts
 * all of them. isExtend is local state: whether every loaded reply is shown.
 */
public class ArticalCommentBean implements Serializable {
    String commentId;
    String avatar;
    String nick;
    String time;
    String content;
    int doubleDeckNum;
    List<ArticalCommentBean> doubleDecks;
    boolean isExtend;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDoubleDeckNum() {
        return doubleDeckNum;
    }

    public void setDoubleDeckNum(int doubleDeckNum) {
        this.doubleDeckNum = doubleDeckNum;
    }

    public List<ArticalCommentBean> getDoubleDecks() {
        return doubleDecks;
    }

    public void setDoubleDecks(List<ArticalCommentBean> doubleDecks) {
        this.doubleDecks = doubleDecks;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        this.isExtend = extend;
    }
}
