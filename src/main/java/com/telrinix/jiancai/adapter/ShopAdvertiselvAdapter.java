/*
 * Feeds a list or grid of pictures from ShopIndexDiyItemBean items, one shop_index_adver_item view
 * per entry. getView loads the image through ImageLoader or shows the allmorentu picture. It then
 * sets a click on the whole cell that passes its position to the listener from
 * setOnItemClickListener.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ShopIndexDiyItemBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Shop home page pictures for a list or grid, one image per item. A tap is passed to
 * OnItemClickListener with the position.
 */
public class ShopAdvertiselvAdapter extends BaseAdapter {
    List<ShopIndexDiyItemBean> list;
    Context context;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public ShopAdvertiselvAdapter(List<ShopIndexDiyItemBean> list, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cells are reused, so the image and the click listener below are set on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shop_index_adver_item, parent, false);
        }
        String image = list.get(position).getImage();
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, (ImageView) convertView.findViewById(R.id.pic),
                    DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.allmorentu));
        } else {
            ImageView pic = convertView.findViewById(R.id.pic);
            // With no image, a load still pending for a reused cell is cancelled before the
            // default picture is set, so the load can't overwrite it.
            ImageLoader.getInstance().cancelDisplayTask(pic);
            pic.setImageResource(R.mipmap.allmorentu);
        }
        // The listener field is read at tap time, so setting it after the views are drawn still
        // works. The captured position is the one from this getView call.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
