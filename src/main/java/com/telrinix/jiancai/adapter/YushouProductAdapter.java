/*
 * Lists YushouProductBean products in a RecyclerView and opens ProductDetailActivity when a row or
 * its income view is tapped. It reuses the ying_xiao_adapter_item row layout, hides that layout's
 * comparison price block, and fills in the name, supplier, end time and price from the bean. The
 * product image is loaded through the shared ImageLoader. Both click targets send the same three
 * extras: goodsId under "id", marketingGoodsId, and superType 5.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.bean.YushouProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class YushouProductAdapter extends RecyclerView.Adapter<YushouProductAdapter.ViewHolder> {
    Context context;
    /**
     * Kept as passed in. getItemCount returns its size and onBindViewHolder indexes it directly.
     */
    List<YushouProductBean> list;
    LayoutInflater inflater;

    public YushouProductAdapter(Context context, List<YushouProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ying_xiao_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YushouProductBean yushouProductBean = list.get(position);
        String marketingGoodsId = yushouProductBean.getMarketingGoodsId();
        String goodsId = yushouProductBean.getGoodsId();
        String name = yushouProductBean.getName();
        String image = yushouProductBean.getImage();
        String supplierName = yushouProductBean.getSupplierName();
        double price = yushouProductBean.getPrice();
        String endTime= yushouProductBean.getEndTime();

        // Hidden on every bind, so rows from this adapter never show that block, whatever the bean
        // holds.
        holder.comPriceLayout.setVisibility(View.GONE);

        if(!StringUtils.isEmpty(name)){
            holder.productName.setText(name);
        } else {
            holder.productName.setText("");
        }

        // With a non-empty URL, the image loads asynchronously with the rounded options. With an
        // empty one, any pending load for this recycled ImageView is cancelled before the drawable
        // is cleared, so a request started for an earlier row cannot later paint its image here.
        if(!StringUtils.isEmpty(image)){
            ImageLoader.getInstance().displayImage(image, holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }

        if(!StringUtils.isEmpty(supplierName)){
            holder.shopName.setText(supplierName);
        } else {
            holder.shopName.setText("");
        }

        // The end time gets a fixed suffix appended; an empty value clears the field instead.
        if(!StringUtils.isEmpty(endTime)){
            holder.endTime.setText(endTime+"结束");
        } else {
            holder.endTime.setText("");
        }
        // price is a double, so Java concatenation always prints a decimal part: 12.5 shows as
        // ￥12.5 and 10 as ￥10.0.
        holder.price.setText("￥"+price);

        // income and the whole row launch identical intents, with ids captured from this bean when
        // it is bound. Editing one listener without the other would make the two targets open
        // different screens.
        holder.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商品详情
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("marketingGoodsId", marketingGoodsId);
                intent.putExtra("superType", 5);
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商品详情
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("marketingGoodsId", marketingGoodsId);
                intent.putExtra("superType", 5);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
        @BindView(R.id.com_price_layout)
        RelativeLayout comPriceLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
