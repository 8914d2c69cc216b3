package com.telrinix.jiancai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telrinix.jiancai.R;

/**
 * The dots under a banner, one item_dots per page as on the guide screen. The dot of the current
 * page shows banner_select and the others banner_normal.
 */
public class ViewIndicator extends LinearLayout {
    private int marginLeft;

    public ViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The gap in pixels before every dot but the first. It applies to dots made afterwards.
     */
    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    /**
     * Replaces the dots with num new ones, the first selected.
     */
    public void setIndicatorViewNum(int num) {
        removeAllViews();
        for (int i = 0; i < num; i++) {
            View dot = LayoutInflater.from(getContext()).inflate(R.layout.item_dots, this, false);
            if (i > 0) {
                ((LayoutParams) dot.getLayoutParams()).leftMargin = marginLeft;
            }
            addView(dot);
        }
        setCurrentIndex(0);
    }

    public void setCurrentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).findViewById(R.id.dot_iv).setBackgroundResource(
                    i == index ? R.drawable.banner_select : R.drawable.banner_normal);
        }
    }
}
