package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A browsed product; isSelect is local state of the edit mode.
 */
public class BrowserBean implements Serializable {
    String id;
    String image0;
    String name;
    BigDecimal price;
    String visitTime;
    boolean isSelect;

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

    public String getVisitTime() {
        return visitTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
