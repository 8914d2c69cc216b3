/*
 * Shows MarketGoodBean items as product tiles with a picture, a price and a name.
 * onCreateViewHolder sizes each tile's picture to about half the screen width. onBindViewHolder
 * fills the views and appends the market name stored under SharedPreferencesUtil.SUPER_MARKET_NAME
 * to the price. Taps pass only the item's id to an optional OnItemClickListener.
 */
package com.telrinix.jiancai.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.MarketGoodBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class GoldProductAdapter extends RecyclerView.Adapter<GoldProductAdapter.ViewHolder> {

    Context context;
    List<MarketGoodBean> list;
    LayoutInflater inflater;
    Activity activity;
    OnItemClickListener onItemClickListener;

    /**
     * activity must be non-null, because setImagewSize reads the window size from it without a
     * check.
     */
    public GoldProductAdapter(Context context, List<MarketGoodBean> list, Activity activity) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @NonNull
    @Override
    public GoldProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.gold_product_adapter_item, viewGroup, false);
        GoldProductAdapter.ViewHolder viewHolder = new GoldProductAdapter.ViewHolder(view);
        // Done once per holder, because the size depends only on the screen.
        setImagewSize(activity, viewHolder.piv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoldProductAdapter.ViewHolder viewHolder, int i) {
        // Read on every bind, so a changed stored name shows up as rows are rebound.
        String marketName = SharedPreferencesUtil.getInstance(context).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
        final MarketGoodBean bean = list.get(i);
        // An empty image URL loads nothing, so a recycled row has its previous image cleared.
        if (!StringUtils.isEmpty(bean.getImage0())) {
            ImageLoader.getInstance().displayImage(bean.getImage0(), viewHolder.piv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.piv);
            viewHolder.piv.setImageDrawable(null);
        }
        // String concatenation puts the market name straight after the price, with no separator.
        viewHolder.price.setText(bean.getPrice() + marketName);
        if (!StringUtils.isEmpty(bean.getName())) {
            viewHolder.name.setText(bean.getName());
        } else {
            viewHolder.name.setText("");
        }
        // Copying the id before creating the listener captures this bind's value, so a recycled
        // row reports its current item.
        final String id = bean.getId();
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.piv)
        ImageView piv;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets the width to half the screen minus 50 px, e.g. 1080 / 2 - 50 = 490 on a 1080 px screen.
     * The height wraps the image, and the max height is set to five times the width (2450 here).
     */
    void setImagewSize(Activity activity, ImageView imageView) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels/2 - 50;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxWidth(layoutParams.width);
        imageView.setMaxHeight(layoutParams.width * 5);
    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives only the id of the tapped item, not the bean.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
