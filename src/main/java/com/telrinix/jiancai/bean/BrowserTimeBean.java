/*
 * Groups a list of BrowserBean entries under one visitTime string. Both fields start as null, and
 * the setters store the references as given, with no copying or checks.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

public class BrowserTimeBean implements Serializable {
    String visitTime;

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    List<BrowserBean> browserBeans;

    public List<BrowserBean> getBrowserBeans() {
        return browserBeans;
    }

    public void setBrowserBeans(List<BrowserBean> browserBeans) {
        this.browserBeans = browserBeans;
    }
}
