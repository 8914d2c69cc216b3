/*
 * Runs a card-flipping lottery. getData fetches the draw info, and setData shows the name, the
 * balance, the cost per flip and the rules, and lays out one face-down card per prize in the grid.
 * When a card is tapped and the cached balance covers the cost, drawLottery posts a draw and shows
 * a win or no-win dialog from the response. Every draw, whether it succeeds or fails, calls
 * getData again, so the screen shows the server's latest state. bean holds the most recent draw
 * info and is shared by the tap handler and setData.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.LotterFanpaiAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.LuckyDrawInfoBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LotteryFanpaiActivity extends BaseActivity {
    @BindView(R.id.goback)
    ImageView goback;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.card_gv)
    MyGridView cardGv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.can_use_ydd)
    TextView canUseYdd;
    @BindView(R.id.one_time_use)
    TextView oneTimeUse;
    @BindView(R.id.detail)
    TextView detail;

    /**
     * One card background URL per card. setData clears and refills this same list object, which
     * was handed to the adapter in initView, and then notifies the adapter.
     */
    List<String> list = new ArrayList<>();
    List<Double> rates = new ArrayList<>();
    LotterFanpaiAdapter adapter;
    /**
     * Replaced by bean.getPrizes() in setData, so it may become null when the server sends no
     * prizes.
     */
    List<Map<String, String>> prizes = new ArrayList<>();
    LuckyDrawInfoBean bean;

    @Override
    protected int getContentViewResId() {
        return R.layout.lottery_fanpai_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(View view) {
        adapter = new LotterFanpaiAdapter(list, this);
        cardGv.setAdapter(adapter);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LotteryFanpaiActivity.this,LotteryRecordActivity.class);
                // Passes type 2, the same value getData and drawLottery send.
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        cardGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The balance check uses the last fetched bean. The tapped position is not used;
                // the outcome comes only from the server's draw response.
                if(bean.getYdd() >= bean.getConsumeYdd()){
                    drawLottery();
                }else{
                    Toast.makeText(LotteryFanpaiActivity.this,"羊豆豆不足！",Toast.LENGTH_LONG).show();
                }

            }
        });
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * A type of 1 shows the win background and the prize name; any other value shows the no-win
     * layout. The image loads only for a non-empty url, so on a loss the layout's own image stays.
     */
    void lotteryDialog(int type,String url,String name){
        View contentView = getLayoutInflater().inflate(R.layout.lotter_fanpai_dialog, null);
        ImageView cancle_btn = contentView.findViewById(R.id.cancle_btn);
        LinearLayout lotter_dialog_bg = contentView.findViewById(R.id.lotter_dialog_bg);
        TextView text = contentView.findViewById(R.id.text);
        ImageView lottery_ic = contentView.findViewById(R.id.lottery_ic);

        if(type == 1){
            //中奖
            lotter_dialog_bg.setBackgroundResource(R.mipmap.lottery_dialog2);
            text.setText("恭喜您，抽奖中" + name);
        }else{
            //没中奖
            lotter_dialog_bg.setBackgroundResource(R.mipmap.lotter_dialog1);
            text.setText("很遗憾，没有中奖哦");
        }
        if(!StringUtils.isEmpty(url)){
            Glide.with(this).load(url).into(lottery_ic);
        }

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Wrapping the content and making the window transparent lets the dialog take the layout's
        // size and show its own background image instead of the default dialog frame.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置window背景
        window.setAttributes(params);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void setData(){
        // Both lists are emptied before refilling, because getData runs again after each draw.
        prizes.clear();
        list.clear();
        String name = bean.getName();
        String bgCardImage = bean.getBgCardImage();
        int consumeYdd = bean.getConsumeYdd();
        String rulesText = bean.getRulesText();
        int ydd = bean.getYdd();
        prizes = bean.getPrizes();
        if(!StringUtils.isEmpty(name)){
            this.name.setText(name);
        }
        canUseYdd.setText("可用" + ydd + "颗羊豆豆");
        oneTimeUse.setText("翻卡一次消耗" + consumeYdd + "颗");
        if(!StringUtils.isEmpty(rulesText)){
            detail.setText(rulesText);
        }
        // One card per prize: with 6 prizes the grid gets 6 cards, all showing bgCardImage.
        if(prizes != null && prizes.size() > 0){
            for(int i = 0; i < prizes.size(); i++){
                list.add(bgCardImage);
                // Each prize gets an equal share, for example 1/4 = 0.25 when there are four
                // prizes.
                double rate =  1 / (double) prizes.size();
                rates.add(rate);
            }
        }

        adapter.notifyDataSetChanged();

    }

    void getData(){
        Map<String, String> para = new HashMap<>();
        // The same map is given both to NetUtils.getRetrofit and to getLuckyDrawInfo as the
        // request parameters.
        para.put("type","2");
        Retrofit retrofit = NetUtils.getRetrofit(para);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<LuckyDrawInfoBean>> call = getRequest_interface.getLuckyDrawInfo(para);
        call.enqueue(new Callback<BaseBean<LuckyDrawInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<LuckyDrawInfoBean>> call, Response<BaseBean<LuckyDrawInfoBean>> response) {
                // A null parse result or null data leaves the screen as it was; setData runs only
                // with fresh data.
                BaseBean<LuckyDrawInfoBean> baseBean = NetUtils.parseData(response, LotteryFanpaiActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        bean = baseBean.getData();
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<LuckyDrawInfoBean>> call, Throwable t) {

            }
        });
    }

    int getPrizeForRule(List<Double> rates) {
        Random rand = new Random();

        int scale = 10000;
        int roller = rand.nextInt(scale);//随机数，判定落在哪一个数值里面
        for (int i = 0; i < rates.size(); i++) {
            if (getRateIndex(rates.get(i), roller)) {
                return i;
            }
        }
        return -1;
    }

    boolean getRateIndex(double rate, int roller) {
        return roller < rate * 10000;
    }

    /**
     * Posts a draw with the same type '2'. Non-null data means a win, and its map supplies 'image'
     * and 'name'. A body with null data means no win, and a null parse result shows no dialog.
     */
    void drawLottery(){
        Map<String, String> para = new HashMap<>();
        para.put("type","2");
        Retrofit retrofit = NetUtils.getRetrofit(para);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String,String>>> call = postRequest_interface.luckyDraw(para);
        call.enqueue(new Callback<BaseBean<Map<String,String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {
                BaseBean<Map<String,String>> baseBean = NetUtils.parseData(response, LotteryFanpaiActivity.this, "");
                if (baseBean != null && baseBean.getData() != null) {
                    Map<String,String> map = baseBean.getData();
                    lotteryDialog(1,map.get("image"),map.get("name"));
                }else if (baseBean != null) {
                    //没中奖
                    lotteryDialog(2,null,null);
                }
                // Reloads the draw info after every draw so the balance and cards shown are the
                // server's.
                getData();
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable t) {
                // On a network failure the user sees a retry toast, and the draw info is still
                // reloaded so the balance is not left stale.
                Toast.makeText(LotteryFanpaiActivity.this,"抽奖失败，请重试",Toast.LENGTH_LONG).show();
                getData();
            }
        });
    }
}
