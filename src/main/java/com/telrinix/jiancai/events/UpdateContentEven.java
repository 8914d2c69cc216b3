package com.telrinix.jiancai.events;

/**
 * Posted when the user collects (add) or drops an article.
 */
public class UpdateContentEven {
    boolean add;

    public UpdateContentEven(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }
}
