package com.telrinix.jiancai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over the caller's own list of views, one page per view. The list is kept, not copied.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private List<? extends View> list;

    public MyViewPagerAdapter(List<? extends View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are re-created after notifyDataSetChanged, so views added later show up.
        return POSITION_NONE;
    }
}
