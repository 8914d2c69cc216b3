package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The user's plan for one decoration stage (type 0 to 7).
 */
public class DecoratePlanBean implements Serializable {
    /**
     * Which stage this plan is for, one of the values 0 to 7 in the class comment.
     */
    int type;
    String startTime;
    String endTime;
    String content;
    /**
     * Exactly four image slots; any of them may be null when fewer pictures exist.
     */
    String image1;
    String image2;
    String image3;
    String image4;

    public int getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }
}
