/*
 * Holds a list of ready-made views and shows each one as a ViewPager page, with methods that
 * change the list and refresh the pager at once.
 */
package com.telrinix.jiancai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的viewpager adpater
 */
public class CommonViewPagerAdapter<T extends View> extends PagerAdapter {

	private List<T> list = new ArrayList<T>();

	/**
	 * Replaces the whole list with the given one's elements, so earlier views drop out.
	 */
	public void addItemAll(List<T> list){
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	public void addItem(T view) {
		list.add(view);
		notifyDataSetChanged();
	}

	public void removeItem(T view) {
		list.remove(view);
		notifyDataSetChanged();
	}

	public void removeItem(int pos) {
		list.remove(pos);
		notifyDataSetChanged();
	}

	public void addItem(T view, int pos) {
		list.add(pos, view);
		notifyDataSetChanged();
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
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object instanceof View) {
			container.removeView((View) object);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Attaches the stored view itself, so a view can sit on only one page at a time.
		container.addView(list.get(position));
		return list.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager rebuild every page on each refresh, so added or
		// removed views show up.
		return POSITION_NONE;
	}
}
