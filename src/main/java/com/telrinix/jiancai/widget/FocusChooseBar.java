/*
 * Inflates a row of four tab labels and numbers them 1 to 4 in array order. A tap recolours the
 * tabs through setChooseType, then passes the same number to the listener if one is set. Calling
 * setChooseType directly changes only the colours. No tab is coloured as chosen until one is
 * tapped or set.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrinix.jiancai.R;

/**
 * The four tabs of the follows screen: 1 products, 2 shops, 3 designers, 4 content. The chosen
 * tab is in button_onclick and the others in button_onclick_text.
 */
public class FocusChooseBar extends LinearLayout implements View.OnClickListener {
    private OnChooseMallListener listener;
    /**
     * The array order gives the numbers used by setChooseType and the listener: index 0 is type 1.
     */
    TextView[] tabs;

    public FocusChooseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.focus_choose_bar, this, true);
        tabs = new TextView[]{findViewById(R.id.focus_tab_product), findViewById(R.id.focus_tab_shop),
                findViewById(R.id.focus_tab_designer), findViewById(R.id.focus_tab_content)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                // For example, tapping the third tab (index 2) colours it as chosen and reports 3.
                setChooseType(i + 1);
                if (listener != null) {
                    listener.click(i + 1);
                }
            }
        }
    }

    /**
     * Chooses tab 1 to 4 without notifying the listener. Other values are ignored.
     */
    public void setChooseType(int type) {
        // A type of 0 or 5 would index outside the array, so the colours are left unchanged.
        if (type < 1 || type > tabs.length) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == type - 1 ? R.color.button_onclick : R.color.button_onclick_text));
        }
    }

    public interface OnChooseMallListener {
        void click(int type);
    }

    public void setListener(OnChooseMallListener listener) {
        this.listener = listener;
    }
}
