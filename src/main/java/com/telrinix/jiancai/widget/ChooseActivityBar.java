/*
 * Implements a three-option segmented toggle that inflates choose_activity_type into itself and
 * routes taps on the all, waiting and going TextViews to one click handler. Selecting an option
 * restyles all three views so that only the chosen one has white text on a filled background. The
 * choice is recorded in type as 1, 2 or 3. A user tap restyles first and then passes the new type
 * to the listener. setChooseType restyles without notifying anyone.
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

public class ChooseActivityBar extends LinearLayout implements View.OnClickListener{
    /**
     * Starts at 1, but the constructors apply no styling, so the look comes from the layout until
     * a click or setChooseType runs.
     */
    private int type=1;
    private OnChooseMallListener listener;
    TextView all;
    TextView waiting;
    TextView going;
    public ChooseActivityBar(Context context) {
        super(context);
        initView(context);
    }
    public ChooseActivityBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public ChooseActivityBar(Context context, @Nullable AttributeSet attrs,
                             int
                                     defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Called from every constructor; inflating with attach set to true makes the layout's views
     * children of this bar, so findViewById finds them here, and the layout must hold ids all,
     * waiting and going or the listener calls throw NullPointerException.
     */
    void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.choose_activity_type, this,
                true);
        all=findViewById(R.id.all);
        waiting=findViewById(R.id.waiting);
        going=findViewById(R.id.going);
        all.setOnClickListener(this);
        waiting.setOnClickListener(this);
        going.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Restyling is unconditional, so tapping the already chosen option still calls the
        // listener with the same type.
        switch (view.getId()){
            case R.id.all:
                clickButton1();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.waiting:
                clickButton2();
                if (listener!=null){
                    listener.click(type);
                }
                break;
            case R.id.going:
                clickButton3();
                if (listener!=null){
                    listener.click(type);
                }
                break;
        }
    }


    /**
     * Values other than 1, 2 or 3 leave both styling and type unchanged, and the listener is never
     * called here, so a programmatic choice does not echo back to the caller.
     */
    public void setChooseType(int type){
        if (type == 1){
            clickButton1();
        }else if (type==2){
            clickButton2();
        }else if (type==3){
            clickButton3();
        }
    }

    /**
     * Each clickButton method sets both color and background on all three views, so its result
     * does not depend on the previous choice; the outer options use left and right rounded
     * drawables, while the middle one uses a plain color.
     */
    void clickButton1(){
        all.setTextColor(getResources().getColor(R.color.white));
        all.setBackgroundResource(R.drawable.buttonblueleftround);
        waiting.setTextColor(getResources().getColor(R.color.blue_text2));
        waiting.setBackgroundResource(R.color.white);
        going.setTextColor(getResources().getColor(R.color.blue_text2));
        going.setBackgroundResource(R.drawable.buttonbluerightround2);
        type=1;
    }

    /**
     * Selects waiting: its background becomes blue_text2 with white text, and both outer options
     * switch to their unselected drawables.
     */
    void clickButton2(){
        all.setTextColor(getResources().getColor(R.color.blue_text2));
        all.setBackgroundResource(R.drawable.buttonblueleftround1);
        waiting.setTextColor(getResources().getColor(R.color.white));
        waiting.setBackgroundResource(R.color.blue_text2);
        going.setTextColor(getResources().getColor(R.color.blue_text2));
        going.setBackgroundResource(R.drawable.buttonbluerightround2);
        type=2;
    }
    /**
     * Selects going; compared with clickButton1, the roles of the two rounded ends are swapped.
     */
    void clickButton3(){
        all.setTextColor(getResources().getColor(R.color.blue_text2));
        all.setBackgroundResource(R.drawable.buttonblueleftround1);
        waiting.setTextColor(getResources().getColor(R.color.blue_text2));
        waiting.setBackgroundResource(R.color.white);
        going.setTextColor(getResources().getColor(R.color.white));
        going.setBackgroundResource(R.drawable.buttonbluerightround);
        type=3;
    }

    /**
     * click receives 1, 2 or 3 for all, waiting or going.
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
