/*
 * Pages through a list of prebuilt views in a ViewPager. Each view is added to the container when
 * its page is created and removed when its page is destroyed. The view itself serves as the page
 * key. setChangeData swaps the contents, and since getItemPosition always returns POSITION_NONE,
 * every page is rebuilt on the next update.
 */
package com.telrinix.jiancai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class FunctionViewPagerAdapter extends PagerAdapter {

    private List<View> mList = new ArrayList<>();

    public FunctionViewPagerAdapter(List<View> lists) {
        this.mList = lists;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getCount equals the list size, so position is already below it and the modulo leaves it
        // unchanged, e.g. 2 % 3 = 2.
        int index = position % mList.size();
        container.addView(mList.get(index));
        return mList.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager destroy and recreate all pages after
        // notifyDataSetChanged, so the new views replace the old ones.
        return POSITION_NONE;
    }


    /**
     * Clears and refills the list held in mList, which is the same object passed to the
     * constructor, so the caller's list changes too.
     */
    public void setChangeData(List<ImageView> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

}
