/*
 * Shows discount products in a RecyclerView and opens the product detail screen when a row or its
 * income view is tapped. onCreateViewHolder inflates the row layout and a ViewHolder, whose
 * constructor binds its fields through ButterKnife. onBindViewHolder then fills those fields from
 * the ZhekouProductBean at the given position. The adapter keeps the list passed to its
 * constructor, and getItemCount and onBindViewHolder read it directly.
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
import com.telrinix.jiancai.bean.ZhekouProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class ZhekouProductAdapter extends RecyclerView.Adapter<ZhekouProductAdapter.ViewHolder>{
    Context context;
    LayoutInflater inflater;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    List<ZhekouProductBean> list;

    public ZhekouProductAdapter(Context context, List<ZhekouProductBean> list){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params apply.
        View view = inflater.inflate(R.layout.ying_xiao_adapter_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ZhekouProductBean bean = list.get(i);
        final String marketingGoodsId = bean.getMarketingGoodsId();
        final String goodsId = bean.getGoodsId();
        String name = bean.getName();
        String image = bean.getImage();
        String supplierName = bean.getSupplierName();
        double oldPrice = bean.getOldPrice();
        String endTime = bean.getEndTime();
        // Hidden on every bind, so no row shows this layout whatever the bean holds.
        viewHolder.comPriceLayout.setVisibility(View.GONE);
        // Rows are recycled, so each empty case writes an empty string instead of skipping;
        // otherwise a reused row would keep the previous product's text.
        if(!StringUtils.isEmpty(name)){
            viewHolder.productName.setText(name);
        }else{
            viewHolder.productName.setText("");
        }
        if(!StringUtils.isEmpty(image)){
            ImageLoader.getInstance().displayImage(image,viewHolder. productIv,DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }else{
            // Cancelling stops a still-running load from an earlier binding of this recycled view
            // from landing here later. Clearing the drawable removes the old picture.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.productIv);
            viewHolder.productIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(supplierName)){
            viewHolder.shopName.setText(supplierName);
        }else{
            viewHolder.shopName.setText("");
        }
        if(!StringUtils.isEmpty(endTime)){
            // The end time is shown as given, with 结束 appended.
            viewHolder.endTime.setText(endTime + "结束");
        }else{
            viewHolder.endTime.setText("");
        }
        // The price view shows oldPrice after the ￥ sign in Java's default double text, so 12.5
        // gives ￥12.5 and 12 gives ￥12.0. The oldPrice view itself is not set here.
        viewHolder.price.setText( "￥"+oldPrice);
        // The income view and the whole row start the same detail screen with the goods ID, the
        // marketing goods ID and superType 7. Listeners are replaced on every bind, so they use
        // the current bean's IDs.
        viewHolder.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id",goodsId);
                intent.putExtra("marketingGoodsId",marketingGoodsId);
                intent.putExtra("superType",7);
                context.startActivity(intent);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id",goodsId);
                intent.putExtra("marketingGoodsId",marketingGoodsId);
                intent.putExtra("superType",7);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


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
        @BindView(R.id.com_price_layout)
        RelativeLayout comPriceLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
