/*
 * Shows pre-sale group-buy products in a RecyclerView, one pin_tuan_yuyue_adapter_item row per
 * entry of the caller's list. onBindViewHolder fills each row from its bean and attaches two click
 * handlers. The remind button reports the row's remind flag and an id to the OnClickRemindListener
 * registered through the setter. The row itself opens ProductDetailActivity with the product's
 * ids. The adapter keeps the list it was given rather than a copy, so the caller changes that list
 * and then notifies the adapter.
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

public class PintuanYuYueAdapter extends RecyclerView.Adapter<PintuanYuYueAdapter.ViewHolder> {

    Context context;
    List<PintuanYyProductBean> list;
    LayoutInflater inflater;

    /**
     * Read when the button is clicked, not at bind time, so a listener set after rows are bound
     * still receives clicks. While it is null the remind button does nothing.
     */
    OnClickRemindListener onClickRemindListener;


    public PintuanYuYueAdapter(Context context, List<PintuanYyProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pin_tuan_yuyue_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean values are copied into final locals so the click handlers below capture this
        // row's values. A recycled holder gets fresh handlers on its next bind.
        PintuanYyProductBean pintuanYyProductBean = list.get(position);
        final String marketingGoodsId=pintuanYyProductBean.getMarketingGoodsId();
        final String preMarketingId=pintuanYyProductBean.getPreMarketingId();
        final String goodsId = pintuanYyProductBean.getGoodsId();
        final int remind = pintuanYyProductBean.getIsRemind();
        String name = pintuanYyProductBean.getName();
        String image = pintuanYyProductBean.getImage();
        String supplierName = pintuanYyProductBean.getSupplierName();
        double price = pintuanYyProductBean.getPrice();
        double oldPrice = pintuanYyProductBean.getOldPrice();
        String startTime = pintuanYyProductBean.getStartTime();
        int peopleNum = pintuanYyProductBean.getPeopleNum();
        // For example, a peopleNum of 3 shows "3人团".
        holder.pinNum.setText(peopleNum+"人团");

        // Empty values clear the view's current content.
        if (!StringUtils.isEmpty(name)) {
            holder.productName.setText(name);
        } else {
            holder.productName.setText("");
        }
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling matters for recycled rows: an earlier image load still running for this
            // view could otherwise finish later and show another product's picture.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(supplierName)) {
            holder.shopName.setText(supplierName);
        } else {
            holder.shopName.setText("");
        }
        if (!StringUtils.isEmpty(startTime)) {
            // The start time string is shown as received, followed by 开始, in the end_time view.
            holder.endTime.setText(startTime+"开始");
        } else {
            holder.endTime.setText("");
        }
        // Prices are doubles joined directly to the symbol, so 12.5 shows as ￥12.5 and 12 as
        // ￥12.0, with no fixed number of decimals.
        holder.price.setText("￥" + price);
        holder.oldPrice.setText("￥" + oldPrice);

        if(remind==1){//已提醒 显示取消提醒
            holder.income.setBackgroundResource(R.drawable.buttonround_grey);
            holder.income.setText("取消提醒");
        }else{
            holder.income.setBackgroundResource(R.drawable.buttonround_4blue);
            holder.income.setText("提醒我");
        }

        holder.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickRemindListener!=null){
                    // A row with remind 0 reports marketingGoodsId; any other value, such as 1 for
                    // an existing reminder, reports preMarketingId. The adapter never changes
                    // remind itself, so the list must be updated and the row rebound for the
                    // button to switch.
                    if(remind==0){
                        onClickRemindListener.onRemind(remind,marketingGoodsId);
                    }else{
                        onClickRemindListener.onRemind(remind,preMarketingId);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // superType 3 and isStart false are the same for every row of this adapter.
                // isRemind turns the int flag into a boolean that is true only for 1.
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);//商品id
                intent.putExtra("marketingGoodsId", marketingGoodsId);
                intent.putExtra("superType",3);//拼团类别
                intent.putExtra("isStart",false);
                intent.putExtra("isRemind",remind==1);
                intent.putExtra("preMarketingId",preMarketingId);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null; RecyclerView reads its size whenever it asks for the item
        // count.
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
        @BindView(R.id.pin_num)
        TextView pinNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields below from itemView through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickRemindListener{
        /**
         * remind is the flag read at bind time, and id is the one chosen from it in the click
         * handler.
         */
        void onRemind(int remind,String id);
    }

    public OnClickRemindListener getOnClickRemindListener() {
        return onClickRemindListener;
    }

    public void setOnClickRemindListener(OnClickRemindListener onClickRemindListener) {
        this.onClickRemindListener = onClickRemindListener;
    }
}
