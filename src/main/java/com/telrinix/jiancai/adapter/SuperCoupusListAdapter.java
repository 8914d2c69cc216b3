package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.SuperCoupusBean;

import java.util.List;

/**
 * Coupons of one member benefit. The rows and OnItemClicklistener are those of
 * YueCoupusListAdapter, with the benefit type as coustype.
 */
public class SuperCoupusListAdapter extends YueCoupusListAdapter {

    public SuperCoupusListAdapter(List<SuperCoupusBean> list, Context context, String coustype) {
        super(list, context, coustype);
    }
}
