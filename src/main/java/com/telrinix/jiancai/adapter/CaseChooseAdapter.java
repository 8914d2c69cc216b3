package com.telrinix.jiancai.adapter;

import android.content.Context;

import java.util.List;

/**
 * Grid of case filter options, shown like the search filter words. The option at the chosen
 * position is highlighted; it starts at 0, the "全部" option, and the caller notifies the adapter
 * after changing it.
 */
public class CaseChooseAdapter extends SearchShaiAdapter {

    public CaseChooseAdapter(List<String> list, Context context) {
        super(context, list);
        chooseID = 0;
    }

    public void setChoosePosition(int choosePosition) {
        setChooseID(choosePosition);
    }
}
