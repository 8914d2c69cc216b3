/*
 * Carries one decoration price record: a city and name, an area range, an amount for each of
 * several rooms, plus otherAmount and sumAmount. The bean only stores values. sumAmount is set
 * directly and is never recomputed from the room amounts here, so a caller that changes a room
 * amount must also set sumAmount.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

public class DecoratePriceBean implements Serializable {
    String city;
    String name;
    /**
     * No check keeps minArea at or below maxArea; both stay 0.0 until set.
     */
    double minArea;
    double maxArea;
    /**
     * The amounts are doubles, so 0.1 + 0.2 gives 0.30000000000000004; round before display or
     * comparison.
     */
    double bedroom;
    double diningroom;
    double kitchen;
    double drawingroom;
    double bathroom;
    double otherAmount;
    double sumAmount;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMinArea() {
        return minArea;
    }

    public void setMinArea(double minArea) {
        this.minArea = minArea;
    }

    public double getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(double maxArea) {
        this.maxArea = maxArea;
    }

    public double getBedroom() {
        return bedroom;
    }

    public void setBedroom(double bedroom) {
        this.bedroom = bedroom;
    }

    public double getDiningroom() {
        return diningroom;
    }

    public void setDiningroom(double diningroom) {
        this.diningroom = diningroom;
    }

    public double getKitchen() {
        return kitchen;
    }

    public void setKitchen(double kitchen) {
        this.kitchen = kitchen;
    }

    public double getDrawingroom() {
        return drawingroom;
    }

    public void setDrawingroom(double drawingroom) {
        this.drawingroom = drawingroom;
    }

    public double getBathroom() {
        return bathroom;
    }

    public void setBathroom(double bathroom) {
        this.bathroom = bathroom;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }
}
