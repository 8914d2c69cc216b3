/*
 * ProgressBar subclass that measures exactly like its parent and can build a rounded-rectangle
 * Shape with one fixed radius on every corner.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.telrinix.jiancai.utils.DensityUtil;

public class CustomProgressBar extends ProgressBar {

    /**
     * Passed to DensityUtil.dip2px for each corner in getDrawableShape.
     */
    public final int roundCorners = 15;

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        // defStyleRes goes no further; only context, attrs and defStyleAttr reach ProgressBar.
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    Shape getDrawableShape() {
        // RoundRectShape reads eight values, an x and a y radius for each of the four corners, so
        // setting all eight to the same converted radius rounds every corner equally.
        float[] roundedCorners = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < roundedCorners.length; i++) {
            roundedCorners[i] = DensityUtil.dip2px(getContext(), roundCorners);
        }

        // Null inset and inner radii give a solid rounded rectangle with no hole.
        return new RoundRectShape(roundedCorners, null, null);
    }

}
