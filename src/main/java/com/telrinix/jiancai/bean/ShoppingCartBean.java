/*
 * Holds one shop's group in the cart: shop identity, a selection flag, the delivery type and fee,
 * the chosen coupon and the product lines. Unlike most beans here it has setters, so callers can
 * change it in place, and clone gives a shallow copy.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The cart lines of one shop.
 */
public class ShoppingCartBean implements Serializable, Cloneable {
    String id;
    String name;
    String logo;
    boolean isSelect;
    int expressCanChooseType;
    double expressFee;
    CouponBean coupus;
    List<ShoppingProductBean> goodsCarts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /** The shop's delivery type as the goods detail gives it: what the checkout reads. */
    public void setExpressType(int expressType) {
        // setExpressType and setExpressCanChooseType write the same field, so whichever runs last
        // wins.
        this.expressCanChooseType = expressType;
    }

    public int getExpressCanChooseType() {
        return expressCanChooseType;
    }

    public void setExpressCanChooseType(int expressCanChooseType) {
        this.expressCanChooseType = expressCanChooseType;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public CouponBean getCoupus() {
        return coupus;
    }

    public void setCoupus(CouponBean coupus) {
        this.coupus = coupus;
    }

    public List<ShoppingProductBean> getGoodsCarts() {
        return goodsCarts;
    }

    public void setGoodsCarts(List<ShoppingProductBean> goodsCarts) {
        this.goodsCarts = goodsCarts;
    }

    /** A copy of this shop that shares its fields, so a copy can take other lines. */
    @Override
    public ShoppingCartBean clone() {
        // super.clone copies field by field, so adding to or removing from the copy's goodsCarts
        // list also changes the original's list. Only replacing the list through setGoodsCarts
        // separates the two.
        try {
            return (ShoppingCartBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; AssertionError marks it
            // as impossible, so callers don't have to catch a checked exception.
            throw new AssertionError(e);
        }
    }
}
