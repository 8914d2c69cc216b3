package com.telrinix.jiancai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrinix.jiancai.R;

/**
 * The bar over a shop's products: four sort tabs (1 general, 2 sales, 3 new, 4 price) and an icon
 * that switches the list between 1 rows and 2 cards. The chosen tab is in button_onclick and the
 * others in button_onclick_text; the icon shows the current look, cards at the start.
 */
public class ShopProductChooseBar extends LinearLayout implements View.OnClickListener {
    private int chooseType = 2;
    private OnChooseMallListener listener;
    private OnChooseTypeListener chooseTypeListener;
    TextView[] tabs;
    ImageView chooseIv;

    public ShopProductChooseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.shop_product_choose_bar, this, true);
        tabs = new TextView[]{findViewById(R.id.shop_bar_zonghe), findViewById(R.id.shop_bar_sale),
                findViewById(R.id.shop_bar_new), findViewById(R.id.shop_bar_price)};
        chooseIv = findViewById(R.id.shop_bar_iv);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        chooseIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == chooseIv) {
            setOnChooseIv(chooseType == 1 ? 2 : 1);
            if (chooseTypeListener != null) {
                chooseTypeListener.chooseClick(chooseType);
            }
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                setOnClickType(i + 1);
                if (listener != null) {
                    listener.click(i + 1);
                }
            }
        }
    }

    /**
     * Chooses sort tab 1 to 4 without notifying the listener. Other values are ignored.
     */
    public void setOnClickType(int type) {
        if (type < 1 || type > tabs.length) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == type - 1 ? R.color.button_onclick : R.color.button_onclick_text));
        }
    }

    /**
     * Shows look 1 (rows) or 2 (cards) without notifying the listener.
     */
    public void setOnChooseIv(int type) {
        chooseType = type;
        chooseIv.setImageResource(type == 1 ? R.mipmap.black_listview_icon : R.mipmap.black_gridview_icon);
    }

    public interface OnChooseMallListener {
        void click(int type);
    }

    public interface OnChooseTypeListener {
        void chooseClick(int type);
    }

    public void setListener(OnChooseMallListener listener) {
        this.listener = listener;
    }

    public void setChooseTypeListener(OnChooseTypeListener chooseTypeListener) {
        this.chooseTypeListener = chooseTypeListener;
    }
}
