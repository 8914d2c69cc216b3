/*
 * Shows flash-sale products in a RecyclerView, one MiaoShaProductBean per row. onBindViewHolder
 * fills the row and sets two click handlers. The income button reports the bean's remind state and
 * one id to the listener from setOnClickRemindListener. The row itself starts
 * ProductDetailActivity with the sale ids. The adapter never changes isRemind itself. For the
 * button to flip, the caller has to update the bean and notify the adapter, because the state is
 * read only at bind time.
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
 * Upcoming flash-sale products. The button toggles the reminder through OnClickRemindListener,
 * and the row opens the product in its not-yet-started flash-sale view.
 */
public class MiaoShaYuYueAdapter extends RecyclerView.Adapter<MiaoShaYuYueAdapter.ViewHolder> {
    Context context;
    List<MiaoShaProductBean> list;
    LayoutInflater inflater;
    OnClickRemindListener onClickRemindListener;

    public MiaoShaYuYueAdapter(Context context, List<MiaoShaProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.miao_sha_wo_yy_dapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MiaoShaProductBean bean = list.get(position);
        // The ids and remind state are copied into finals so the click listeners below can capture
        // them. They hold the values of this bind, and a rebind replaces both listeners.
        final String marketingGoodsId = bean.getMarketingGoodsId();
        final String preMarketingId = bean.getPreMarketingId();
        final String goodsId = bean.getGoodsId();
        // 1 means a reminder is set already.
        final int remind = bean.getIsRemind();
        String name = bean.getName();
        String image = bean.getImage();
        String supplierName = bean.getSupplierName();
        String startTime = bean.getStartTime();
        // Each field is set on both branches because holders are reused, and a recycled row would
        // otherwise keep the previous product's text.
        if (!StringUtils.isEmpty(name)) {
            holder.productName.setText(name);
        } else {
            holder.productName.setText("");
        }
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling matters for reused holders: a pending load for the old row's image could
            // otherwise finish after the clear and show the wrong picture.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(supplierName)) {
            holder.shopName.setText(supplierName);
        } else {
            holder.shopName.setText("");
        }
        if (!StringUtils.isEmpty(startTime)) {
            // The start time gets a suffix, e.g. "10:00" becomes "10:00开始".
            holder.endTime.setText(startTime + "开始");
        } else {
            holder.endTime.setText("");
        }
        holder.price.setText("￥" + bean.getPrice());
        holder.oldPrice.setText("￥" + bean.getOldPrice());
        // A set reminder (1) gives a grey 取消提醒 button. Any other value gives the blue 提醒我 button.
        if (remind == 1) {
            holder.income.setBackgroundResource(R.drawable.buttonround_grey);
            holder.income.setText("取消提醒");
        } else {
            holder.income.setBackgroundResource(R.drawable.buttonround_4blue);
            holder.income.setText("提醒我");
        }
        // The text colour is white in both states, so only the background and the text differ.
        holder.income.setTextColor(context.getResources().getColor(R.color.white));
        // A set reminder is cancelled by preMarketingId, a new one is made for marketingGoodsId.
        holder.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on the button do nothing. For example, remind 1 sends
                // (1, preMarketingId) and remind 0 sends (0, marketingGoodsId).
                if (onClickRemindListener != null) {
                    onClickRemindListener.onRemind(remind, remind == 1 ? preMarketingId : marketingGoodsId);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // superType is fixed at 2 and isStart at false for every row here. isRemind is
                // true only when remind is 1, and both sale ids are passed along with the goods
                // id.
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("marketingGoodsId", marketingGoodsId);
                intent.putExtra("superType", 2);
                intent.putExtra("isStart", false);
                intent.putExtra("isRemind", remind == 1);
                intent.putExtra("preMarketingId", preMarketingId);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bean's isRemind value as state, and the id chosen by that state.
     */
    public interface OnClickRemindListener {
        void onRemind(int state, String id);
    }

    /**
     * Can be set before or after binding. The click handlers read the field at tap time, so a
     * later call still takes effect, and null turns taps off.
     */
    public void setOnClickRemindListener(OnClickRemindListener onClickRemindListener) {
        this.onClickRemindListener = onClickRemindListener;
    }
}
