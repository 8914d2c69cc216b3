/*
 * Carries a single attrId string, null until setAttrId stores one, and no other state.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

public class SubSkuBean implements Serializable {
    String attrId;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }
}
