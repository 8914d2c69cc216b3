package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A flash sale product; state is the stage of the sale (3: sold out).
 */
public class MiaoShaProductBean implements Serializable {
    String marketingGoodsId;
    String goodsId;
    String preMarketingId;
    String name;
    String image;
    String supplierName;
    double price;
    double oldPrice;
    String startTime;
    String endTime;
    int state;
    int isRemind;

    public String getMarketingGoodsId() {
        return marketingGoodsId;
    }

    public void setMarketingGoodsId(String marketingGoodsId) {
        this.marketingGoodsId = marketingGoodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPreMarketingId() {
        return preMarketingId;
    }

    public void setPreMarketingId(String preMarketingId) {
        this.preMarketingId = preMarketingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }
}
