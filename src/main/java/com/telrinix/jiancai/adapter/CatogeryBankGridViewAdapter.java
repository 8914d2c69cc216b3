package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.CatogeryMenuBean;

import java.util.List;

/**
 * Grid of a category's brands, each its logo over its name, shown like the category grid.
 */
public class CatogeryBankGridViewAdapter extends CatogeryContentGridViewAdapter {

    public CatogeryBankGridViewAdapter(List<CatogeryMenuBean> list, Context context) {
        super(list, context);
    }
}
