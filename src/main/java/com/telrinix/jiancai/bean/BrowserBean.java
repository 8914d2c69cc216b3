package com.telrinix.jiancai.bean;

/**
 * A browsed product: a followed product's fields with the time of the visit; isSelect is local
 * state of the edit mode.
 */
public class BrowserBean extends FocusProductBean {
    String visitTime;
    boolean isSelect;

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
