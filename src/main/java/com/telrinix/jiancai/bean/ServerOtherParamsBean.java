/*
 * Bundles a nickname with one ServerProductBean and one ServerCarInfoBean, so a single object
 * carries all three. The card part is stored in the field cardInfo, whose type is
 * ServerCarInfoBean. Both the product and card parts stay null until set.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

public class ServerOtherParamsBean implements Serializable {
    String nickName;
    ServerProductBean productInfo;
    ServerCarInfoBean cardInfo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ServerProductBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ServerProductBean productInfo) {
        this.productInfo = productInfo;
    }

    public ServerCarInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(ServerCarInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }
}
