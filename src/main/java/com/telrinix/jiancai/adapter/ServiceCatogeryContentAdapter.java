package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.CatogeryMenuBean;

import java.util.List;

/**
 * Service catalogue grid, shown like the mall's category grid but with each entry's local icon
 * (imagId).
 */
public class ServiceCatogeryContentAdapter extends CatogeryContentGridViewAdapter {

    public ServiceCatogeryContentAdapter(List<CatogeryMenuBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((ImageView) view.findViewById(R.id.grid_iv)).setImageResource(list.get(position).getImagId());
        return view;
    }
}
