/*
 * Tracks vertical scrolling and reports it to two optional callbacks. On each over-scroll with a
 * nonzero vertical offset, it passes the vertical clamped flag to the bottom listener. On each
 * scroll change, it passes a state to the StopCall, comparing the top offset against upH. Every
 * constructor sets upH to 100dp in pixels before any scroll can happen. Either callback may be
 * null and is then skipped.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class AllProductFragementScrollView extends NestedScrollView {
    private OnScrollToBottomListener mOnScrollToBottomListener;
    /**
     * Threshold in pixels for the StopCall state, from dpTopx(100); at density 2.0 it is 200 px.
     */
    private int upH;
    private StopCall stopCall;

    public AllProductFragementScrollView(Context context) {
        super(context);
        upH= dpTopx(100);
    }

    public AllProductFragementScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        upH= dpTopx(100);
    }
    public AllProductFragementScrollView(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        upH= dpTopx(100);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // An over-scroll at offset 0 (the top edge) is not reported; clampedY is true when the
        // vertical scroll was held at the end of its range.
        if(scrollY!=0&&mOnScrollToBottomListener!=null){
            mOnScrollToBottomListener.onScrollBottomListener(clampedY);
        }
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener
                                                    mOnScrollToBottomListener){
        this.mOnScrollToBottomListener=mOnScrollToBottomListener;
    }
    public interface OnScrollToBottomListener{
        public void onScrollBottomListener(boolean isBottom);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 1 while within upH of the top, 2 once scrolled past it
        if (stopCall!=null){
            // Fires on every scroll change, not only when the threshold is crossed, so the
            // callback receives the same state many times in a row; at density 3, t of 300 gives 1
            // and t of 301 gives 2.
            if (t<=upH){
                stopCall.stopSlide(1);
            }else {
                stopCall.stopSlide(2);
            }

        }
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast, e.g. density 1.5 and dp 100
     * give 150.5, which becomes 150.
     */
    private int dpTopx(int dp){
        float density = getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5f);

    }


    public interface StopCall{
        void stopSlide(int state);
    }

    public StopCall getStopCall() {
        return stopCall;
    }

    public void setStopCall(StopCall stopCall) {
        this.stopCall = stopCall;
    }
}
