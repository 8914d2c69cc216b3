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
 * Grid of case filter options. The option at choosePosition is highlighted.
 */
public class CaseChooseAdapter extends BaseAdapter {
    List<String> list;
    Context context;
    LayoutInflater inflater;
    /**
     * Starts at 0, the "全部" option. The caller notifies the adapter after changing it.
     */
    int choosePosition = 0;

    public CaseChooseAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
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
            convertView = inflater.inflate(R.layout.case_choose_adapter_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.choose_name);
        name.setText(list.get(position));
        name.setTextColor(context.getResources().getColor(position == choosePosition ? R.color.button_onclick : R.color.button_onclick_text));
        return convertView;
    }
}
