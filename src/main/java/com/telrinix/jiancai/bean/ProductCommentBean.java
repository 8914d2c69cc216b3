/*
 * Collects a buyer's input for one order line: the goods and SKU it refers to, the text, four star
 * ratings, an anonymity flag and pictures. Most fields have setters, so a screen fills an instance
 * step by step. goodsId, skuId, image0 and img1 to img6 can be written but have no getter here.
 * Pictures are held twice, as the pics list and as six separate fields, and nothing in the class
 * copies one into the other.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A buyer's comment on one goods line of an order; img1..img6 carry its pictures when sent.
 */
public class ProductCommentBean implements Serializable {
    String goodsId;
    String goodsName;
    String skuId;
    String skuCode;
    String image0;
    String skuImg;
    List<String> pics;
    String content;
    /**
     * The four ratings are plain ints, and their setters do no range check, so any int, including
     * 0 or a negative, is stored as given; a rating that was never set reads as 0.
     */
    int starNum;
    int serviceStarNum;
    int expressStarNum;
    int afterSaleServiceStarNum;
    /**
     * An int flag written by setIsAnonymous; if it is never set, it reads 0.
     */
    int isAnonymous;
    String img1;
    String img2;
    String img3;
    String img4;
    String img5;
    String img6;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setImage0(String image0) {
        this.image0 = image0;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through getPics.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public int getServiceStarNum() {
        return serviceStarNum;
    }

    public void setServiceStarNum(int serviceStarNum) {
        this.serviceStarNum = serviceStarNum;
    }

    public int getExpressStarNum() {
        return expressStarNum;
    }

    public void setExpressStarNum(int expressStarNum) {
        this.expressStarNum = expressStarNum;
    }

    public int getAfterSaleServiceStarNum() {
        return afterSaleServiceStarNum;
    }

    public void setAfterSaleServiceStarNum(int afterSaleServiceStarNum) {
        this.afterSaleServiceStarNum = afterSaleServiceStarNum;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public void setImg6(String img6) {
        this.img6 = img6;
    }
}
