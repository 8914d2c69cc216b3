/*
 * Holds a shop application's review result, company and identity data, image references, and
 * region ids with their names. Only the three image fields have setters, so a screen can swap
 * those pictures on a loaded instance while the other fields change only from this package or by
 * reflection. Region data comes in pairs: shengId with sheng, shiId with shi, and quId with qu.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The user's shop application; state 0 is pending, 1 approved, 2 rejected, 3 frozen.
 */
public class MyShopInforBean implements Serializable {
    String id;
    int type;
    /**
     * A primitive int that defaults to 0 when never set, which the class comment maps to pending,
     * so an unfilled bean looks like a pending application.
     */
    int state;
    String refuseReason;
    String companyName;
    String companyAddress;
    String realName;
    String idCardNo;
    String categoryName;
    String businessLicenseNo;
    String businessLicenseType;
    String mobile;
    String contactsName;
    String supplierType;
    String taxpayerNO;
    String idCardImgEmblem;
    String idCardImgPerson;
    String businessLicense;
    String taxRegistrationCertificate;
    String logo;
    String name;
    String servicePhone;
    String address;
    /**
     * Each region id sits beside its name in the next field, and the two are read separately, so
     * nothing here keeps a pair in step.
     */
    String shengId;
    String sheng;
    String shiId;
    String shi;
    String quId;
    String qu;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public String getBusinessLicenseType() {
        return businessLicenseType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public String getTaxpayerNO() {
        return taxpayerNO;
    }

    public String getIdCardImgEmblem() {
        return idCardImgEmblem;
    }

    /**
     * Replaces only this image reference; the person-side image is not touched, so updating both
     * sides of the ID card takes two calls.
     */
    public void setIdCardImgEmblem(String idCardImgEmblem) {
        this.idCardImgEmblem = idCardImgEmblem;
    }

    public String getIdCardImgPerson() {
        return idCardImgPerson;
    }

    public void setIdCardImgPerson(String idCardImgPerson) {
        this.idCardImgPerson = idCardImgPerson;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    /**
     * Like the ID card setters, this swaps only the licence image and leaves every other field as
     * it was.
     */
    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getTaxRegistrationCertificate() {
        return taxRegistrationCertificate;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getAddress() {
        return address;
    }

    public String getShengId() {
        return shengId;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShiId() {
        return shiId;
    }

    public String getShi() {
        return shi;
    }

    public String getQuId() {
        return quId;
    }

    public String getQu() {
        return qu;
    }
}
