package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A spec of a product with its attribute values.
 */
public class SpeBean implements Serializable {
    String id;
    String value;
    List<SubSpeBean> specAttributeList;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public List<SubSpeBean> getSpecAttributeList() {
        return specAttributeList;
    }
}
