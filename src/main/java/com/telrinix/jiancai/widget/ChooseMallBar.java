/*
 * Implements a five-option tab bar that inflates choosemalltype into itself and makes the pinpai,
 * haodian, rexiao, shipingou and zhibo containers clickable. Each container holds two TextViews
 * that are recolored together, one ending in "type" and one ending in "l". The selected option
 * gets button_onclick on both texts. The previously selected option falls back to
 * button_onclick_text for its type text and bottom_text for its l text. The field type (1 to 5)
 * records the selection, and only the previous option is reset, so type must always match what is
 * shown. Taps notify the listener, and setChooseType selects silently.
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

public class ChooseMallBar extends LinearLayout implements View.OnClickListener{
    /**
     * With type starting at 1, a first clickButton1 does nothing, so pinpai's selected colors must
     * come from the layout; choosing any other option first resets pinpai's two texts to the
     * unselected colors.
     */
    private int type=1;
    private OnChooseMallListener listener;

    /**
     * Each option has a LinearLayout that receives the click plus two TextViews recolored
     * together: the one ending in "type" and the one ending in "l".
     */
    TextView pinpaitype;
    TextView pinpail;
    LinearLayout pinpai;
    TextView haodiantype;
    TextView haodianl;
    LinearLayout haodian;
    TextView rexiaotype;
    TextView rexiaol;
    LinearLayout rexiao;
    TextView shipingoutype;
    TextView shipingoul;
    LinearLayout shipingou;
    TextView zhibotype;
    TextView zhibol;
    LinearLayout zhibo;

    public ChooseMallBar(Context context) {
        super(context);
        initView(context);
    }
    public ChooseMallBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public ChooseMallBar(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Called from every constructor; all fifteen ids must exist in the layout, or the later
     * setTextColor or setOnClickListener calls throw NullPointerException. Only the containers get
     * this click handler, and a tap on a child TextView reaches its container as long as that
     * TextView is not itself clickable.
     */
    void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.choosemalltype, this,
                true);
        pinpaitype=findViewById(R.id.pinpaitype);
        pinpail=findViewById(R.id.pinpail);
        pinpai=findViewById(R.id.pinpai);

        haodiantype=findViewById(R.id.haodiantype);
        haodianl=findViewById(R.id.haodianl);
        haodian=findViewById(R.id.haodian);

        rexiaotype=findViewById(R.id.rexiaotype);
        rexiaol=findViewById(R.id.rexiaol);
        rexiao=findViewById(R.id.rexiao);

        shipingoutype=findViewById(R.id.shipingoutype);
        shipingoul=findViewById(R.id.shipingoul);
        shipingou=findViewById(R.id.shipingou);
        zhibotype=findViewById(R.id.zhibotype);
        zhibol=findViewById(R.id.zhibol);
        zhibo=findViewById(R.id.zhibo);
        pinpai.setOnClickListener(this);
        haodian.setOnClickListener(this);
        rexiao.setOnClickListener(this);
        shipingou.setOnClickListener(this);
        zhibo.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Tapping the already selected option makes clickButton a no-op, but the listener is still
        // called with the same type.
        switch (view.getId()){
            case R.id.pinpai:
                clickButton1();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.haodian:
                clickButton2();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.rexiao:
                clickButton3();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.shipingou:
                clickButton4();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.zhibo:
                clickButton5();
                if (listener!=null){
                    listener.click(type);
                }
                break;
        }
    }


    /**
     * Values outside 1 to 5 are ignored, and the listener is never called, so programmatic
     * selection does not echo back.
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
        }else if (type==5){
            clickButton5();

        }
    }

    /**
     * A repeat call is a no-op; otherwise it highlights both pinpai texts, resets only the option
     * type names, and records 1. For example, from type 4, shipingoutype turns
     * button_onclick_text, shipingoul turns bottom_text, and both pinpai texts turn
     * button_onclick. The two unselected texts of an option use different colors.
     */
    void clickButton1(){
        if (type!=1){
            pinpaitype.setTextColor(getResources().getColor(R.color.button_onclick));
            pinpail.setTextColor(getResources().getColor(R.color.button_onclick));

            if (type==2){
                haodiantype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                haodianl.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==3){
                rexiaotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                rexiaol.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==4){
                shipingoutype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                shipingoul.setTextColor(getResources().getColor(R.color.bottom_text));
            }else

                if (type==5){
                zhibotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                zhibol.setTextColor(getResources().getColor(R.color.bottom_text));

            }
            type=1;
        }

    }

    /**
     * Selects haodian; its branches reset whichever of the other four options is current, then
     * record 2.
     */
    void clickButton2(){
        if (type!=2){
            haodiantype.setTextColor(getResources().getColor(R.color.button_onclick));
            haodianl.setTextColor(getResources().getColor(R.color.button_onclick));

            if (type==1){
                pinpaitype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                pinpail.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==3){
                rexiaotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                rexiaol.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==4){
                shipingoutype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                shipingoul.setTextColor(getResources().getColor(R.color.bottom_text));
            }else

                if (type==5){
                zhibotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                zhibol.setTextColor(getResources().getColor(R.color.bottom_text));

            }
            type=2;
        }
    }
    /**
     * Selects rexiao the same way, recording 3; the branch order differs, but each earlier type
     * still has exactly one matching reset.
     */
    void clickButton3(){
        if (type!=3){
            rexiaotype.setTextColor(getResources().getColor(R.color.button_onclick));
            rexiaol.setTextColor(getResources().getColor(R.color.button_onclick));

            if (type==2){
                haodiantype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                haodianl.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==1){
                pinpaitype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                pinpail.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==4){
                shipingoutype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                shipingoul.setTextColor(getResources().getColor(R.color.bottom_text));
            }else

            if (type==5){
                zhibotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                zhibol.setTextColor(getResources().getColor(R.color.bottom_text));

            }
            type=3;
        }
    }

    /**
     * Selects shipingou, recording 4.
     */
    void clickButton4(){
        if (type!=4){
            shipingoutype.setTextColor(getResources().getColor(R.color.button_onclick));
            shipingoul.setTextColor(getResources().getColor(R.color.button_onclick));

            if (type==2){
                haodiantype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                haodianl.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==3){
                rexiaotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                rexiaol.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==1){
                pinpaitype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                pinpail.setTextColor(getResources().getColor(R.color.bottom_text));

            }else

            if (type==5){
                zhibotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                zhibol.setTextColor(getResources().getColor(R.color.bottom_text));

            }
            type=4;
        }
    }

    /**
     * Selects zhibo, recording 5; the reset branches cover types 1 to 4.
     */
    void clickButton5(){
        if (type!=5){
            zhibotype.setTextColor(getResources().getColor(R.color.button_onclick));
            zhibol.setTextColor(getResources().getColor(R.color.button_onclick));

            if (type==2){
                haodiantype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                haodianl.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==3){
                rexiaotype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                rexiaol.setTextColor(getResources().getColor(R.color.bottom_text));

            }else if (type==4){
                shipingoutype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                shipingoul.setTextColor(getResources().getColor(R.color.bottom_text));
            }else

            if (type==1){
                pinpaitype.setTextColor(getResources().getColor(R.color.button_onclick_text));
                pinpail.setTextColor(getResources().getColor(R.color.bottom_text));

            }
            type=5;
        }
    }

    /**
     * click receives 1 to 5 in the order pinpai, haodian, rexiao, shipingou, zhibo.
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
