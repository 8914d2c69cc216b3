package com.telrinix.jiancai.adapter;

import android.content.Context;

import com.telrinix.jiancai.bean.SubSpeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one product spec, shown like the search filter words. The value whose attrId
 * equals subId, the spec's current choice, is highlighted; a null subId highlights none.
 */
public class ProductSubSpeAdapter extends SearchShaiAdapter {

    public ProductSubSpeAdapter(List<SubSpeBean> list, Context context, String subId) {
        super(context, new ArrayList<String>());
        for (SubSpeBean bean : list) {
            if (subId != null && subId.equals(bean.getAttrId())) {
                chooseID = this.list.size();
            }
            this.list.add(bean.getName());
        }
    }
}
