package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A picture of a shop's decoration (ShopDiyInforBean); no member is read.
 */
public class NavigationPicBean implements Serializable {
}
