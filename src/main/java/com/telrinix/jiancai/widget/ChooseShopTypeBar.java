/*
 * Four-option selector bar that inflates R.layout.chooseshoptype and keeps the selected option's
 * code, 1 to 4, in type. A tap on an option's LinearLayout container goes through onClick to the
 * matching clickButtonN, which recolours the old and new option labels and updates type; the
 * listener then receives the resulting type. setChooseType runs the same recolouring without
 * notifying the listener, so callers can preselect an option silently. setViewGone hides a whole
 * option container by the same 1 to 4 code.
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

public class ChooseShopTypeBar extends LinearLayout implements View.OnClickListener {

    /**
     * Each option pairs a TextView label, whose text colour marks the selection, with the
     * LinearLayout that receives clicks and can be hidden.
     */
    TextView zonghetype;
    LinearLayout zonghe;
    TextView xiaoliangtype;
    LinearLayout xiaoliang;
    TextView pingfentype;
    LinearLayout pingfen;
    TextView guanzhudutype;
    LinearLayout guanzhudu;

    //记录选中的view位置
    private int type; //1  综合   2 销量  3 评分  4 关注度

    /**
     * Optional; onClick checks it for null, so taps still change the selection when no listener is
     * set.
     */
    private OnChooseMallListener listener;

    public ChooseShopTypeBar(Context context) {
        super(context);
        // Starting at 1 makes the first option count as selected, so clickButton1 does nothing
        // until another option has been chosen.
        type = 1;
        initView(context);
    }

    public ChooseShopTypeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        type = 1;
        initView(context);
    }

    public ChooseShopTypeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        type = 1;
        initView(context);
    }

    void initView(Context context) {
        // Attaching to this bar makes the findViewById calls below search the inflated children;
        // every id must be in that layout, because each found container gets a click listener
        // straight away.
        LayoutInflater.from(context).inflate(R.layout.chooseshoptype, this, true);
        zonghetype = findViewById(R.id.zonghetype);
        zonghe = findViewById(R.id.zonghe);
        xiaoliangtype = findViewById(R.id.xiaoliangtype);
        xiaoliang = findViewById(R.id.xiaoliang);
        pingfentype = findViewById(R.id.pingfentype);
        pingfen = findViewById(R.id.pingfen);
        guanzhudutype = findViewById(R.id.guanzhudutype);
        guanzhudu = findViewById(R.id.guanzhudu);

        zonghe.setOnClickListener(this);
        xiaoliang.setOnClickListener(this);
        pingfen.setOnClickListener(this);
        guanzhudu.setOnClickListener(this);
    }

    /**
     * 隐藏对应类型的view
     *
     * @param v 1  综合   2 销量  3 评分  4 关注度
     */
    public void setViewGone(int v) {
        // Codes outside 1 to 4 are ignored. Hiding removes both label and click target but leaves
        // type unchanged, so a hidden option can still be the selected one, and nothing in this
        // class makes it visible again.
        if (v == 1) {
            zonghe.setVisibility(GONE);
        } else if (v == 2) {
            xiaoliang.setVisibility(GONE);
        } else if (v == 3) {
            pingfen.setVisibility(GONE);
        } else if (v == 4) {
            guanzhudu.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cases match container ids, not label ids. The listener is called even when the
        // tapped option is already selected: clickButtonN then leaves type as it is and type is
        // reported anyway, e.g. tapping xiaoliang twice sends 2 both times.
        switch (v.getId()) {
            case R.id.zonghe:
                clickButton1();
                if (listener != null) {
                    listener.click(type);
                }
                break;
            case R.id.xiaoliang:
                clickButton2();
                if (listener != null) {
                    listener.click(type);
                }
                break;
            case R.id.pingfen:
                clickButton3();
                if (listener != null) {
                    listener.click(type);
                }
                break;
            case R.id.guanzhudu:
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
     * @param chooseType 1  综合   2 销量  3 评分  4 关注度
     */
    public void setChooseType(int chooseType) {
        // Unlike onClick this never calls the listener; any value outside 1 to 4 changes nothing.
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
        // The guard skips all work when this option is already selected. Only the label of the
        // previous selection, found through the old type, is reset to button_onclick_text, so the
        // colours stay right only while type matches what is on screen.
        if (type != 1) {
            zonghetype.setTextColor(getResources().getColor(R.color.button_onclick));
            if (type == 2) {
                xiaoliangtype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 3) {
                pingfentype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 4) {
                guanzhudutype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }
            // type must be written after the reset branch above, because that branch reads the old
            // value.
            type = 1;
        }
    }

    /**
     * 选中第二个
     */
    void clickButton2() {
        // Same pattern, e.g. going from type 3 to 2 colours xiaoliangtype with button_onclick,
        // resets pingfentype to button_onclick_text, then stores 2.
        if (type != 2) {
            xiaoliangtype.setTextColor(getResources().getColor(R.color.button_onclick));
            if (type == 1) {
                zonghetype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 3) {
                pingfentype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 4) {
                guanzhudutype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }
            type = 2;
        }
    }

    /**
     * 选中第3个
     */
    void clickButton3() {
        if (type != 3) {
            pingfentype.setTextColor(getResources().getColor(R.color.button_onclick));
            if (type == 2) {
                xiaoliangtype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 1) {
                zonghetype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 4) {
                guanzhudutype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }
            type = 3;
        }
    }

    /**
     * 选中第4个
     */
    void clickButton4() {
        if (type != 4) {
            guanzhudutype.setTextColor(getResources().getColor(R.color.button_onclick));
            if (type == 2) {
                xiaoliangtype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 3) {
                pingfentype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            } else if (type == 1) {
                zonghetype.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }
            type = 4;
        }
    }

    /**
     * Receives, for user taps only, the 1 to 4 code that is selected after the tap.
     */
    public interface OnChooseMallListener {
        //点击事件
        void click(int type); //1  综合   2 销量  3 评分  4 关注度
    }

    public OnChooseMallListener getListener() {
        return listener;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(OnChooseMallListener listener) {
        this.listener = listener;
    }
}
