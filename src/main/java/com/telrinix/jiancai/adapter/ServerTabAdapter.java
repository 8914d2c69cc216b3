package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.ProductTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Service tags of a product (guarantees, after-sales, delivery), one name per cell, shown like
 * the search words.
 */
public class ServerTabAdapter extends SearchGridViewAdapter {

    public ServerTabAdapter(List<ProductTabBean> list, Context context) {
        super(context, new ArrayList<String>());
        for (ProductTabBean bean : list) {
            this.list.add(bean.getName());
        }
    }
}
