package com.telrinix.jiancai.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The outer scroll view of the paged screens. It reports hitting the scroll bound through
 * OnScrollToBottomListener, as AllProductFragementScrollView does.
 */
public class MyNetScollview extends AllProductFragementScrollView {

    public MyNetScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
