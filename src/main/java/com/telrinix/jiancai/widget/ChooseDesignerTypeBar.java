/*
 * Implements a four-option tab bar that inflates choosedesignertype and makes the zonghe,
 * xiaoliang, pingfen and guanzhudu containers clickable. The selected option is marked by showing
 * its indicator view and setting the previous indicator to INVISIBLE. The field type (1 to 4) is
 * the only record of which indicator is shown, so each clickButton method relies on it to know
 * which indicator to hide. A tap selects and then notifies the listener, while setChooseType
 * selects silently. setViewGone can remove an option from the row.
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

public class ChooseDesignerTypeBar extends LinearLayout implements View.OnClickListener{
    /**
     * Starting at 1 means only the zonghe indicator is treated as shown, since each switch hides
     * just the indicator matching type; any other indicator visible from the layout would stay
     * visible.
     */
    private int type=1;
    private OnChooseMallListener listener;

    TextView zonghetype;
    LinearLayout zonghe;
    TextView xiaoliangtype;
    LinearLayout xiaoliang;
    TextView pingfentype;
    LinearLayout pingfen;
    TextView guanzhudutype;
    LinearLayout guanzhudu;
    View zongheView;
    View xiaoliangView;

    public ChooseDesignerTypeBar(Context context) {
        super(context);
        initView(context);
    }
    public ChooseDesignerTypeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public ChooseDesignerTypeBar(Context context, @Nullable AttributeSet attrs,
                                 int
                                     defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Runs from every constructor; all looked-up ids must exist in the layout, and only the four
     * containers receive this click handler.
     */
    void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.choosedesignertype, this,
                true);
        zonghetype=findViewById(R.id.zonghetype);
        zonghe=findViewById(R.id.zonghe);
        xiaoliangtype=findViewById(R.id.xiaoliangtype);
        xiaoliang=findViewById(R.id.xiaoliang);
        pingfentype=findViewById(R.id.pingfentype);
        pingfen=findViewById(R.id.pingfen);
        guanzhudutype=findViewById(R.id.guanzhudutype);
        guanzhudu=findViewById(R.id.guanzhudu);

        zongheView=findViewById(R.id.zonghe_view);
        xiaoliangView=findViewById(R.id.xiaoliang_view);
        pinfenView=findViewById(R.id.pinfen_view);
        guanzhuView=findViewById(R.id.guanzhu_view);
        zonghe.setOnClickListener(this);
        xiaoliang.setOnClickListener(this);
        pingfen.setOnClickListener(this);
        guanzhudu.setOnClickListener(this);

    }
    /**
     * Declared after initView but ordinary instance fields, so initView assigns them like the
     * other indicators.
     */
    View pinfenView;
    View guanzhuView;


    /**
     * GONE takes the option out of the layout, so the remaining options can use its space; 1 to 4
     * map to the options in order, other values are ignored, and type is not changed, so a hidden
     * option can still be the selected one.
     */
    public void setViewGone(int i){

        if (i==1){
            zonghe.setVisibility(GONE);
        }else if (i==2){
            xiaoliang.setVisibility(GONE);
        }else if (i==3){
            pingfen.setVisibility(GONE);
        }else  if (i==4){
            guanzhudu.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // When the tapped option is already selected, clickButton does nothing, but the listener
        // is still called with the unchanged type.
        switch (view.getId()){
            case R.id.zonghe:
                clickButton1();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.xiaoliang:
                clickButton2();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.pingfen:
                clickButton3();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.guanzhudu:
                clickButton4();
                if (listener!=null){
                    listener.click(type);
                }
                break;
        }
    }


    /**
     * Out-of-range values are ignored, and no listener is called.
     */
    public void setChooseType(int type){
        if (type == 1){
            clickButton1();
        }else if (type==2){
            clickButton2();
        }else if (type==3){
            clickButton3();
        }else  if (type==4){
            clickButton4();
        }
    }

    /**
     * The guard makes a repeat selection a no-op; otherwise it shows this indicator, hides only
     * the previous one, and records 1. For example, from type 3, pinfenView becomes INVISIBLE and
     * zongheView VISIBLE. INVISIBLE keeps the indicator's space, so the row does not shift.
     */
    void clickButton1(){
        if (type!=1){
            zongheView.setVisibility(VISIBLE);

            if (type==2){
                xiaoliangView.setVisibility(INVISIBLE);

            }else if (type==3){
                pinfenView.setVisibility(INVISIBLE);

            }else if (type==4){
                guanzhuView.setVisibility(INVISIBLE);
            }
            type=1;
        }

    }

    /**
     * Same pattern for xiaoliang: hides whichever of the other three indicators type names, then
     * records 2.
     */
    void clickButton2(){
        if (type!=2){
            xiaoliangView.setVisibility(VISIBLE);

            if (type==1){
                zongheView.setVisibility(INVISIBLE);

            }else if (type==3){
                pinfenView.setVisibility(INVISIBLE);

            }else if (type==4){
                guanzhuView.setVisibility(INVISIBLE);
            }
            type=2;
        }
    }
    /**
     * Same pattern for pingfen, recording 3.
     */
    void clickButton3(){
        if (type!=3){


            pinfenView.setVisibility(VISIBLE);

            if (type==2){
                xiaoliangView.setVisibility(INVISIBLE);

            }else if (type==1){
                zongheView.setVisibility(INVISIBLE);

            }else if (type==4){
                guanzhuView.setVisibility(INVISIBLE);
            }

            type=3;
        }
    }

    /**
     * Same pattern for guanzhudu, recording 4.
     */
    void clickButton4(){
        if (type!=4){
            guanzhuView.setVisibility(VISIBLE);


            if (type==2){
                xiaoliangView.setVisibility(INVISIBLE);

            }else if (type==3){
                pinfenView.setVisibility(INVISIBLE);

            }else if (type==1){
                zongheView.setVisibility(INVISIBLE);

            }
            type=4;



        }
    }

    /**
     * click receives 1 to 4 in the order zonghe, xiaoliang, pingfen, guanzhudu.
     */
    public interface  OnChooseMallListener{
        void click(int type);
    }

    public OnChooseMallListener getListener() {
        return listener;
    }

    public void setListener(OnChooseMallListener listener) {
        this.listener = listener;
    }

}
