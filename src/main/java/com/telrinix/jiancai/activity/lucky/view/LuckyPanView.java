package com.telrinix.jiancai.activity.lucky.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The lottery wheel of LuckTestActivity: one sector per prize name, drawn clockwise from
 * mStartAngle, with the pointer at the top. luckyStart(i) names the winning sector; luckyEnd()
 * spins the wheel TURNS whole turns and more, and stops it with sector i under the pointer.
 */
public class LuckyPanView extends View {
    /**
     * The pointer's angle in canvas degrees, which run clockwise from three o'clock.
     */
    static final float POINTER_ANGLE = 270;
    private static final int TURNS = 4;
    private static final int SPIN_TIME = 600;
    private static final int[] SECTOR_COLORS = {0xFFFFC300, 0xFFF17E01, 0xFFFFE7A0};

    private List<String> mNames = new ArrayList<>();
    private float mStartAngle;
    private int mLuckyIndex;
    private boolean isStart;
    private boolean isShouldEnd;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRange = new RectF();
    private final Path mTextPath = new Path();

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFF6B2C00);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNames(List<String> names) {
        mNames = new ArrayList<>(names);
        invalidate();
    }

    /**
     * True from luckyStart until the wheel has stopped.
     */
    public boolean isStart() {
        return isStart;
    }

    /**
     * True once luckyEnd has been called for the current draw.
     */
    public boolean isShouldEnd() {
        return isShouldEnd;
    }

    public void luckyStart(int luckyIndex) {
        mLuckyIndex = luckyIndex;
        isStart = true;
        isShouldEnd = false;
    }

    public void luckyEnd() {
        isShouldEnd = true;
        ValueAnimator animator = ValueAnimator.ofFloat(mStartAngle, stopAngle(mStartAngle, mLuckyIndex));
        animator.setDuration(SPIN_TIME);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isStart = false;
            }
        });
        animator.start();
    }

    /**
     * The start angle, TURNS to TURNS + 1 turns past from, that puts the middle of sector index
     * under the pointer. Sector k spans [start + k * sweep, start + (k + 1) * sweep).
     */
    float stopAngle(float from, int index) {
        float sweep = 360f / mNames.size();
        float target = ((POINTER_ANGLE - (index + 0.5f) * sweep) % 360 + 360) % 360;
        float current = (from % 360 + 360) % 360;
        return from + TURNS * 360 + ((target - current) % 360 + 360) % 360;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        int count = mNames.size();
        if (count == 0 || size == 0) {
            return;
        }
        float sweep = 360f / count;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mRange.set(left, top, left + size, top + size);
        for (int i = 0; i < count; i++) {
            float angle = mStartAngle + i * sweep;
            // With an odd count the last sector would meet the first in the same colour.
            mArcPaint.setColor(SECTOR_COLORS[i > 0 && i == count - 1 && i % 2 == 0 ? 2 : i % 2]);
            canvas.drawArc(mRange, angle, sweep, true, mArcPaint);
            mTextPath.reset();
            mTextPath.addArc(mRange, angle, sweep);
            canvas.drawTextOnPath(mNames.get(i), mTextPath, 0, mTextPaint.getTextSize() * 1.5f, mTextPaint);
        }
    }
}
