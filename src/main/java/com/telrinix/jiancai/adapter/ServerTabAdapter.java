package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ProductTabBean;

import java.util.List;

/**
 * Service tags of a product (guarantees, after-sales, delivery), one name per cell.
 */
public class ServerTabAdapter extends BaseAdapter {
    List<ProductTabBean> list;
    Context context;
    LayoutInflater inflater;

    public ServerTabAdapter(List<ProductTabBean> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_grid_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position).getName());
        return textView;
    }
}
