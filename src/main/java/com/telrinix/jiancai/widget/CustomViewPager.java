/*
 * ViewPager of views of type T, backed by a CommonViewPagerAdapter, that can turn pages on its own
 * and keeps a ViewIndicator in step. startAutoSwitch posts mAutoSwitchRunnable on a main-thread
 * Handler; each smooth page change it makes passes through the SETTLING state, where the page
 * listener posts it again, so the loop keeps going until a drag, reset or manual mode stops it.
 * Item changes go through the adapter and refresh mTotal, which the auto switch and the indicator
 * read. Calls should come in the order setViewPagerAdapter, addAll or add, setIndicator, then
 * startAutoSwitch.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.telrinix.jiancai.adapter.CommonViewPagerAdapter;

import java.util.List;

public class CustomViewPager<T extends View> extends ViewPager implements View.OnClickListener {

    public static final int AUTO_SWITCH = 0;
    public static final int MANUAL_SWITCH = 1;
    /**
     * Milliseconds between automatic page turns.
     */
    private static final int DELAY_TIME = 5500;

    private int mCurrentPos;
    private ViewIndicator mViewIndicator; //点
    private CommonViewPagerAdapter<T> mPagerAdapter;
    private int mTotal;
    private int mCurSwitchMode = AUTO_SWITCH;
    private View.OnClickListener clickListener;
    /**
     * Auto-switch direction: true moves forward, false backward.
     */
    private boolean direct = true;
    /**
     * Holds the item at drag start and -100 when scrolling is idle.
     */
    private int mItem = -100;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    String tag = null;//tag值用来标注一个item是否一样
    public ChangePagerListener changePagerListener;

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPos = position;
            // mViewIndicator is used without a null check, so setIndicator must run before any
            // page is selected.
            mViewIndicator.setCurrentIndex(position);
            if (changePagerListener != null) {
                changePagerListener.changeBg(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    mItem = -100;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    mItem = getCurrentItem();
                    // A user drag cancels the pending automatic turn.
                    mHandler.removeCallbacks(mAutoSwitchRunnable);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    // Each settle, after a drag or an automatic turn, restarts the full delay, so
                    // an automatic turn always comes DELAY_TIME after the last settle.
                    if (mCurSwitchMode == AUTO_SWITCH) {
                        mCurrentPos = getCurrentItem();
                        mHandler.removeCallbacks(mAutoSwitchRunnable);
                        mHandler.postDelayed(mAutoSwitchRunnable, DELAY_TIME);
                    }
                    break;
            }
        }
    };

    public CustomViewPager(Context context) {
        this(context, null);

    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(mPageChangeListener);
    }

    public void setViewPagerAdapter(CommonViewPagerAdapter<T> pagerAdapter) {
        mPagerAdapter = pagerAdapter;
        setAdapter(mPagerAdapter);
    }

    public void startAutoSwitch() {
        // Needs at least two items, so call it after adding them.
        if (mTotal > 1 && mCurSwitchMode == AUTO_SWITCH) {
            mHandler.postDelayed(mAutoSwitchRunnable, DELAY_TIME);
        }
    }

    public void setIndicator(ViewIndicator viewIndicator) {
        mViewIndicator = viewIndicator;
        mViewIndicator.setMarginLeft(12);
        // The dot count is taken from mTotal now; later add or remove calls do not update it.
        mViewIndicator.setIndicatorViewNum(mTotal);
    }

    public ViewIndicator getIndicator() {
        return mViewIndicator;
    }

    public void setViewPagerOnClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // 在首尾之间来回自动翻页
    private Runnable mAutoSwitchRunnable = new Runnable() {

        @Override
        public void run() {
            // Mode and count are checked again because a queued run can outlive a switch to
            // MANUAL_SWITCH or a removal of items.
            if (mTotal > 1 && mCurSwitchMode == AUTO_SWITCH) {

                // Bounces between the ends: with 3 items the position runs 0, 1, 2, 1, 0, 1,
                // reversing at mTotal - 1 and turning forward again at 0.
                if (mCurrentPos == mTotal - 1) {
                    direct = false;
                } else if (mCurrentPos == 0) {
                    direct = true;
                }
                if (direct) {
                    mCurrentPos++;
                } else {
                    mCurrentPos--;
                }
                int position = mCurrentPos % mTotal;
                // The smooth scroll enters SETTLING, where the page listener schedules the next
                // run.
                setCurrentItem(position, true);
            }
        }
    };

    public void setSwitchMode(int switchMode) {
        // MANUAL_SWITCH does not remove a queued run, but that run then does nothing and no settle
        // posts it again.
        mCurSwitchMode = switchMode;
    }

    public void reset() {
        mCurSwitchMode = AUTO_SWITCH;
        // Cancels any queued turn and restores auto mode without starting it; startAutoSwitch
        // resumes.
        mHandler.removeCallbacks(mAutoSwitchRunnable);
    }

    /**
     * 添加集合的item
     *
     * @param list
     */
    public void addAll(List<T> list) {
        // mPagerAdapter must be set first. Only items added here get this pager as click listener;
        // the add methods leave their clicks alone.
        mPagerAdapter.addItemAll(list);
        mTotal = mPagerAdapter.getCount();
        for (T t : list) {
            t.setOnClickListener(this);
        }
    }

    /**
     * 添加单个的item
     *
     * @param item
     */
    public void add(T item) {
        mPagerAdapter.addItem(item);
        mTotal = mPagerAdapter.getCount();
    }

    /**
     * 添加单个的item
     *
     * @param item
     * @param index 插入到指定位置
     */
    public void add(T item, int index) {
        mPagerAdapter.addItem(item, index);
        mTotal = mPagerAdapter.getCount();
    }

    public void remove(T item) {
        mPagerAdapter.removeItem(item);
        mTotal = mPagerAdapter.getCount();
    }

    public void remove(int index) {
        mPagerAdapter.removeItem(index);
        mTotal = mPagerAdapter.getCount();
    }

    @Override
    public void onClick(View v) {
        // Forwards item clicks to the listener given through setViewPagerOnClick, if any.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public ChangePagerListener getChangePagerListener() {
        return changePagerListener;
    }

    public void setChangePagerListener(ChangePagerListener changePagerListener) {
        this.changePagerListener = changePagerListener;
    }

    @Override
    public String getTag() {
        return tag;
    }

    /**
     * An overload, not an override: only calls with a String argument store into the tag field.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Called from onPageSelected with the index of the newly selected page.
     */
    public interface ChangePagerListener {
        void changeBg(int position);
    }
}
