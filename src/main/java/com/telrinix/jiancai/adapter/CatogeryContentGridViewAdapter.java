/*
 * Supplies a grid of CatogeryMenuBean items, each cell showing the bean's name and, when it has
 * one, its image loaded by URL with the small rounded image options. The list is read by reference
 * on every call, and the position is used as the item id.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.CatogeryMenuBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Grid of third-level categories, each its picture over its name. Taps are handled by the grid.
 */
public class CatogeryContentGridViewAdapter extends BaseAdapter {
    List<CatogeryMenuBean> list;
    Context context;
    LayoutInflater inflater;

    public CatogeryContentGridViewAdapter(List<CatogeryMenuBean> list, Context context) {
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
        // A row is inflated only when none is recycled. The views are looked up again on every
        // call, since no holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.catogery_grid_item, parent, false);
        }
        CatogeryMenuBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.grid_name)).setText(bean.getName());
        // A null or empty image skips the load and leaves grid_iv untouched.
        if (!StringUtils.isEmpty(bean.getImg())) {
            ImageLoader.getInstance().displayImage(bean.getImg(), (ImageView) convertView.findViewById(R.id.grid_iv), DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }
        return convertView;
    }
}
