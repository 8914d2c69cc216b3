/*
 * Shows flash-sale products in a RecyclerView, one ying_xiao_adapter_item row each.
 * onCreateViewHolder inflates the row, and its ViewHolder gets its views through ButterKnife.
 * onBindViewHolder fills them from the bean at that position and picks the button text, colours
 * and time label by the bean's state. Tapping the row or the button starts ProductDetailActivity
 * with the bean's ids. The constructor keeps the given list itself rather than a copy, so later
 * changes to it show up through getItemCount and onBindViewHolder.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.bean.MiaoShaProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Flash-sale list using the ying_xiao_adapter_item layout. State 0 is about to start, 1 is on
 * and 3 is sold out. The row and its button open the flash-sale product detail.
 */
public class YingXiaoAdapter extends RecyclerView.Adapter<YingXiaoAdapter.ViewHolder> {
    /**
     * Used both to read colours and to start the detail screen.
     */
    Context context;
    List<MiaoShaProductBean> list;
    LayoutInflater inflater;

    public YingXiaoAdapter(Context context, List<MiaoShaProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are built for it.
        return new ViewHolder(inflater.inflate(R.layout.ying_xiao_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // state is read once and also captured by the click listener below, so a tap sends the
        // state seen at bind time.
        final MiaoShaProductBean bean = list.get(position);
        final int state = bean.getState();
        // Empty values are set to "" rather than skipped, because rows are recycled and would
        // otherwise keep the previous product's text.
        if (!StringUtils.isEmpty(bean.getName())) {
            holder.productName.setText(bean.getName());
        } else {
            holder.productName.setText("");
        }
        if (!StringUtils.isEmpty(bean.getImage())) {
            ImageLoader.getInstance().displayImage(bean.getImage(), holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling the pending load stops a recycled row from later showing the previous
            // product's image when that load finishes.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(bean.getSupplierName())) {
            holder.shopName.setText(bean.getSupplierName());
        } else {
            holder.shopName.setText("");
        }
        // No number formatting is applied: the value's string form follows the currency sign.
        holder.price.setText("￥" + bean.getPrice());
        holder.oldPrice.setText("￥" + bean.getOldPrice());
        // State 3 gets the sold-out label 已售罄 on white, and state 0 gets the grey 即将开始 label with
        // the start time. Any other value, 1 included, gets the 马上抢 button style with the end
        // time.
        if (state == 3) {
            holder.income.setText("已售罄");
            holder.income.setTextColor(context.getResources().getColor(R.color.bottom_text));
            holder.income.setBackgroundResource(R.color.white);
            // An empty end time leaves the label blank; otherwise 结束 is appended, so "20:00"
            // becomes "20:00结束".
            holder.endTime.setText(StringUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime() + "结束");
        } else if (state == 0) {
            holder.income.setText("即将开始");
            holder.income.setTextColor(context.getResources().getColor(R.color.white));
            holder.income.setBackgroundResource(R.drawable.buttonround_grey);
            holder.endTime.setText(StringUtils.isEmpty(bean.getStartTime()) ? "" : bean.getStartTime() + "开始");
        } else {
            holder.income.setText("马上抢");
            holder.income.setTextColor(context.getResources().getColor(R.color.white));
            holder.income.setBackgroundResource(R.drawable.buttonround_4dporig);
            holder.endTime.setText(StringUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime() + "结束");
        }
        // One listener serves both the button and the whole row, so both open the same detail
        // screen.
        View.OnClickListener openDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", bean.getGoodsId());
                intent.putExtra("marketingGoodsId", bean.getMarketingGoodsId());
                // The extra keys and the fixed superType of 2 are how the detail screen receives
                // this data, so a renamed key must be renamed on the reading side too.
                intent.putExtra("superType", 2);
                // true for every state except 0, so a sold-out product (state 3) also opens as
                // started.
                intent.putExtra("isStart", state != 0);
                intent.putExtra("preMarketingId", bean.getPreMarketingId());
                context.startActivity(intent);
            }
        };
        // Set on every bind, which replaces the listener left by the row's previous product.
        holder.income.setOnClickListener(openDetail);
        holder.itemView.setOnClickListener(openDetail);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind assigns each field through the matching ViewBinding. The fields are not
     * private because that binding sets them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.old_price)
        TextView oldPrice;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.income)
        TextView income;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields stay null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
