package com.telrinix.jiancai.events;

/**
 * Posted when the address list changed; isfresh asks the subscribers to reload it.
 */
public class UpdateAddressEven {
    boolean isfresh;

    public UpdateAddressEven(boolean isfresh) {
        this.isfresh = isfresh;
    }

    public boolean isIsfresh() {
        return isfresh;
    }
}
