/*
 * Getter-only copy of the signed-in account: token, profile fields, address, supplier status,
 * real-name and pay-password flags, and four follow counters. UpdateUserEven carries one of these.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The signed-in user.
 */
public class UserBean implements Serializable {
    String id;
    String token;
    String nick;
    String avatar;
    /**
     * birth and sex are text, shown as given and never parsed here.
     */
    String birth;
    String sex;
    String phone;
    String addressId;
    String address;
    String no;
    /**
     * isSupplier, isRealName and isPayPassword are int flags, not booleans; an absent value reads
     * as 0.
     */
    int isSupplier;
    String supplierId;
    int isRealName;
    int isPayPassword;
    int supplierFollowNum;
    int goodsFollowNum;
    int expertFollowNum;
    int articleFollowNum;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddress() {
        return address;
    }

    public String getNo() {
        return no;
    }

    public int getIsSupplier() {
        return isSupplier;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public int getIsPayPassword() {
        return isPayPassword;
    }

    public int getSupplierFollowNum() {
        return supplierFollowNum;
    }

    public int getGoodsFollowNum() {
        return goodsFollowNum;
    }

    public int getExpertFollowNum() {
        return expertFollowNum;
    }

    public int getArticleFollowNum() {
        return articleFollowNum;
    }
}
