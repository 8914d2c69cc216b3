package com.telrinix.jiancai.events;

/**
 * Posted when the user follows (add) or unfollows a product.
 */
public class UpdateFocusProductEven {
    boolean add;

    public UpdateFocusProductEven(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }
}
