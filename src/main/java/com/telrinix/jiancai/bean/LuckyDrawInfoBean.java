/*
 * Describes one draw event: an id and name, five image strings for layered artwork, a rules text,
 * integer counters, and a prize list in which each prize is a map of string keys to string values.
 * Every accessor only reads or writes its field, so calling one has no side effects, and no value
 * is checked or derived.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LuckyDrawInfoBean implements Serializable {
    String id;
    String name;
    String underImage;
    String upImage;
    String bgCardImage;
    String bgImage;
    String titleImage;
    /**
     * consumeYdd and ydd are separate ints. Nothing here compares them or subtracts one from the
     * other, so any check of whether a draw can be afforded happens outside this bean.
     */
    int consumeYdd;
    String rulesText;
    int ydd;
    int todaysDrawNum;
    int luckDrawNum;
    /**
     * getPrizes returns the stored list itself, so a change made through it is seen by every
     * holder of this bean. The keys inside each prize map are not fixed by this class.
     */
    List<Map<String, String>> prizes;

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

    public String getUnderImage() {
        return underImage;
    }

    public void setUnderImage(String underImage) {
        this.underImage = underImage;
    }

    public String getUpImage() {
        return upImage;
    }

    public void setUpImage(String upImage) {
        this.upImage = upImage;
    }

    public String getBgCardImage() {
        return bgCardImage;
    }

    public void setBgCardImage(String bgCardImage) {
        this.bgCardImage = bgCardImage;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public int getConsumeYdd() {
        return consumeYdd;
    }

    public void setConsumeYdd(int consumeYdd) {
        this.consumeYdd = consumeYdd;
    }

    public String getRulesText() {
        return rulesText;
    }

    public void setRulesText(String rulesText) {
        this.rulesText = rulesText;
    }

    public int getYdd() {
        return ydd;
    }

    public void setYdd(int ydd) {
        this.ydd = ydd;
    }

    public int getTodaysDrawNum() {
        return todaysDrawNum;
    }

    public void setTodaysDrawNum(int todaysDrawNum) {
        this.todaysDrawNum = todaysDrawNum;
    }

    public int getLuckDrawNum() {
        return luckDrawNum;
    }

    public void setLuckDrawNum(int luckDrawNum) {
        this.luckDrawNum = luckDrawNum;
    }

    public List<Map<String, String>> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<Map<String, String>> prizes) {
        this.prizes = prizes;
    }
}
