/*
 * Runs a prize-wheel draw. initView sets the title by draw type and requests draw info; setData
 * fills the wheel with prize names, or hides the wheel, its background and the start button when
 * there are no prizes. A tap on start checks that info has loaded, that no draw is pending and
 * that the wheel is idle, then compares the balance with the cost before posting the draw. The
 * draw response is matched by id to a wheel index, the wheel is spun to it, draw info is reloaded,
 * and after 700 ms a Timer posts a message so the Handler shows the prize dialog on the main
 * thread.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.lucky.view.LuckyPanView;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.LuckyDrawInfoBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckTestActivity extends BaseActivity {
    private LuckyPanView mLuckyPanView;
    private ImageView mStartBtn;
    @BindView(R.id.rules)
    TextView rules;
    @BindView(R.id.bg6)
    ImageView bg6;
    List<Double> mlist = new ArrayList<>();
    int[] mImgs = new int[]{R.mipmap.ic_lottery, R.mipmap.ic_lottery, R.mipmap.ic_lottery, R.mipmap.ic_lottery, R.mipmap.ic_lottery, R.mipmap.ic_lottery, R.mipmap.ic_lottery};
    //区分不同的幸运大抽奖
    int type = 0;
    /**
     * Latest draw info from the server; it stays null until the first getData response, and the
     * start button ignores taps until then.
     */
    LuckyDrawInfoBean bean;
    List<String> imags = new ArrayList<>();
    List<String> names = new ArrayList<>();
    List<Bitmap> bitmaps = new ArrayList<>();
    //卡片数组
    List<Map<String,String>> prizes=new ArrayList<>();
    //中奖卡片
    Map<String ,String> prize;
    //抽奖请求进行中
    boolean drawing;
    /**
     * Timer of the most recent dialog schedule, kept so onDestroy can cancel it; each draw
     * replaces it.
     */
    Timer dialogTimer;




    @Override
    protected void initView(View rootView) {
        changeColor(R.color.white, null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(LuckTestActivity.this, true, R.color.white);
        editLeft(R.mipmap.back);
        // A missing extra gives 0; only 1 selects the big-draw title. The same value is sent to
        // the server and passed on to the record screen.
        type = getIntent().getIntExtra("type", 0);
        editeTitleAndColor(type == 1 ? "幸运大抽奖" : "每日抽奖", R.color.button_onclick_text);
        editRightColor("获奖记录",R.color.button_onclick_text);

        mLuckyPanView = findViewById(R.id.id_luckypan);
        mStartBtn = findViewById(R.id.id_start_btn);



        getData();
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps before info has loaded, while a draw request is pending or while
                // the wheel is turning, so one tap leads to at most one draw request.
                if (bean == null || drawing || mLuckyPanView.isStart()) {
                    return;
                }
                // An equal balance is enough: e.g. ydd 10 with consumeYdd 10 still draws.
                if (bean.getYdd() >= bean.getConsumeYdd()) {
                    drawLottery();
                } else {
                    Toast.makeText(LuckTestActivity.this, "羊豆豆不足！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 中奖提示弹窗
     * @param type 1为中奖，其他为未中奖
     * @param img 中奖卡片图片
     * @param name 奖品名称
     */
    void lotteryDialog(int type,String img,String name){
        View view =getLayoutInflater().inflate(R.layout.lotter_fanpai_dialog,null);
        ImageView cancle_btn = view.findViewById(R.id.cancle_btn);
        LinearLayout bg = view.findViewById(R.id.lotter_dialog_bg);
        TextView text = view.findViewById(R.id.text);
        ImageView lottery_ic = view.findViewById(R.id.lottery_ic);
        // Only type 1 shows the win background and the prize name; the handler below always passes
        // 1.
        if(type==1){
            bg.setBackgroundResource(R.mipmap.lottery_dialog2);
            text.setText("恭喜您，抽奖中"+name);
        }else{
            bg.setBackgroundResource(R.mipmap.lotter_dialog1);
            text.setText("很遗憾，没有中奖哦");
        }
        // The prize image is loaded only for a non-empty URL; otherwise lottery_ic keeps whatever
        // the layout gives it.
        if(!StringUtils.isEmpty(img)){
            Glide.with(this).load(img).into(lottery_ic);
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A wrap-content size and a transparent window background leave the inflated layout's own
        // background image as the dialog's visible frame.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }






    @Override
    protected void onRightClickAction() {
        Intent intent = new Intent(this, LotteryRecordActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.lucky_test_activity;
    }


    void setData() {
        String rulesText = bean.getRulesText();
        if (!StringUtils.isEmpty(rulesText)) {
            rules.setText(rulesText);
        }
        // Replaces the prize list that drawLottery later searches by id; names are rebuilt in the
        // same order, so an index found there points to the same prize on the wheel.
        prizes = bean.getPrizes();
        names.clear();
        if (prizes != null && prizes.size() > 0) {
            mLuckyPanView.setVisibility(View.VISIBLE);
            bg6.setVisibility(View.VISIBLE);
            mStartBtn.setVisibility(View.VISIBLE);
            for (int i = 0; i < prizes.size(); i++) {
                names.add(prizes.get(i).get("name"));
            }
            mLuckyPanView.setNames(names);

        }else{
            mLuckyPanView.setVisibility(View.GONE);
            bg6.setVisibility(View.GONE);
            mStartBtn.setVisibility(View.GONE);
        }

    }

    /**
     * 获取抽奖信息
     */
    void getData() {


        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class)
                .getLuckyDrawInfo(map).enqueue(new Callback<BaseBean<LuckyDrawInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<LuckyDrawInfoBean>> call, Response<BaseBean<LuckyDrawInfoBean>> response) {
                BaseBean<LuckyDrawInfoBean> baseBean = NetUtils.parseData(response, LuckTestActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        bean = baseBean.getData();
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<LuckyDrawInfoBean>> call, Throwable t) {
                Toast.makeText(LuckTestActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 抽奖
     */
    void drawLottery() {
        // Set before sending and cleared in both callbacks, blocking further taps while the
        // request is in flight.
        drawing = true;
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class)
                .luckyDraw(map).enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                drawing = false;
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, LuckTestActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        prize = baseBean.getData();
                        String prizeId =prize.get("id");
                        Logger.d("Test","id"+prizeId);
                        // Linear search for the returned prize id in the current prize list; if
                        // nothing matches, no spin, reload or dialog follows.
                        for(int i=0;i<prizes.size();i++){
                            String id =prizes.get(i).get("id");
                            if(id.equals(prizeId)){
                                startLottery(i,prize.get("image"),prize.get("name"));
                                // Reloads draw info so that the balance and cost in bean are fresh
                                // for the next tap's check.
                                getData();
                                break;
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                drawing = false;
                Toast.makeText(LuckTestActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 开奖
     * @param i 中奖卡片的位置
     */
    void startLottery( int i,String img,String name) {


        // Does nothing if the wheel is already running.
        if (!mLuckyPanView.isStart()) {

            mStartBtn.setImageResource(R.mipmap.start);
            Logger.d("Test", "lucknum" + i);

            mLuckyPanView.luckyStart(i);

            // Right after luckyStart, a false isShouldEnd ends the wheel and schedules the dialog;
            // when it is true, this method neither ends the wheel nor shows a dialog.
            if (!mLuckyPanView.isShouldEnd()) {
                mStartBtn.setImageResource(R.mipmap.start);
                mLuckyPanView.luckyEnd();
                showViewDialog(img,name);

            }

        }

    }
    void showViewDialog(String imag,String name){
        // A new Timer is made for each call; its task runs on the timer's own thread, so it only
        // posts a message and leaves the dialog to the handler.
        Timer timer = new Timer();
        dialogTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = 1;
                Map<String, String> map = new HashMap<>();
                map.put("img",imag);
                map.put("name",name);
                message.obj = map;
                handler.sendMessage(message);
                // Cancelling from inside the task ends the timer thread after this single run, 700
                // ms after scheduling.
                timer.cancel();
            }
        }, 700);
    }

    /**
     * Created as a field of the activity, so it uses the main thread's looper and handleMessage
     * may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // The map built in showViewDialog carries img and name; what 1 is the only
                    // case handled, and any other message is ignored.
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    Logger.d("Test", "进入弹窗");
                    lotteryDialog(1,map.get("img"),map.get("name"));

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer and drops messages still queued, so no dialog is opened on a
        // destroyed activity.
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        // Passing null removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
    }





}
