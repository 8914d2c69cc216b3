/*
 * Binds shop goods into a RecyclerView in one of two layouts, picked by the type given at
 * construction. onCreateViewHolder reads type to inflate the list or the card layout.
 * onBindViewHolder fills picture, name, price and a review summary, then reports taps by position
 * to the listener. There is no setter for type, so every holder this adapter creates uses the same
 * layout.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ShopGoodBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * A shop's goods. Type 1 shows cards for a two-column grid, type 2 rows for a list. A tap is
 * passed to OnItemClickListener with the position.
 */
public class ShopProductAdapter extends RecyclerView.Adapter<ShopProductAdapter.ViewHolder> {
    Context context;
    List<ShopGoodBean> list;
    LayoutInflater inflater;
    /**
     * 1 by default; 2 selects the list row, and any other value selects the card.
     */
    int type = 1;
    OnItemClickListener onItemClickListener;

    public ShopProductAdapter(Context context, List<ShopGoodBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public ShopProductAdapter(Context context, List<ShopGoodBean> list, int type) {
        this(context, list);
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so the layout depends only on type.
        int layout = type == 2 ? R.layout.shop_product_list_item : R.layout.shop_product_card_item;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ShopGoodBean bean = list.get(position);
        // When the URL is empty, the pending load on this recycled ImageView is cancelled and the
        // picture cleared, so a previous product's image cannot appear here.
        if (!StringUtils.isEmpty(bean.getImage0())) {
            ImageLoader.getInstance().displayImage(bean.getImage0(), holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        holder.productName.setText(bean.getName());
        // A null price shows nothing; a price "35.00" shows as ￥35.00.
        holder.price.setText(bean.getPrice() == null ? "" : "￥" + bean.getPrice());
        // An empty comment count shows as 0. With count "12" and rate 98 the text is "12条评价
        // 好评98%", and the rate is used as given.
        holder.commentTv.setText((StringUtils.isEmpty(bean.getCommentNum()) ? "0" : bean.getCommentNum())
                + "条评价  好评" + bean.getApplauseRate() + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets only the position, so the caller must look the goods up by
                    // that index in the same list.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.comment_tv)
        TextView commentTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
