package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A right of the super membership.
 */
public class SuperRightBean implements Serializable {
    String name;
    String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
