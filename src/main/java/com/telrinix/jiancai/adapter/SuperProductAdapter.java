/*
 * Binds super member goods into a RecyclerView as rows with picture, name and price. Each bind
 * loads or clears the picture and then attaches a click listener. The listener reports the product
 * id and equity id from the bound bean to the listener set with setOnItemClickListener, and does
 * nothing while none is set.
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
import com.telrinix.jiancai.bean.SuperGoodBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Goods of a super member benefit. A tap is passed to OnItemClickListener with the product id and
 * the benefit's equity id.
 */
public class SuperProductAdapter extends RecyclerView.Adapter<SuperProductAdapter.ViewHolder> {
    Context context;
    List<SuperGoodBean> list;
    LayoutInflater inflater;
    /**
     * May stay null; taps are then ignored.
     */
    OnItemClickListener onItemClickListener;

    public SuperProductAdapter(Context context, List<SuperGoodBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.super_product_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SuperGoodBean bean = list.get(position);
        if (!StringUtils.isEmpty(bean.getImage())) {
            ImageLoader.getInstance().displayImage(bean.getImage(), holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        holder.productName.setText(bean.getName());
        // The yuan sign is always put in front of the price, so "99" shows as ￥99.
        holder.price.setText("￥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The caller gets both ids of the tapped goods, not its position.
                    onItemClickListener.onItemClick(bean.getId(), bean.getEquityId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String prodId, String equityId);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
