package com.telrinix.jiancai.widget.taobao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Shows the adapter's items one at a time in two rows that take turns: every 3 s the next item
 * slides up from below, and after the last one the first comes again.
 */
public class VerticalBannerView extends ViewFlipper {
    private BaseBannerAdapter mAdapter;
    private int mPosition;

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the rows and shows the adapter's first item, which must exist.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        stopFlipping();
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        addView(adapter.getView(this));
        addView(adapter.getView(this));
        adapter.setItem(getChildAt(0), adapter.getItem(0));
    }

    /**
     * Starts the turns when there is more than one item.
     */
    public void start() {
        if (mAdapter != null && mAdapter.getCount() > 1) {
            startFlipping();
        }
    }

    /**
     * Fills the hidden row with the next item before it slides in.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showNext() {
        mPosition = (mPosition + 1) % mAdapter.getCount();
        mAdapter.setItem(getChildAt(1 - getDisplayedChild()), mAdapter.getItem(mPosition));
        super.showNext();
    }
}
