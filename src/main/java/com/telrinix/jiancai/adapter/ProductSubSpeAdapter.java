package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.SubSpeBean;

import java.util.List;

/**
 * The values of one product spec. The value whose attrId equals subId, the spec's current choice,
 * is highlighted; a null subId highlights none.
 */
public class ProductSubSpeAdapter extends BaseAdapter {
    List<SubSpeBean> list;
    Context context;
    LayoutInflater inflater;
    String subId;

    public ProductSubSpeAdapter(List<SubSpeBean> list, Context context, String subId) {
        this.list = list;
        this.context = context;
        this.subId = subId;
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
        SubSpeBean bean = list.get(position);
        textView.setText(bean.getName());
        if (subId != null && subId.equals(bean.getAttrId())) {
            textView.setBackgroundResource(R.drawable.buttonround_16dporig);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.buttonround_16dpgrey);
            textView.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
        }
        return textView;
    }
}
