package com.telrinix.jiancai.bean;

import java.util.List;
import java.util.Map;

/**
 * A designer's page: the designer of the lists with the counts and demos; isFollow is 1 when the
 * user follows the designer.
 */
public class DesignerDetailBean extends DesignerBean {
    int caseNum;
    int followNum;
    int isFollow;
    List<Map<String, String>> demos;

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
