/*
 * Getter-only row for a shop that a distributor can apply to: supplier id, name, image, level,
 * star rating, sales and the applied flag.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A shop that a distributor can represent; isApplied is 1 once applied.
 */
public class SplitShopListBean implements Serializable {
    /**
     * supplierId is an int here, while other beans hold supplier ids as strings, so convert before
     * comparing them.
     */
    int supplierId;
    String name;
    String image;
    int level;
    double stars;
    int sellCount;
    int isApplied;

    public int getSupplierId() {
        return supplierId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public double getStars() {
        return stars;
    }

    public int getSellCount() {
        return sellCount;
    }

    public int getIsApplied() {
        return isApplied;
    }
}
