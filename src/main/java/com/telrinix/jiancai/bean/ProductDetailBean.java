/*
 * Holds everything a product page reads: base data, price and stock, promotion fields, coupons,
 * specs and SKUs, service tags, the shop's data and location, ratings and one sample review. Every
 * field is read through a getter, and isFollow is the only one with a setter, so a follow toggle
 * can update a loaded instance without loading it again. The fields for the different promotion
 * kinds sit side by side, and any that is not filled keeps its default, null or 0.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The detail of a product, with its specs, SKUs, shop and the fields of each promotion type.
 */
public class ProductDetailBean implements Serializable {
    String id;
    String name;
    String image0;
    List<String> images;
    String content;
    String remark;
    /**
     * ishot is text, not a boolean, so it has to be compared as a String with equals.
     */
    String ishot;
    /**
     * oldPrice is a BigDecimal while price is a double, so comparing them needs a conversion such
     * as oldPrice.doubleValue(); oldPrice can also be null, which the primitive price cannot.
     */
    BigDecimal oldPrice;
    double price;
    /**
     * priceRange is text stored beside price, and nothing here derives one from the other.
     */
    String priceRange;
    int stock;
    String startTime;
    String endTime;
    int isFollow;
    int peopleNum;
    List<PintuanUserBean> pinUsers;
    double deposit;
    String balancePaymentPayTime;
    /**
     * expandRatio and firstPayRatio are stored as given, with no range check, and this class
     * computes no amount from them or from deposit.
     */
    double expandRatio;
    double firstPayRatio;
    int times;
    double discount;
    int expressType;
    double expressFee;
    List<CouponBean> coupons;
    List<SpeBean> specList;
    List<SkuBean> skuList;
    List<ProductTabBean> guarantees;
    List<ProductTabBean> afterSales;
    List<ProductTabBean> deliverys;
    String supplierId;
    String supplierName;
    String supplierLogo;
    String supplierType;
    int supplierFollowCount;
    String serviceUrl;
    /**
     * distance is text, while latitude and longitude are doubles that default to 0.0, so an unset
     * location reads as the point 0,0 rather than as missing.
     */
    String distance;
    String address;
    double latitude;
    double longitude;
    double serviceAttitude;
    double goodsEvaluation;
    double sellerService;
    double afterSaleService;
    /**
     * An Integer, unlike the other counts, so it can be null when not set; unboxing it into an int
     * then throws NullPointerException.
     */
    Integer evaluateNum;
    String evaluateAvatar;
    String evaluateNick;
    String evaluateContent;
    String evaluateSkuCode;
    List<String> evaluateImgs;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage0() {
        return image0;
    }

    public List<String> getImages() {
        return images;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getIshot() {
        return ishot;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public int getStock() {
        return stock;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Overwrites the follow flag in place; no other field, such as supplierFollowCount, changes
     * with it.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public List<PintuanUserBean> getPinUsers() {
        return pinUsers;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getBalancePaymentPayTime() {
        return balancePaymentPayTime;
    }

    public double getExpandRatio() {
        return expandRatio;
    }

    public double getFirstPayRatio() {
        return firstPayRatio;
    }

    public int getTimes() {
        return times;
    }

    public double getDiscount() {
        return discount;
    }

    public int getExpressType() {
        return expressType;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    /**
     * specList and skuList are independent lists, and this class does not link a SKU to its spec
     * values.
     */
    public List<SpeBean> getSpecList() {
        return specList;
    }

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    public List<ProductTabBean> getGuarantees() {
        return guarantees;
    }

    public List<ProductTabBean> getAfterSales() {
        return afterSales;
    }

    public List<ProductTabBean> getDeliverys() {
        return deliverys;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public int getSupplierFollowCount() {
        return supplierFollowCount;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getServiceAttitude() {
        return serviceAttitude;
    }

    public double getGoodsEvaluation() {
        return goodsEvaluation;
    }

    public double getSellerService() {
        return sellerService;
    }

    public double getAfterSaleService() {
        return afterSaleService;
    }

    public Integer getEvaluateNum() {
        return evaluateNum;
    }

    public String getEvaluateAvatar() {
        return evaluateAvatar;
    }

    public String getEvaluateNick() {
        return evaluateNick;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateSkuCode() {
        return evaluateSkuCode;
    }

    public List<String> getEvaluateImgs() {
        return evaluateImgs;
    }
}
