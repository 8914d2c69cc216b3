package com.telrinix.jiancai.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scroll view of the Me tab. It reports hitting the scroll bound like
 * AnimationNestedScrollView, and through StopCall it reports 1 on every scroll step and 2 once
 * no step has come for STOP_DELAY ms, that is when the scrolling has stopped.
 */
public class MeFragementScrollView extends AnimationNestedScrollView {
    private static final int STOP_DELAY = 100;
    /**
     * Held by the class: MeFragement registers it through the static setter.
     */
    private static StopCall stopCall;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (stopCall != null) {
                stopCall.stopSlide(2);
            }
        }
    };

    public MeFragementScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (stopCall != null) {
            stopCall.stopSlide(1);
        }
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }

    public static void setStopCall(StopCall call) {
        stopCall = call;
    }

    public interface StopCall {
        void stopSlide(int scrollstate);
    }
}
