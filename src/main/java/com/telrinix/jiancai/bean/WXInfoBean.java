package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The WeChat sign-in data, read from the map that the sign-in service answers.
 */
public class WXInfoBean implements Serializable {
    String unionid;
    String screen_name;
    String gender;
    String profile_image_url;
    String access_token;

    public String getUnionid() {
        return unionid;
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
