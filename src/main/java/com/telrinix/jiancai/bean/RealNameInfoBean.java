/*
 * Holds the user's real name, ID card number and two ID card image references as read-only text;
 * values that were never set read as null.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The real-name check data of the user.
 */
public class RealNameInfoBean implements Serializable {
    String realName;
    String idCardNo;
    String idCardImgPerson;
    String idCardImgEmblem;

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardImgPerson() {
        return idCardImgPerson;
    }

    public String getIdCardImgEmblem() {
        return idCardImgEmblem;
    }
}
