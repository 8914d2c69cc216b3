package com.telrinix.jiancai.adapter;

import android.app.Activity;
import android.content.Context;

import com.telrinix.jiancai.bean.ShopBean;

import java.util.List;

/**
 * Shows one live-stream thumbnail per ShopBean, sized and reported like the video tab's.
 */
public class IndexZbAdapter extends IndexTvAdapter {

    public IndexZbAdapter(Context context, List<ShopBean> list, Activity activity) {
        super(context, list, activity);
    }
}
