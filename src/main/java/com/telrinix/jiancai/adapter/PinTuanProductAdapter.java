/*
 * Shows PintuanYyProductBean entries in a RecyclerView, one pin_tuan_adapter_item row per entry,
 * and opens ProductDetailActivity when a row or its income view is tapped. onCreateViewHolder
 * inflates a row, and the ViewHolder binds its views through ButterKnife. onBindViewHolder then
 * copies one bean into those views and attaches the click listeners. The list is stored by
 * reference, so changes the caller makes to it must be followed by a notify call on this adapter.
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
import com.telrinix.jiancai.bean.PintuanYyProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class PinTuanProductAdapter  extends RecyclerView.Adapter<PinTuanProductAdapter.ViewHolder> {
    Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder. A null list makes the first layout pass
     * fail on size().
     */
    List<PintuanYyProductBean> list;
    /**
     * Built once from context and reused for every row that is created.
     */
    LayoutInflater inflater;
    public PinTuanProductAdapter(Context context,List<PintuanYyProductBean> list) {
        this.context=context;
        this.list=list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PinTuanProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
          // so the row's layout params are resolved against it.
          View  view = inflater.inflate(R.layout.pin_tuan_adapter_item, parent, false);
        return new PinTuanProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PinTuanProductAdapter.ViewHolder holder, int position) {
         // position is valid for list only while the list matches what the adapter last reported,
         // which means no unnotified changes.
         PintuanYyProductBean productBean=list.get(position);
        final String marketingGoodsId = productBean.getMarketingGoodsId();
        final String goodsId = productBean.getGoodsId();
        String name = productBean.getName();
        String image = productBean.getImage();
        String supplierName = productBean.getSupplierName();
        double price = productBean.getPrice();
        double oldPrice = productBean.getOldPrice();
        String endTime = productBean.getEndTime();
        int peopleNum = productBean.getPeopleNum();
        // Name, image, shop and end time are written only when non-empty. Otherwise the view is
        // cleared.
        if(!StringUtils.isEmpty(name)){
            holder.productName.setText(name);
        }else{
            holder.productName.setText("");
        }
        if(!StringUtils.isEmpty(image)){
            ImageLoader.getInstance().displayImage(image,holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }else{
            // A recycled holder may still have an image load running for its previous bean.
            // Cancelling it and clearing the drawable keeps that image off this row.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        if(!StringUtils.isEmpty(supplierName)){
            holder.shopName.setText(supplierName);
        }else{
            holder.shopName.setText("");
        }
        if(!StringUtils.isEmpty(endTime)){
            holder.endTime.setText(endTime+"结束");
        }else{
            holder.endTime.setText("");
        }
        // The double is concatenated as Java prints it, with no rounding or formatting: 12.5 shows
        // ￥12.5 and 12 shows ￥12.0.
        holder.price.setText("￥"+price);
        holder.oldPrice.setText("￥"+oldPrice);
        // For example, peopleNum 3 shows 3人团.
        holder.pinNum.setText(peopleNum+"人团");
        // The listeners are set again on every bind because holders are reused. Each new listener
        // replaces the previous row's, and it captures this row's goodsId and marketingGoodsId
        // through the final locals.
        holder.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both tap targets send identical extras, with superType 3, isStart true and
                // isRemind false. PintuanWoYyAdapter sends isRemind true instead.
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("marketingGoodsId", marketingGoodsId);
                intent.putExtra("superType", 3);
                intent.putExtra("isStart", true);
                intent.putExtra("isRemind", false);
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("marketingGoodsId", marketingGoodsId);
                intent.putExtra("superType", 3);
                intent.putExtra("isStart", true);
                intent.putExtra("isRemind", false);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * All eight fields are set by ButterKnife.bind in the constructor, and a missing view throws
     * there, so the fields are non-null once construction returns.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.pin_num)
        TextView pinNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
