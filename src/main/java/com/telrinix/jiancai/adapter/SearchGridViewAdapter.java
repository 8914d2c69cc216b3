/*
 * Adapts a list of strings to a grid or list, each cell a TextView from search_grid_item. getItem
 * returns the word and getItemId the position. Subclasses in this package add words to list or
 * restyle the TextView that getView returns.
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
 * Grid of search words, such as history and hot keywords. Taps are handled by the grid's item
 * listener.
 */
public class SearchGridViewAdapter extends BaseAdapter {
    List<String> list;
    Context context;
    LayoutInflater inflater;

    public SearchGridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. The layout's root must itself be a TextView, or the
        // cast below throws.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_grid_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position));
        return textView;
    }
}
