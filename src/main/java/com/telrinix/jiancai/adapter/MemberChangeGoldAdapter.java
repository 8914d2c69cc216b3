/*
 * Binds SuperGoodBean items into gold product cards of image, ￥ price and name. A tap is reported
 * through the adapter's own OnItemClickListener with the product id; the adapter does not navigate
 * anywhere itself. The listener is read when the click happens, so it may be set at any time, and
 * with none set taps do nothing.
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
 * Product cards of a SUPER benefit section, in the gold product card layout. A tap passes the
 * product id to OnItemClickListener.
 */
public class MemberChangeGoldAdapter extends RecyclerView.Adapter<MemberChangeGoldAdapter.ViewHolder> {
    Context context;
    List<SuperGoodBean> list;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public MemberChangeGoldAdapter(Context context, List<SuperGoodBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gold_product_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SuperGoodBean bean = list.get(position);
        // Captured per bind, so the listener receives the id of the bean shown in this row, not
        // its position.
        final String id = bean.getId();
        if (!StringUtils.isEmpty(bean.getImage())) {
            ImageLoader.getInstance().displayImage(bean.getImage(), holder.piv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling first stops an earlier item's download from landing after the image has
            // been cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.piv);
            holder.piv.setImageDrawable(null);
        }
        // A price of 99 reads ￥99; a null reference would read ￥null.
        holder.price.setText("￥" + bean.getPrice());
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Replaces any earlier listener; passing null turns taps off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bean's id string, which is null if the bean has none.
     */
    public interface OnItemClickListener {
        void onItemClick(String productId);
    }
}
