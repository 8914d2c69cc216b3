package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A block of a shop's home page; type tells how its values are shown.
 */
public class ShopIndexDiyInforBean implements Serializable {
    int type;
    List<ShopIndexDiyItemBean> values;

    public int getType() {
        return type;
    }

    public List<ShopIndexDiyItemBean> getValues() {
        return values;
    }
}
