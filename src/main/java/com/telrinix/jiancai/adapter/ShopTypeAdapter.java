/*
 * Feeds a list of strings to an AdapterView, one TextView row per string. It reuses the row view
 * the list hands back when there is one.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrinix.jiancai.R;

import java.util.List;

/**
 * Rows of type names in a bottom sheet. The caller's list listener takes the tapped position.
 */
public class ShopTypeAdapter extends BaseAdapter {
    List<String> list;
    Context context;
    LayoutInflater inflater;

    public ShopTypeAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shop_type_item, parent, false);
        }
        // The cast requires the root of shop_type_item to be a TextView. A recycled convertView
        // came from that same layout, so the cast holds for both paths.
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position));
        return textView;
    }
}
