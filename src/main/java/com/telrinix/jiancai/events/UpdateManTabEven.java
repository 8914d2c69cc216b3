package com.telrinix.jiancai.events;

/**
 * Asks the main screen to check the bottom tab indexType; currentTab goes with it.
 */
public class UpdateManTabEven {
    int indexType;
    int currentTab;
    boolean isfresh;

    public UpdateManTabEven(int indexType, int currentTab, boolean isfresh) {
        this.indexType = indexType;
        this.currentTab = currentTab;
        this.isfresh = isfresh;
    }

    public int getIndexType() {
        return indexType;
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
