package com.telrinix.jiancai.events;

/**
 * Posted when the user follows (add) or unfollows the shop shopId.
 */
public class UpdateFocusShopEven {
    boolean add;
    String shopId;

    public UpdateFocusShopEven(boolean add, String shopId) {
        this.add = add;
        this.shopId = shopId;
    }

    public boolean isAdd() {
        return add;
    }

    public String getShopId() {
        return shopId;
    }
}
