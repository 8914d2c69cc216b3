/*
 * Segmented four-tab bar built from R.layout.choose_split_order_type, in which each TextView is
 * its own click target. Selecting a tab, by a tap or through setChooseType, runs one of the
 * clickButtonN methods; each of them restyles all four tabs and stores the tab's code, 1 to 4, in
 * type. Taps also report that code to the listener. The end tabs switch between two rounded
 * drawables each, while the two middle tabs switch between plain colour backgrounds.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrinix.jiancai.R;

public class ChooseSplitOrderBar extends LinearLayout implements View.OnClickListener {

    TextView all;
    TextView waiting_jiesuan;
    TextView jiesuan;
    TextView shixiao;

    /**
     * No tab is restyled at construction, so the bar keeps the look from the layout until
     * setChooseType or a tap runs a clickButton method.
     */
    private int type = 1;//1 全部 2 待结算 3 结算成功 4 失效
    private OnChooseMallListener listener;

    public ChooseSplitOrderBar(Context context) {
        super(context);
        initView(context);
    }

    public ChooseSplitOrderBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseSplitOrderBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context) {
        // Inflates into this bar; all four ids must be in the layout because each found view gets
        // a click listener straight away.
        LayoutInflater.from(context).inflate(R.layout.choose_split_order_type, this, true);
        all = findViewById(R.id.all);
        waiting_jiesuan = findViewById(R.id.waiting_jiesuan);
        jiesuan = findViewById(R.id.jiesuan);
        shixiao = findViewById(R.id.shixiao);

        all.setOnClickListener(this);
        waiting_jiesuan.setOnClickListener(this);
        jiesuan.setOnClickListener(this);
        shixiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener hears every tap, including one on the tab already selected, since each
        // clickButton method always restyles and rewrites type before it is read here.
        switch (v.getId()) {
            case R.id.all:
                clickButton1();
                if (listener != null) {
                    listener.click(type);
                }
                break;
            case R.id.waiting_jiesuan:
                clickButton2();
                if (listener != null) {
                    listener.click(type);
                }
                break;
            case R.id.jiesuan:
                clickButton3();
                if (listener != null) {
                    listener.click(type);
                }
                break;
            case R.id.shixiao:
                clickButton4();
                if (listener != null) {
                    listener.click(type);
                }
                break;
        }
    }

    /**
     * 选择菜单
     *
     * @param chooseType 1 全部 2 待结算 3 结算成功 4 失效
     */
    public void setChooseType(int chooseType) {
        // Same restyling as a tap, but the listener is not called; other values leave the bar
        // unchanged.
        if (chooseType == 1) {
            clickButton1();
        } else if (chooseType == 2) {
            clickButton2();
        } else if (chooseType == 3) {
            clickButton3();
        } else if (chooseType == 4) {
            clickButton4();
        }
    }

    /**
     * 选中第1个
     */
    void clickButton1() {

        // Every selection method writes all four tabs, so the outcome never depends on which tab
        // was selected before; the chosen tab gets white text and the others blue_text2.
        all.setTextColor(getResources().getColor(R.color.white));
        // The first tab's background is buttonblueleftround when chosen and buttonblueleftround1
        // otherwise.
        all.setBackgroundResource(R.drawable.buttonblueleftround);

        waiting_jiesuan.setTextColor(getResources().getColor(R.color.blue_text2));
        waiting_jiesuan.setBackgroundResource(R.color.white);

        jiesuan.setTextColor(getResources().getColor(R.color.blue_text2));
        jiesuan.setBackgroundResource(R.color.white);

        shixiao.setTextColor(getResources().getColor(R.color.blue_text2));
        // The last tab alternates between buttonbluerightround when chosen and
        // buttonbluerightround2 otherwise.
        shixiao.setBackgroundResource(R.drawable.buttonbluerightround2);

        type = 1;
    }

    /**
     * 选中第二个
     */
    void clickButton2() {
        all.setTextColor(getResources().getColor(R.color.blue_text2));
        all.setBackgroundResource(R.drawable.buttonblueleftround1);

        waiting_jiesuan.setTextColor(getResources().getColor(R.color.white));
        // Middle tabs take a colour resource as background, blue_text2 when chosen and white
        // otherwise, so they have no rounded ends.
        waiting_jiesuan.setBackgroundResource(R.color.blue_text2);

        jiesuan.setTextColor(getResources().getColor(R.color.blue_text2));
        jiesuan.setBackgroundResource(R.color.white);

        shixiao.setTextColor(getResources().getColor(R.color.blue_text2));
        shixiao.setBackgroundResource(R.drawable.buttonbluerightround2);
        // type is written last, and onClick reads it right after this returns to notify the
        // listener.
        type = 2;
    }

    /**
     * 选中第3个
     */
    void clickButton3() {

        all.setTextColor(getResources().getColor(R.color.blue_text2));
        all.setBackgroundResource(R.drawable.buttonblueleftround1);

        waiting_jiesuan.setTextColor(getResources().getColor(R.color.blue_text2));
        waiting_jiesuan.setBackgroundResource(R.color.white);

        jiesuan.setTextColor(getResources().getColor(R.color.white));
        jiesuan.setBackgroundResource(R.color.blue_text2);

        shixiao.setTextColor(getResources().getColor(R.color.blue_text2));
        shixiao.setBackgroundResource(R.drawable.buttonbluerightround2);

        type = 3;
    }

    /**
     * 选中第4个
     */
    void clickButton4() {

        all.setTextColor(getResources().getColor(R.color.blue_text2));
        all.setBackgroundResource(R.drawable.buttonblueleftround1);

        waiting_jiesuan.setTextColor(getResources().getColor(R.color.blue_text2));
        waiting_jiesuan.setBackgroundResource(R.color.white);

        jiesuan.setTextColor(getResources().getColor(R.color.blue_text2));
        jiesuan.setBackgroundResource(R.color.white);

        shixiao.setTextColor(getResources().getColor(R.color.white));
        shixiao.setBackgroundResource(R.drawable.buttonbluerightround);

        type = 4;
    }

    /**
     * A separate nested type from the one in ChooseShopTypeBar despite the same name; the codes it
     * receives are the 1 to 4 values set by the clickButton methods.
     */
    public interface OnChooseMallListener {
        //点击事件
        void click(int type); //1 全部 2 待结算 3 结算成功 4 失效
    }

    public OnChooseMallListener getListener() {
        return listener;
    }

    /**
     * Null disables notifications, since onClick checks for it.
     */
    public void setListener(OnChooseMallListener listener) {
        this.listener = listener;
    }
}
