/*
 * Shows RepresentProductBean items as RecyclerView rows with image, name, supplier name and price.
 * onBindViewHolder fills the holder's views. It also sets a row click that starts
 * ProductDetailActivity with the product id as its only extra. The list is held by reference, so
 * changes need a notify call from the caller.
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
import com.telrinix.jiancai.bean.RepresentProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Products of a distributor's shop. A tap opens the product's detail page.
 */
public class MyShopProductAdapter extends RecyclerView.Adapter<MyShopProductAdapter.ViewHolder> {
    List<RepresentProductBean> list;
    Context context;
    LayoutInflater inflater;

    public MyShopProductAdapter(List<RepresentProductBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_shop_product_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RepresentProductBean bean = list.get(position);
        // The id is copied to a final so the click listener can capture it. The listener is
        // replaced on each bind, so a reused row opens its current product.
        final String id = bean.getId();
        if (!StringUtils.isEmpty(bean.getImage())) {
            ImageLoader.getInstance().displayImage(bean.getImage(), holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // A row with no image cancels any load still running for the reused view and shows the
            // allmorentu picture, so the old product's image can't appear.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageResource(R.mipmap.allmorentu);
        }
        // The name and supplier are set with no empty check, unlike the image.
        holder.productName.setText(bean.getName());
        holder.shopName.setText(bean.getSupplierName());
        // The price is joined to the ￥ sign as it is, e.g. 12.5 shows as "￥12.5".
        holder.price.setText("￥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", id);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
