package com.telrinix.jiancai.events;

/**
 * Posted when the user follows (add) or unfollows a designer.
 */
public class UpdatePeopleEven {
    boolean add;

    public UpdatePeopleEven(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }
}
