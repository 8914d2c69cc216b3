package com.telrinix.jiancai.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telrinix.jiancai.utils.DensityUtil;

/**
 * The scroll view of the product detail. It reports hitting the scroll bound like
 * AnimationNestedScrollView, passes every vertical offset to OnScrollDistanceListener, and
 * through StopCall reports 1 while within 100dp of the top, and past it 5 while moving down and
 * 6 while moving up.
 */
public class ProductDetailScrollView extends AnimationNestedScrollView {
    private final int upH;
    private StopCall callback;
    private OnScrollDistanceListener onScrollDistanceListener;

    public ProductDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        upH = DensityUtil.dip2px(context, 100);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollDistanceListener != null) {
            onScrollDistanceListener.scrollDestance(t);
        }
        if (callback != null) {
            callback.stopSlide(t <= upH ? 1 : (t > oldt ? 5 : 6));
        }
    }

    public void setCallback(StopCall callback) {
        this.callback = callback;
    }

    public void setOnScrollDistanceListener(OnScrollDistanceListener onScrollDistanceListener) {
        this.onScrollDistanceListener = onScrollDistanceListener;
    }

    public interface StopCall {
        void stopSlide(int state);
    }

    public interface OnScrollDistanceListener {
        void scrollDestance(int distance);
    }
}
