package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The QQ sign-in data, read from the map that the sign-in service answers.
 */
public class QQInfoBean implements Serializable {
    String uid;
    String screen_name;
    String gender;
    String profile_image_url;
    String access_token;

    public String getUid() {
        return uid;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getGender() {
        return gender;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public String getAccess_token() {
        return access_token;
    }
}
