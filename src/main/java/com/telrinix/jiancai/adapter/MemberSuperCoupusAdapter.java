package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.SuperCoupusBean;

import java.util.List;

/**
 * Coupon cards of a SUPER benefit section, shown like the member page's coupon cards.
 */
public class MemberSuperCoupusAdapter extends MemberCoupusAdapter {

    public MemberSuperCoupusAdapter(Context context, List<SuperCoupusBean> list) {
        super(context, list);
    }
}
