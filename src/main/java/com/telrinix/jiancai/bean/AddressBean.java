/*
 * Holds one delivery address as a plain value object: the receiver and phone, the province, city
 * and area names, the area's id and type, and the street address. It has only getters, so callers
 * cannot change an instance through this class.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A delivery address. isDefault is 1 for the default address.
 */
public class AddressBean implements Serializable {
    String id;
    String receiveName;
    String receivePhone;
    String province;
    String city;
    String area;
    String areaId;
    String areaType;
    String address;
    /**
     * An int rather than a boolean, so a caller has to compare it with 1. Left unset, it is 0,
     * which reads as not default.
     */
    int isDefault;

    public String getId() {
        return id;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaType() {
        return areaType;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
