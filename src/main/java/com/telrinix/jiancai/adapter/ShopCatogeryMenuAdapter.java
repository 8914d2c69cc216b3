package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.CatogeryMenuBean;

import java.util.List;

/**
 * First-level categories of a shop, shown like the mall's category menu: the chosen row is
 * highlighted and starts at the first one, whose entries the page shows first.
 */
public class ShopCatogeryMenuAdapter extends CatogeryMenuAdapter {

    public ShopCatogeryMenuAdapter(Context context, List<CatogeryMenuBean> list) {
        super(list, context, 2);
    }

    public void setChooseId(int chooseId) {
        setChooseid(chooseId);
    }
}
