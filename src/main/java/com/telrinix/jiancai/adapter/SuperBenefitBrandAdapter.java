/*
 * Fills a grid of brand cells from maps, looking up the image and name views in each cell on every
 * call instead of caching them. Rows are inflated with the Context, while a tap starts
 * SearchResultActivity from the Activity, so the constructor needs both. A recycled cell gets its
 * image, name and click listener replaced on each call, so it always acts for the brand at its
 * current position.
 */
package com.telrinix.jiancai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.SearchResultActivity;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Brands of a member benefit, each a map with "image" and "name": logo above name. A tap searches
 * the mall for the brand, as the category brand cells do.
 */
public class SuperBenefitBrandAdapter extends BaseAdapter {
    List<Map<String, String>> list;
    Context context;
    Activity activity;
    LayoutInflater inflater;

    public SuperBenefitBrandAdapter(List<Map<String, String>> list, Context context, Activity activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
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
            convertView = inflater.inflate(R.layout.catogery_grid_item, parent, false);
        }
        // Declared final so the click listener below reads the map for this position.
        final Map<String, String> brand = list.get(position);
        ImageView gridIv = convertView.findViewById(R.id.grid_iv);
        if (!StringUtils.isEmpty(brand.get("image"))) {
            ImageLoader.getInstance().displayImage(brand.get("image"), gridIv,
                    DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.allmorentu));
        } else {
            // With no image URL, the cell's pending load is cancelled and the default picture set
            // directly, so a recycled cell shows neither the previous brand's image nor a late
            // arrival.
            ImageLoader.getInstance().cancelDisplayTask(gridIv);
            gridIv.setImageResource(R.mipmap.allmorentu);
        }
        ((TextView) convertView.findViewById(R.id.grid_name)).setText(brand.get("name"));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchResultActivity.class);
                // The brand name becomes the search keyword, and searchType is 1 for every brand.
                intent.putExtra("keyword", brand.get("name"));
                intent.putExtra("searchType", 1);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
