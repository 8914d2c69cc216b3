/*
 * Shows goods as picture-and-price cells in a RecyclerView and opens the goods detail screen on
 * tap. Each bind either starts an image load into the cell or clears it, formats the price, and
 * attaches a click listener that builds the Intent from the bound goods id. The context given to
 * the constructor is used both to inflate rows and to start the activity.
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
import com.telrinix.jiancai.bean.GoodBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Horizontal strip of a shop's goods: picture and price. A tap opens ProductDetailActivity for
 * that goods.
 */
public class ShopHorizeReclerAdapter extends RecyclerView.Adapter<ShopHorizeReclerAdapter.ViewHolder> {
    List<GoodBean> list;
    Context context;
    LayoutInflater inflater;

    public ShopHorizeReclerAdapter(List<GoodBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.shop_horize_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GoodBean bean = list.get(position);
        // With no image URL, any pending load on this recycled ImageView is cancelled before
        // clearing, so an earlier goods picture cannot arrive late and fill this cell.
        if (!StringUtils.isEmpty(bean.getImage0())) {
            ImageLoader.getInstance().displayImage(bean.getImage0(), holder.picIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.picIv);
            holder.picIv.setImageDrawable(null);
        }
        // A null price leaves the text empty; otherwise a yuan sign is put in front, so "25.5"
        // shows as ￥25.5.
        holder.price.setText(bean.getPrice() == null ? "" : "￥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The goods id, not any other id of the bean, goes under the key "id".
                intent.putExtra("id", bean.getGoodsId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.price)
        TextView price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
