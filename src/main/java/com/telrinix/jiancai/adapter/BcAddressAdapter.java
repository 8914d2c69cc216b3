package com.telrinix.jiancai.adapter;

import android.content.Context;

import java.util.List;

/**
 * Grid of hot city names, shown like the search words. Taps are handled by the grid's item click
 * listener.
 */
public class BcAddressAdapter extends SearchGridViewAdapter {

    public BcAddressAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
