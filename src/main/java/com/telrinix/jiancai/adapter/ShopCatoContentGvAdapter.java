package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.CatogeryMenuBean;

import java.util.List;

/**
 * Second-level categories of a shop, shown like the mall's category grid. Taps are handled by the
 * grid's item listener.
 */
public class ShopCatoContentGvAdapter extends CatogeryContentGridViewAdapter {

    public ShopCatoContentGvAdapter(Context context, List<CatogeryMenuBean> list) {
        super(list, context);
    }
}
