/*
 * Holds one customer row for display, using the keys sampled above.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

//"avatar": "头像",//头像
//        "nick": "昵称",//昵称
//        "relationEndTime": "",//到期时间
//        "createTime": "",//绑定时间
//        "sumContribution": ""//累计贡献金额
//        "accountId":""//账户ID
public class SplitCustomerBean implements Serializable {
    String avatar;
    String nick;
    /**
     * Both times are kept as raw strings, so expiry or ordering checks must parse them first.
     * Comparing them as strings orders them correctly only when both use one fixed-width format.
     */
    String relationEndTime;
    String createTime;
    /**
     * sumContribution is a double although the sample shows a string value, so text such as "12.5"
     * must become 12.5 before it is set.
     */
    double sumContribution;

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

    public String getRelationEndTime() {
        return relationEndTime;
    }

    public void setRelationEndTime(String relationEndTime) {
        this.relationEndTime = relationEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getSumContribution() {
        return sumContribution;
    }

    public void setSumContribution(double sumContribution) {
        this.sumContribution = sumContribution;
    }

    /**
     * accountId is declared last but belongs to the same record; it stays null if it is never set.
     */
    String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
