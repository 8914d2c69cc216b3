package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * An entry of a shop home page block: a picture with where a tap leads, or a product.
 */
public class ShopIndexDiyItemBean implements Serializable {
    String image;
    int urlType;
    String target;
    String targetId;
    String h5Content;
    String url;
    ShopGoodBean goodsInfo;

    public String getImage() {
        return image;
    }

    public int getUrlType() {
        return urlType;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getH5Content() {
        return h5Content;
    }

    public String getUrl() {
        return url;
    }

    public ShopGoodBean getGoodsInfo() {
        return goodsInfo;
    }
}
