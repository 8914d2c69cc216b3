/*
 * Holds a benefits summary: lit-up counts for two equity groups, overall lit and unlit totals, and
 * the two groups themselves as lists of string maps.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyBenefitBean implements Serializable {
    int yqvEquityLightUpNum;
    int superEquityLightUpNum;
    /**
     * totalLightUpNum is stored, not computed, so it need not equal the sum of the two group
     * counts. With 2 and 3 stored in those counts, this field still shows whatever was set rather
     * than 5.
     */
    int totalLightUpNum;
    int totalNotLightUpNum;
    /**
     * Each entry is a map of string keys to string values, and the keys are not fixed here. Both
     * lists are null until set.
     */
    List<Map<String, String>> yqvEquity;
    List<Map<String, String>> superEquity;

    public int getYqvEquityLightUpNum() {
        return yqvEquityLightUpNum;
    }

    public void setYqvEquityLightUpNum(int yqvEquityLightUpNum) {
        this.yqvEquityLightUpNum = yqvEquityLightUpNum;
    }

    public int getSuperEquityLightUpNum() {
        return superEquityLightUpNum;
    }

    public void setSuperEquityLightUpNum(int superEquityLightUpNum) {
        this.superEquityLightUpNum = superEquityLightUpNum;
    }

    public int getTotalLightUpNum() {
        return totalLightUpNum;
    }

    public void setTotalLightUpNum(int totalLightUpNum) {
        this.totalLightUpNum = totalLightUpNum;
    }

    public int getTotalNotLightUpNum() {
        return totalNotLightUpNum;
    }

    public void setTotalNotLightUpNum(int totalNotLightUpNum) {
        this.totalNotLightUpNum = totalNotLightUpNum;
    }

    public List<Map<String, String>> getYqvEquity() {
        return yqvEquity;
    }

    public void setYqvEquity(List<Map<String, String>> yqvEquity) {
        this.yqvEquity = yqvEquity;
    }

    public List<Map<String, String>> getSuperEquity() {
        return superEquity;
    }

    public void setSuperEquity(List<Map<String, String>> superEquity) {
        this.superEquity = superEquity;
    }
}
