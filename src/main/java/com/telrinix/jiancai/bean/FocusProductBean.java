/*
 * Holds one product the user follows. BrowserBean extends it, adding the visit time and a
 * selection flag.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A product the user follows.
 */
public class FocusProductBean implements Serializable {
    String id;
    String image0;
    String name;
    /**
     * A BigDecimal, so prices keep their exact decimal value, unlike the double prices of the list
     * beans.
     */
    BigDecimal price;
    int commentCount;
    /**
     * The rate is text and is shown as sent.
     */
    String favorableRate;

    public String getId() {
        return id;
    }

    public String getImage0() {
        return image0;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getFavorableRate() {
        return favorableRate;
    }
}
