/*
 * Forwards scroll events from a NestedScrollView to up to three optional listeners. Each scroll
 * change sends a scaled vertical offset to the animation listener and the raw top offset to the
 * distance listener, in that order. Each over-scroll with a nonzero vertical offset sends the
 * vertical clamped flag to the bottom listener. Listeners are set through setters, and a null
 * listener is skipped.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class AnimationNestedScrollView extends NestedScrollView {

    private OnAnimationScrollChangeListener listener;
    private OnScrollToBottomListener mOnScrollToBottomListener;

    /**
     * Package-private, so code in this package can assign it directly as well as through the
     * setter.
     */
    OnScrollDistanceListner onScrollDistanceListner;


    public AnimationNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public AnimationNestedScrollView(@NonNull Context context,
                                     @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationNestedScrollView(@NonNull Context context,
                                     @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scales the offset by 0.65 with no clamp, so 200 px gives 130; despite the parameter name
        // alphaValue, the value is not limited to a 0 to 1 range and keeps growing with the
        // scroll.
        if (listener!=null)
        listener.onScrollChanged(getScrollY() * 0.65f);

        // Receives t, the new top offset in pixels, unscaled.
        if (onScrollDistanceListner!=null){
            onScrollDistanceListner.onDistance(t);
        }

    }



    public interface  OnAnimationScrollChangeListener {
        void onScrollChanged(float alphaValue);
    }

    /**
     * Called after the animation listener on the same scroll change, with the unscaled offset.
     */
    public interface OnScrollDistanceListner{
        void onDistance(int distance);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // An over-scroll at offset 0 (the top edge) is not reported; clampedY tells whether the
        // vertical scroll was held at the end of its range.
        if(scrollY!=0&&mOnScrollToBottomListener!=null){
            mOnScrollToBottomListener.onScrollBottomListener(clampedY);
        }
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener mOnScrollToBottomListener){
        this.mOnScrollToBottomListener=mOnScrollToBottomListener;
    }

    public interface OnScrollToBottomListener{
        void onScrollBottomListener(boolean isBottom);
    }

    public OnScrollDistanceListner getOnScrollDistanceListner() {
        return onScrollDistanceListner;
    }

    public void setOnScrollDistanceListner(OnScrollDistanceListner onScrollDistanceListner) {
        this.onScrollDistanceListner = onScrollDistanceListner;
    }
}
