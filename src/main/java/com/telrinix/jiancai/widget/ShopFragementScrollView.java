package com.telrinix.jiancai.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shop home scroll view. Through StopCall it reports 1 while within 100dp of the top and 2
 * once scrolled past it, as AllProductFragementScrollView does.
 */
public class ShopFragementScrollView extends AllProductFragementScrollView {

    public ShopFragementScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
