/*
 * Holds one goods entry of a shop, using the keys sampled above plus goodsId.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.math.BigDecimal;

//"name":"商品名称",
//        "price":"商品价格",
//        "image0":"商品图片",
//        "applauseRate":"商品好评率",
//        "commentNum":"评论数量"
public class ShopGoodBean implements Serializable {
    String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String image0;

    public String getImage0() {
        return image0;
    }

    public void setImage0(String image0) {
        this.image0 = image0;
    }

    /**
     * price is a BigDecimal, so decimal amounts stay exact, unlike the double amounts in other
     * beans. Compare prices with compareTo, since equals treats 1.0 and 1.00 as different.
     */
    BigDecimal price;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * applauseRate is an int while commentNum is a String. A rate such as 98 is held as a number,
     * but the comment count stays text and must be parsed before any arithmetic.
     */
    int applauseRate;

    public int getApplauseRate() {
        return applauseRate;
    }

    public void setApplauseRate(int applauseRate) {
        this.applauseRate = applauseRate;
    }

    String commentNum;

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
