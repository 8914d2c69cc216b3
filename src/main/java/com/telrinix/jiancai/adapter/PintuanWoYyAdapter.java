/*
 * Shows PintuanYyProductBean entries in a RecyclerView using the pin_tuan_wo_yy_dapter_item row.
 * onBindViewHolder fills name, image, shop and prices in the same way as PinTuanProductAdapter. It
 * then uses the bean's state to choose the income button's text, colors and time label, and what
 * tapping that button does. On state 0 a tap goes to the optional RemoveRemindListner with the
 * bean's preMarketingId, and on state 1 it opens ProductDetailActivity. Tapping the rest of the
 * row opens ProductDetailActivity for any state.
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

public class PintuanWoYyAdapter extends RecyclerView.Adapter<PintuanWoYyAdapter.ViewHolder> {
    /**
     * Used both to resolve colors and to start ProductDetailActivity. The intents add no new-task
     * flag, so startActivity relies on this being an Activity context.
     */
    Context context;
    List<PintuanYyProductBean> list;
    LayoutInflater inflater;
    public PintuanWoYyAdapter(Context context,List<PintuanYyProductBean> list) {
        this.context=context;
        this.list=list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PintuanWoYyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View  view = inflater.inflate(R.layout.pin_tuan_wo_yy_dapter_item, parent, false);
        return new PintuanWoYyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PintuanWoYyAdapter.ViewHolder holder, int position) {
        PintuanYyProductBean productBean=list.get(position);
        final String marketingGoodsId = productBean.getMarketingGoodsId();
        final String goodsId = productBean.getGoodsId();
        String name = productBean.getName();
        String image = productBean.getImage();
        String supplierName = productBean.getSupplierName();
        double price = productBean.getPrice();
        double oldPrice = productBean.getOldPrice();
        String endTime = productBean.getEndTime();
        // state, preId, goodsId and marketingGoodsId are final because the click listeners below
        // read them after this method has returned.
        final int state = productBean.getState();
        String startTime = productBean.getStartTime();
        final String preId = productBean.getPreMarketingId();
        int peopleNum = productBean.getPeopleNum();
        // For example, peopleNum 5 shows 5人团.
        holder.pinNum.setText(peopleNum+"人团");
        if(!StringUtils.isEmpty(name)){
            holder.productName.setText(name);
        }else{
            holder.productName.setText("");
        }
        if(!StringUtils.isEmpty(image)){
            ImageLoader.getInstance().displayImage(image,holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }else{
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        if(!StringUtils.isEmpty(supplierName)){
            holder.shopName.setText(supplierName);
        }else{
            holder.shopName.setText("");
        }

        // The doubles print as Java renders them, with no formatting: 99 shows ￥99.0.
        holder.price.setText("￥"+price);
        holder.oldPrice.setText("￥"+oldPrice);
        // Only states 3, 0 and 1 restyle the income button and set the time label. Any other value
        // clears the button text and background. An empty time clears the time label.
        holder.endTime.setText("");
        if(state==3){
            holder.income.setText("已售罄");
            holder.income.setTextColor(context.getResources().getColor(R.color.bottom_text));
            holder.income.setBackgroundResource(R.color.white);
            if(!StringUtils.isEmpty(endTime)){
                holder.endTime.setText(endTime+"结束");
            }
        }else if(state==0){
            holder.income.setText("取消提醒");
            holder.income.setTextColor(context.getResources().getColor(R.color.white));
            holder.income.setBackgroundResource(R.drawable.buttonround_grey);
            // State 0 is the only branch that shows startTime instead of endTime. A startTime T
            // shows T开始.
            if(!StringUtils.isEmpty(startTime)){
                holder.endTime.setText(startTime+"开始");
            }
        }else if(state==1){
            holder.income.setText("去开团");
            holder.income.setTextColor(context.getResources().getColor(R.color.white));
            holder.income.setBackgroundResource(R.drawable.buttonround_4dporig);
            if(!StringUtils.isEmpty(endTime)){
                holder.endTime.setText(endTime+"结束");
            }
        }else{
            holder.income.setText("");
            holder.income.setBackgroundResource(R.color.white);
        }

            // This is set on every bind so a reused holder acts on this row's state. For states
            // other than 0 and 1 the handler does nothing.
            holder.income.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(state==0){
                        // When no listener is set, the tap does nothing. The adapter does not
                        // change list itself, so whoever handles remove has to update the data and
                        // notify the adapter.
                        if(removeRemindListner!=null){
                            removeRemindListner.remove(preId);
                        }
                    }else if(state==1){
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("id",goodsId );
                        intent.putExtra("marketingGoodsId", marketingGoodsId);
                        intent.putExtra("superType", 3);
                        // In this branch state is 1, so isStart is always true. preMarketingId is
                        // sent here, and isRemind is true, unlike in PinTuanProductAdapter.
                        intent.putExtra("isStart", state!=0);
                        intent.putExtra("isRemind", true);
                        intent.putExtra("preMarketingId", preId);
                        context.startActivity(intent);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id",goodsId );
                    intent.putExtra("marketingGoodsId", marketingGoodsId);
                    intent.putExtra("superType", 3);
                    // Here state can be any value: state 0 sends isStart false, and every other
                    // state sends true.
                    intent.putExtra("isStart", state!=0);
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
     * Receives the bean's preMarketingId when the button on a state 0 row is tapped.
     */
    public interface RemoveRemindListner{
        void  remove(String preId);
    }
    /**
     * An optional callback that may be null. It is read when the tap happens, so it can be set
     * after rows are bound.
     */
    RemoveRemindListner removeRemindListner;

    public RemoveRemindListner getRemoveRemindListner() {
        return removeRemindListner;
    }

    public void setRemoveRemindListner(RemoveRemindListner removeRemindListner) {
        this.removeRemindListner = removeRemindListner;
    }

    /**
     * All eight fields are filled by ButterKnife.bind in the constructor, which throws on a
     * missing view, so they are non-null afterwards.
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
