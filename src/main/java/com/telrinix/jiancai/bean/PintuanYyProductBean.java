package com.telrinix.jiancai.bean;

/**
 * A group-buy product, and a reminder the user set for one: a flash sale product's fields with
 * the number of people a group needs.
 */
public class PintuanYyProductBean extends MiaoShaProductBean {
    int peopleNum;

    public int getPeopleNum() {
        return peopleNum;
    }
}
