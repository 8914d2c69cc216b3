/*
 * Lists ShopCouponBean shop groups, and each row hosts a nested RecyclerView showing that shop's
 * coupons through a CardAdapter. onBindViewHolder sets up only the nested list; shopiv and
 * shopname are not filled in here.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.bean.ShopCouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表adapter
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {
    List<ShopCouponBean> list;
    Context context;
    LayoutInflater inflater;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.card_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardListAdapter.ViewHolder holder, int position) {
        ShopCouponBean bean=list.get(position);
        // A null coupon list becomes an empty one, so the nested CardAdapter can read its size
        // without failing.
        List<CouponBean> cardList=bean.getUserCoupons();
        if (cardList==null)
            cardList=new ArrayList<>();
        // Each bind builds a new CardAdapter and layout manager, so a recycled row drops the
        // previous shop's coupons instead of showing them.
        CardAdapter cardAdapter=new CardAdapter(cardList,context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.cardRv.setLayoutManager(linearLayoutManager);
        holder.cardRv.setAdapter(cardAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Declared static, unlike the other holders, so it holds no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopiv)
        ImageView shopiv;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.card_rv)
        RecyclerView cardRv;
        @BindView(R.id.shop_card_layout)
        LinearLayout shopCardLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The list must not be null because getItemCount reads its size; the context also goes to
     * every nested CardAdapter.
     */
    public CardListAdapter(List<ShopCouponBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater=LayoutInflater.from(context);
    }
}
