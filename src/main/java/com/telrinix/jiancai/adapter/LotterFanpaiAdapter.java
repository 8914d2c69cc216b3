/*
 * Backs an AdapterView through BaseAdapter with card-back image URLs. It reuses the convertView
 * the widget offers and loads each URL into the card_iv image view. getItem returns the URL string
 * and getItemId returns the position, so ids follow positions rather than cards.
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
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Face-down lottery cards, one per card-back image URL. Taps are handled by the grid.
 */
public class LotterFanpaiAdapter extends BaseAdapter {
    List<String> list;
    Context context;
    LayoutInflater inflater;

    public LotterFanpaiAdapter(List<String> list, Context context) {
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
        // A new row is inflated only when there is no view to reuse. Since there is no holder,
        // card_iv is looked up by id on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lotter_fanpai_adapter_item, parent, false);
        }
        String url = list.get(position);
        // An empty URL leaves a reused view showing its previous image.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, (ImageView) convertView.findViewById(R.id.card_iv), DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }
        return convertView;
    }
}
