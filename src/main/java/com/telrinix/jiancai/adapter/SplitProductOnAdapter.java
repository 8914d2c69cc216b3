/*
 * Lists RepresentProductBean items in the same split_product_adpater_item row as
 * SplitProductAdapter. Here the to_share view becomes a 上架/下架 (put on sale / take off sale)
 * button, and the benefit area is hidden. onBindViewHolder fills the name, supplier, image, price
 * and count, and labels the button from the bean's state. A tap passes the bean id and that state
 * to OnAddOrRemoveListener. The adapter changes neither the bean nor the list, so the caller must
 * update the data and notify the adapter before the label changes.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.RepresentProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class SplitProductOnAdapter extends RecyclerView.Adapter<SplitProductOnAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; the adapter reads it on every bind and count.
     */
    List<RepresentProductBean> list;
    Context context;
    LayoutInflater inflater;
    OnAddOrRemoveListener onAddOrRemoveListener;

    public SplitProductOnAdapter(List<RepresentProductBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.split_product_adpater_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final RepresentProductBean bean = list.get(position);
        double price = bean.getPrice();
        String supplierName = bean.getSupplierName();
        int starsNum = bean.getStarsNum();
        // id and state are final so the click listener below can capture their values at bind
        // time.
        final String id = bean.getId();
        String name = bean.getName();
        String image = bean.getImage();
        final int state = bean.getState();
        if (!StringUtils.isEmpty(supplierName)) {
            holder.shopname.setText(supplierName);
        }
        if (!StringUtils.isEmpty(name)) {
            holder.productName.setText(name);
        }
        // On a recycled holder with no image, the pending load is cancelled and the old picture
        // cleared so another row's image cannot show here.
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        // Background and text color are reset on each bind, replacing whatever the shared layout
        // gives to_share.
        holder.toShare.setBackgroundResource(R.color.white);
        holder.toShare.setTextColor(context.getResources().getColor(R.color.blue_text2));
        // State 0 labels the button 上架 and state 1 labels it 下架.
        if (state == 0) {
            holder.toShare.setText("上架");
        } else if (state == 1) {
            holder.toShare.setText("下架");
        }
        holder.price.setText("￥" + price);
        // The benefit area of the shared layout is hidden, so getBenefits is never filled in this
        // adapter.
        holder.viewBenefitLayout.setVisibility(View.GONE);
        holder.leftTv.setText(starsNum + "评论");
        holder.toShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddOrRemoveListener != null) {
                    // Sends the state captured at bind time: a row bound with state 0 reports (id,
                    // 0) even if the bean changed afterwards.
                    onAddOrRemoveListener.onClick(id, state);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.to_share)
        TextView toShare;
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.left_tv)
        TextView leftTv;
        @BindView(R.id.get_benefits)
        TextView getBenefits;
        @BindView(R.id.view_benefit_layout)
        LinearLayout viewBenefitLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * goodsId is the bean's id, and isOn is its state at bind time (0 or 1 as labelled above), not
     * a requested new state.
     */
    public interface OnAddOrRemoveListener {
        void onClick(String goodsId, int isOn);
    }

    public OnAddOrRemoveListener getOnAddOrRemoveListener() {
        return onAddOrRemoveListener;
    }

    public void setOnAddOrRemoveListener(OnAddOrRemoveListener onAddOrRemoveListener) {
        this.onAddOrRemoveListener = onAddOrRemoveListener;
    }
}
