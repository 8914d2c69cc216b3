package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.DingjinPengZhangProductBean;

import java.util.List;

/**
 * Deposit-expansion (定金膨胀) products: the rows of the installment list, opening
 * ProductDetailActivity with superType 6.
 */
public class DingjinPengzhangProductAdapter extends FenqiProductAdapter {

    public DingjinPengzhangProductAdapter(Context context, List<DingjinPengZhangProductBean> list) {
        super(context, list, 6);
    }
}
