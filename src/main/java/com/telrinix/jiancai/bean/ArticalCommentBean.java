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

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getDoubleDeckNum() {
        return doubleDeckNum;
    }

    public List<ArticalCommentBean> getDoubleDecks() {
        return doubleDecks;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        this.isExtend = extend;
    }
}
