package com.telrinix.jiancai.adapter;

import android.content.Context;

import java.util.List;

/**
 * Trade, logistics and system messages: the same text rows as ActivityListAdapter.
 */
public class NoticeListAdapter extends ActivityListAdapter {

    public NoticeListAdapter(List<String> list, Context context) {
        super(list, context);
    }
}
