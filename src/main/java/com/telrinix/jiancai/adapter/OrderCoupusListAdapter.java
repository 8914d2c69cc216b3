package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.CouponBean;

import java.util.List;

/**
 * Coupons to choose from at checkout and payment. The rows are those of IndexCoupusListAdapter;
 * the caller's list listener takes the choice.
 */
public class OrderCoupusListAdapter extends IndexCoupusListAdapter {

    public OrderCoupusListAdapter(List<CouponBean> list, Context context) {
        super(list, context);
    }
}
