/*
 * Getter-only holder of an attribute's specId, attrId and display name; instances sit in a
 * SpeBean's specAttributeList.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * An attribute value of a product spec.
 */
public class SubSpeBean implements Serializable {
    String specId;
    String attrId;
    String name;

    public String getSpecId() {
        return specId;
    }

    public String getAttrId() {
        return attrId;
    }

    public String getName() {
        return name;
    }
}
