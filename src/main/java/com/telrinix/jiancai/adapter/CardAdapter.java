/*
 * Renders a list of CouponBean coupons, one row each. onBindViewHolder reads the bean and fills in
 * the name, a category tab from useType, the amount as either a discount or a price, and an expiry
 * line. It sets no click handlers, and leftLayout and rightBtn keep what the layout gives them.
 * CardListAdapter creates one of these for each shop row.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * 优惠券adapter
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    List<CouponBean> list;
    Context conext;
    LayoutInflater inflater;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.card_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardAdapter.ViewHolder holder, int position) {
        CouponBean bean=list.get(position);
        // The amount is a double, so it prints with Java's double formatting, e.g. 50 shows as
        // "50.0".
        double count=bean.getCount();
        String name=bean.getName();
        int couponType=bean.getType();
        String startTime=bean.getStartTime();
        String endTime=bean.getEndTime();

        if (!StringUtils.isEmpty(name)){
            holder.name.setText(name);
        }else {
            holder.name.setText("");
        }
        int useType=bean.getUseType();
        // A useType outside 1 to 7 clears the tab text.
        if (useType==1)
            holder.coupusTab.setText("商城券（全平台）");
        else if (useType==2)
            holder.coupusTab.setText("店铺券");
        else if (useType==3)
            holder.coupusTab.setText("服务券-装修设计");
        else if (useType==4)
            holder.coupusTab.setText("服务券-家居保洁");
        else if (useType==5)
            holder.coupusTab.setText("服务券-装修施工");
        else if (useType==6)
            holder.coupusTab.setText("服务券-维修服务");
        else if(useType==7)
            holder.coupusTab.setText("服务券-搬家拉货");
        else
            holder.coupusTab.setText("");

        // Type 2 shows count times ten as a discount, e.g. 0.8 gives "8.0折"; any other type shows
        // a yuan amount such as "￥50.0".
        if (couponType==2){
            holder.count.setText(count*10+"折");
        }else {
            holder.count.setText("￥" + count);
        }
        // The line shows only when both dates are present, yet only endTime appears in the text.
        if (!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
            holder.time.setText("有效期至" +endTime);
        }else {
            holder.time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.coupus_tab)
        TextView coupusTab;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.left_layout)
        RelativeLayout leftLayout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.right_btn)
        TextView rightBtn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The list is held by reference and must not be null, since getItemCount reads its size.
     */
    public CardAdapter(List<CouponBean> list, Context conext) {
        this.list = list;
        this.conext = conext;
        this.inflater=LayoutInflater.from(conext);
    }
}
