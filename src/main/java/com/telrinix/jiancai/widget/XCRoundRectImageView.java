/*
 * Clips the image to a rectangle with rounded corners that covers the whole view. On each draw,
 * onDraw rebuilds one reused Path and RectF from the current size, then lets ImageView draw inside
 * that clip.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose picture is clipped to a rectangle with 8dp round corners.
 */
public class XCRoundRectImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 8dp in pixels, so 16 px at density 2.
        float radius = 8 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
