package com.telrinix.jiancai.widget.taobao.library;

import android.view.View;

import java.util.List;

/**
 * Supplies the rows of a VerticalBannerView: getView makes an empty row, setItem fills one with
 * an item of the list.
 */
public abstract class BaseBannerAdapter<T> {
    private final List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
