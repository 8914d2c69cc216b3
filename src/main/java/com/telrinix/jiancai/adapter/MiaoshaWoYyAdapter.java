/*
 * Feeds a RecyclerView with flash-sale products from a list the caller owns, one row for each
 * bean. onBindViewHolder copies the bean's name, image, shop, prices and start or end time into
 * the row. It uses the bean's state to choose the action button's text, colors and tap behavior.
 * Tapping the row opens ProductDetailActivity with the product's ids. Tapping the button either
 * passes the pre-marketing id to the RemoveRemindListner, if one has been set, or opens the same
 * detail screen. The list is read on every bind and count query, so the caller must notify the
 * adapter after changing it.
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

public class MiaoshaWoYyAdapter extends RecyclerView.Adapter<MiaoshaWoYyAdapter.ViewHolder> {
    LayoutInflater inflater;
    Context context;
    /**
     * The caller's list, held by reference. getItemCount and onBindViewHolder both read it, so its
     * size and order must match what the adapter was last notified of.
     */
    List<MiaoShaProductBean> list;
    /**
     * Stays null until setRemoveRemindListner is called. The button click checks for null, so
     * without a listener a state-0 button tap does nothing.
     */
    RemoveRemindListner removeRemindListner;

    public MiaoshaWoYyAdapter(Context context, List<MiaoShaProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MiaoshaWoYyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the item layout's params from the
        // RecyclerView without adding the view, because the RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.miao_sha_wo_yy_dapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MiaoshaWoYyAdapter.ViewHolder viewHolder, int i) {
        MiaoShaProductBean miaoShaProductBean = list.get(i);
        // The values the click listeners need are copied into final locals so the anonymous
        // listeners can capture them. Each bind installs new listeners, so a recycled row never
        // keeps ids from an older bean.
        final String goodsId = miaoShaProductBean.getMarketingGoodsId();
        final String productId = miaoShaProductBean.getGoodsId();
        String productName = miaoShaProductBean.getName();
        String productUrl = miaoShaProductBean.getImage();
        String shopName = miaoShaProductBean.getSupplierName();
        double price = miaoShaProductBean.getPrice();
        double oldPrice = miaoShaProductBean.getOldPrice();

        String endTime = miaoShaProductBean.getEndTime();
        // This single value picks the button's look below and also decides what a button tap does.
        final int miaoshaState = miaoShaProductBean.getState();

        String startTime = miaoShaProductBean.getStartTime();
        final String preId = miaoShaProductBean.getPreMarketingId();


        if (!StringUtils.isEmpty(productName)) {
            viewHolder.productName.setText(productName);
        } else {
            viewHolder.productName.setText("");
        }
        // Rows are reused, so an empty URL has to cancel any load still pending for this ImageView
        // and clear it. Otherwise an earlier product's picture could stay or arrive late.
        if (!StringUtils.isEmpty(productUrl)) {
            ImageLoader.getInstance().displayImage(productUrl, viewHolder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.productIv);
            viewHolder.productIv.setImageDrawable(null);
        }

        if (!StringUtils.isEmpty(shopName)) {
            viewHolder.shopName.setText(shopName);
        } else {
            viewHolder.shopName.setText("");
        }
        // Prices use Java's default double-to-string conversion with no rounding to two places.
        // For example, 12.5 shows as "￥12.5" and 12 shows as "￥12.0".
        viewHolder.price.setText("￥" + price);
        viewHolder.oldPrice.setText("￥" + oldPrice);

        // Only states 0, 1 and 3 set the button text, its colors and the time line. Any other
        // state value clears the button text and background. An empty time clears the time line.
        viewHolder.endTime.setText("");
        if (miaoshaState == 3) {
            //已结束
            viewHolder.income.setText("已售罄");
            viewHolder.income.setTextColor(context.getResources().getColor(R.color.bottom_text));
            viewHolder.income.setBackgroundResource(R.color.white);
            if (!StringUtils.isEmpty(endTime)) {
                viewHolder.endTime.setText(endTime + "结束");
            }
        } else if (miaoshaState == 0) {
            //即将开始
            viewHolder.income.setText("取消提醒");
            viewHolder.income.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.income.setBackgroundResource(R.drawable.buttonround_grey);
            if (!StringUtils.isEmpty(startTime)) {
                viewHolder.endTime.setText(startTime + "开始");
            }
        } else if (miaoshaState == 1) {
            //进行中
            viewHolder.income.setText("马上抢");
            viewHolder.income.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.income.setBackgroundResource(R.drawable.buttonround_4dporig);

            if (!StringUtils.isEmpty(endTime)) {
                viewHolder.endTime.setText(endTime + "结束");
            }

        } else {
            viewHolder.income.setText("");
            viewHolder.income.setBackgroundResource(R.color.white);
        }
        // The button listener is replaced on every bind. For state 3 and any state other than 0
        // and 1, neither branch matches, so a tap does nothing.
        viewHolder.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (miaoshaState == 0) {
                    if (removeRemindListner != null) {
                        removeRemindListner.remove(preId);
                    }
                } else if (miaoshaState == 1) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id", productId);
                    intent.putExtra("marketingGoodsId", goodsId);
                    intent.putExtra("superType", 2);
                    // This branch only runs for state 1, so isStart is always true here.
                    intent.putExtra("isStart", miaoshaState != 0);
                    intent.putExtra("isRemind", true);
                    intent.putExtra("preMarketingId", preId);
                    context.startActivity(intent);
                }
            }
        });

        // Unlike the button, a row tap opens the detail screen in every state. isStart is false
        // only for state 0. The extras are the same, key for key, as those of the button's state-1
        // intent.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", productId);
                intent.putExtra("marketingGoodsId", goodsId);
                intent.putExtra("superType", 2);
                intent.putExtra("isStart", miaoshaState != 0);
                intent.putExtra("isRemind", true);
                intent.putExtra("preMarketingId", preId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through
     * MiaoshaWoYyAdapter$ViewHolder_ViewBinding, so they are non-null once the holder exists.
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
            ButterKnife.bind(this, itemView);
        }
    }

    public RemoveRemindListner getRemoveRemindListner() {
        return removeRemindListner;
    }

    public void setRemoveRemindListner(RemoveRemindListner removeRemindListner) {
        this.removeRemindListner = removeRemindListner;
    }

    /**
     * Receives the pre-marketing id of a state-0 row whose button was tapped. The adapter changes
     * neither its list nor its rows itself.
     */
    public interface RemoveRemindListner {
        void remove(String id);
    }
}
