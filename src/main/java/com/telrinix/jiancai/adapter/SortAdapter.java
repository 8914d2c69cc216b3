/*
 * Backs an AdapterView with AddrBean rows and shows each bean's name in a reused TextView. Rows
 * follow the list's own order, since the adapter sorts nothing.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.AddrBean;

import java.util.List;

/**
 * Provinces, cities or districts in the pinyin order the caller sorts them into, one name per
 * row. The caller's list listener takes the tapped row.
 */
public class SortAdapter extends BaseAdapter {
    List<AddrBean> list;
    Context context;
    LayoutInflater inflater;

    public SortAdapter(Context context, List<AddrBean> list) {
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
        // The id is just the position, so it changes whenever the list is reordered or filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sort_adapter_item, parent, false);
        }
        // The root of sort_adapter_item must be a TextView or this cast throws. The reused row is
        // always of that same layout.
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position).getName());
        return textView;
    }
}
