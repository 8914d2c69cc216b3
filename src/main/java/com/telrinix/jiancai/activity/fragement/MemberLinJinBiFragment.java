/*
 * Shows a seven-day sign-in strip and a task list for earning the store currency, whose display
 * name comes from shared preferences. onActivityCreated binds the labels and listeners, then calls
 * getNewTask, whose response fills the balance, the task badges, signedDays and ifSign. onClick
 * checks a tapped day against those two fields and may call sign(). A successful sign() shows the
 * server's tips through setDialog and calls getNewTask again, which repaints the strip through
 * setSignView. signedDays and ifSign are written only in getNewTask's callback and read only by
 * onClick.
 */
package com.telrinix.jiancai.activity.fragement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.LotteryFanpaiActivity;
import com.telrinix.jiancai.activity.LuckTestActivity;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.activity.MyOrdersActivity;
import com.telrinix.jiancai.activity.RenZhengPartOneActivity;
import com.telrinix.jiancai.activity.SettingUserInforActivity;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateManTabEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.NumberUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberLinJinBiFragment extends BaseFragment implements View.OnClickListener{

    /**
     * day1 to day7 are the strip cells, and the day number in each field name is the day that
     * onClick checks against signedDays.
     */
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day3)
    TextView day3;
    @BindView(R.id.day4)
    TextView day4;
    @BindView(R.id.day5)
    TextView day5;
    @BindView(R.id.day6)
    TextView day6;
    @BindView(R.id.day7)
    TextView day7;
    /**
     * Holds the "days left" text, which getNewTask writes from 7 minus signedDays.
     */
    @BindView(R.id.days)
    TextView days;
    /**
     * Its text and background follow ifSign: "去完成" on grey while today is unsigned, "已完成" on
     * orange once it is signed.
     */
    @BindView(R.id.goto_sign_btn)
    TextView gotoSignBtn;//签到
    @BindView(R.id.fanpai_layout)
    LinearLayout fanpaiLayout;
    @BindView(R.id.every_day_lottery)
    LinearLayout everyDayLottery;
    @BindView(R.id.set_back)
    ImageView setBack;
    /**
     * Filled in onActivityCreated by a lookup inside frameLayout, not by ButterKnife, so it is not
     * cleared by unbind.
     */
    ImageView setBack3;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    TextView titleText3;
    @BindView(R.id.navi_more)
    ImageView naviMore;
    ImageView naviMore3;
    @BindView(R.id.more_layout)
    FrameLayout moreLayout;
    FrameLayout moreLayout3;
    @BindView(R.id.shiming_layout)
    RelativeLayout shimingLayout;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.shengri_layout)
    RelativeLayout shengriLayout;
    @BindView(R.id.task_sign_layout)
    RelativeLayout taskSignLayout;
    @BindView(R.id.is_set_real_name)
    TextView isSetRealName;//是否设置
    @BindView(R.id.is_set_sex)
    TextView isSetSex;//是否设置
    @BindView(R.id.is_set_birthday)
    TextView isSetBirthday;//是否设置
    @BindView(R.id.cosume_layout)
    RelativeLayout cosumeLayout;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    /**
     * The five labels get their text only in onActivityCreated, each built by joining a fixed
     * phrase with the stored market name.
     */
    @BindView(R.id.market_name_tv1)
    TextView marketNameTv1;
    @BindView(R.id.market_name_tv2)
    TextView marketNameTv2;
    @BindView(R.id.market_name_tv3)
    TextView marketNameTv3;
    @BindView(R.id.market_name_tv4)
    TextView marketNameTv4;
    @BindView(R.id.market_name_tv5)
    TextView marketNameTv5;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.sign_layout)
    FrameLayout signLayout;
    /**
     * Shows yddNum from getNewTask. Its null check in that callback also detects whether the views
     * are still bound.
     */
    @BindView(R.id.myydd)
    TextView myydd;
    /**
     * Assigned from getContext() in onActivityCreated.
     */
    Context context;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The bind must
     * happen before any bound field is touched.
     */
    private Unbinder unbinder;

    /**
     * Inflates without attaching to container, because the fragment machinery adds the returned
     * view itself. Bound fields are usable only after the bind call here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.member_gold_layout, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The bound views exist by now because onCreateView ran first. The next four lookups
        // search only inside frameLayout, so they resolve to views in that subtree even if the
        // same ids occur elsewhere in the layout.
        context = getContext();
        setBack3 = frameLayout.findViewById(R.id.set_back);
        titleText3 = frameLayout.findViewById(R.id.title_text);
        naviMore3 = frameLayout.findViewById(R.id.navi_more);
        moreLayout3 = frameLayout.findViewById(R.id.more_layout);

        // The market name is read once here. A later change in preferences is not reflected until
        // the fragment is recreated.
        String marketName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
        titleText3.setText("我的"+marketName);

        marketNameTv1.setText("签到领"+marketName+" 抽大奖");
        marketNameTv2.setText(marketName+"兑换");
        marketNameTv3.setText(marketName+"当钱花");
        marketNameTv4.setText(marketName+"抽奖");
        marketNameTv5.setText("做任务赚"+marketName);

        setBack3.setOnClickListener(this);
        // Forwards taps on the header's "more" area to noClickNavigation, and does nothing while
        // that is null.
        moreLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noClickNavigation!=null){
                    noClickNavigation.onNavigate();
                }
            }
        });
        // Loads the sign-in count and task flags. Until this response arrives, signedDays and
        // ifSign stay 0, so tapping day1 or the sign button would call sign().
        getNewTask();

        signLayout.setOnClickListener(this);
        day1.setOnClickListener(this);
        day2.setOnClickListener(this);
        day3.setOnClickListener(this);
        day4.setOnClickListener(this);
        day5.setOnClickListener(this);
        day6.setOnClickListener(this);
        day7.setOnClickListener(this);
        gotoSignBtn.setOnClickListener(this);

        // Finishes the host activity instead of popping the fragment, so the whole screen closes.
        setBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        fanpaiLayout.setOnClickListener(this);
        everyDayLottery.setOnClickListener(this);
        shimingLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        shengriLayout.setOnClickListener(this);
        taskSignLayout.setOnClickListener(this);
        cosumeLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

    }

    /**
     * ButterKnife's unbind sets the bound view fields to null. Network callbacks that arrive after
     * this must therefore check those fields or the activity before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Today's sign-in flag from the server's isTodaySignIn, where 0 means not yet signed. It
     * starts at 0 and is rewritten only when a getNewTask response carries that field.
     */
    int ifSign;
    @Override
    public void onClick(View v) {
        // Day N (N = 1..7) may be signed only when signedDays == N-1 and ifSign == 0. A smaller
        // signedDays is "too early" and a larger signedDays is "already signed". Example:
        // signedDays = 2 allows only day3.
        switch (v.getId()) {

            case R.id.day1://签到第一天
                // Day 1 has no "too early" case, so any signedDays other than 0 is treated as a
                // repeat.
                if (signedDays == 0) {
                    if (ifSign == 0)
                        sign();
                    else
                        Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                }
                break;
            // When day N is the next day but today is already signed, the tap shows the too-early
            // message, because day N can only be signed on a later day. Example: signedDays = 1
            // and ifSign = 1 gives the too-early toast on day2.
            case R.id.day2://签到第二天
                if (signedDays == 1) {
                    if (ifSign == 0)
                        sign();
                    else
                        Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays < 1) {
                    Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays > 1) {
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.day3://签到第三天
                if (signedDays == 2) {
                    if (ifSign == 0)
                        sign();
                    else
                        Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays < 2) {
                    Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays > 2) {
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.day4://签到第四天
                if (signedDays == 3) {
                    if (ifSign == 0)
                        sign();
                    else
                        Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays < 3) {
                    Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays > 3) {
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.day5://签到第五天
                if (signedDays == 4) {
                    if (ifSign == 0)
                        sign();
                    else
                        Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays < 4) {
                    Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays > 4) {
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.day6://签到第六天
                if (signedDays == 5) {
                    if (ifSign == 0)
                        sign();
                    else
                        Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays < 5) {
                    Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays > 5) {
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.day7://签到第七天
                if (signedDays == 6) {
                    if (ifSign == 0)
                        sign();
                    else
                        Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays < 6) {
                    Toast.makeText(getContext(), "不能提前签到！", Toast.LENGTH_LONG).show();
                } else if (signedDays > 6) {
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                }
                break;
            // Opens the card-flip lottery screen with no extras.
            case R.id.fanpai_layout:
                Intent fanpIntent = new Intent(getContext(), LotteryFanpaiActivity.class);
                startActivity(fanpIntent);
                break;
            // Starts LuckTestActivity with the int extra "type" set to 0.
            case R.id.every_day_lottery:
                Intent lotteryitent = new Intent(getContext(), LuckTestActivity.class);
                lotteryitent.putExtra("type", 0);
                startActivity(lotteryitent);
                break;
            // Uses the locally stored ISREALNAME, not the server's isRealName that paints the
            // badge. The two can disagree, and the tap then does nothing while the badge still
            // says "去完成". Only an empty value or "0" opens verification.
            case R.id.shiming_layout://实名认证

                String isRealName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.ISREALNAME);
                if(StringUtils.isEmpty(isRealName) || isRealName.equals("0")){
                    startActivity(new Intent(getContext(), RenZhengPartOneActivity.class));
                }
                break;
            // Opens the profile editor only when no sex is stored locally. Otherwise the tap is
            // ignored.
            case R.id.sex_layout://性别

                String mySex=   SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.MYSEX);
                if(StringUtils.isEmpty(mySex)){
                    Intent settingintent = new Intent(getContext(), SettingUserInforActivity.class);
                    startActivity(settingintent);
                }
                break;
            // Same rule as the sex row, keyed on the stored birthday. Both rows open
            // SettingUserInforActivity.
            case R.id.shengri_layout://生日
                String myBirthday=   SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.MYBIRTHDAY);
                if(StringUtils.isEmpty(myBirthday)){
                    Intent birthintent = new Intent(getContext(), SettingUserInforActivity.class);
                    startActivity(birthintent);
                }
                break;
            // The row has a listener but no action, so taps on it are consumed silently.
            case R.id.task_sign_layout://做任务
                break;
            // The event is posted before MainActivity is started. This branch and share_layout
            // post the same UpdateManTabEven(0, 2, false) and start the same activity.
            case R.id.cosume_layout:
                EventBus.getDefault().post(new UpdateManTabEven(0, 2, false));
                Intent taskintent = new Intent(getContext(), MainActivity.class);
                startActivity(taskintent);
                break;
            // Passes orderType 5 to MyOrdersActivity, which reads it to choose what to show.
            case R.id.order_layout:
                Intent orderintent = new Intent(getContext(), MyOrdersActivity.class);
                orderintent.putExtra("orderType", 5);
                startActivity(orderintent);

                break;
            // Behaves the same as cosume_layout: the same event, then the same MainActivity start.
            case R.id.share_layout:
                EventBus.getDefault().post(new UpdateManTabEven(0, 2, false));
                Intent shareIntent = new Intent(getContext(), MainActivity.class);
                startActivity(shareIntent);
                break;
            case R.id.goto_sign_btn://去完成
                // Checks only ifSign, not signedDays. It calls sign() whatever the day count is, as
                // long as today is not yet signed.
                if (ifSign == 0)
                    sign();
                else
                    Toast.makeText(getContext(), "不能重复签到！", Toast.LENGTH_LONG).show();
                break;
            default:
                break;

        }
    }
    /**
     * Number of days already signed in the current run of seven, from signInNum. It starts at 0,
     * so before the first response day1 is the only day that can be signed.
     */
    int signedDays;
    /**
     * Sends the sign-in request. Success is code == 0. On success the server's tips are shown in a
     * dialog and the task data is reloaded, which refreshes signedDays, ifSign and the day strip.
     */
    void sign(){
        // Builds a new service proxy on each call. The request is enqueued, and its callback
        // arrives after the user may have left the screen.
        GetRequest_Interface apiService = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<Map<String,String>>> call_result = apiService.sign();
        call_result.enqueue(new Callback<BaseBean<Map<String,String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {
                // Drops the response if the fragment is no longer attached. getContext(), the
                // dialog and getNewTask all need a live activity.
                if (getActivity() == null) return;
                BaseBean<Map<String,String>> rebean = NetUtils.parseDataAddCode(response,getContext(),"");
                String tips;
                // Success needs a non-null bean with code 0. The tips text may be empty, in which
                // case setDialog keeps the layout's own text.
                if(rebean!=null && rebean.getCode()==0){
                    Map<String,String> data = rebean.getData();
                    tips = data.get("tips");
                    setDialog(tips);

                    getNewTask();
                }else{
                    // On failure the server message is shown if present, and otherwise the fixed
                    // "签到失败!" text. Example: code 1 with an empty message shows "签到失败!".
                    tips = rebean != null ? rebean.getMessage() : null;
                    if(StringUtils.isEmpty(tips)){
                        tips="签到失败!";
                    }
                    Toast.makeText(getContext(), tips, Toast.LENGTH_LONG).show();
                }
            }

            // Network failures are not reported. No toast is shown and signedDays/ifSign keep their
            // last values.
            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the sign-in result dialog. It is called only from sign()'s success path, after the
     * attached check, so getActivity() is non-null when it runs.
     */
    void  setDialog(String tips){

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflating with a null parent means the root's own layout size values are not applied.
        // The window size is set below instead.
        View layout = inflater.inflate(R.layout.sign_sucess_dialog, null);
        TextView tapTextView =layout.findViewById(R.id.tap_text);
        if(!StringUtils.isEmpty(tips)){
            tapTextView.setText(tips);
        }
        // A plain Dialog sized to its content. A tap anywhere on the inflated layout dismisses it,
        // and the tips replace the default text only when non-empty.
        final Dialog signDialog = new Dialog(getContext());
        signDialog.setContentView(layout);
        Window dialogWindow = signDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度
        dialogWindow.setAttributes(p);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });
        signDialog.show();
    }

    /**
     * Fetches the task summary. Each field in the response updates its views independently, so a
     * missing field leaves its views and backing field as they were.
     */
    void getNewTask() {
        GetRequest_Interface apiService = NetUtils.getRetrofit().create(GetRequest_Interface.class);

        Call<BaseBean<Map<String, String>>> call_result = apiService.getNewTask();
        call_result.enqueue(new Callback<BaseBean<Map<String,String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {
                String ydd;
                String isRealName;//是否实名
                String isSex;//是否设置性别
                String isBirth;//是否设置生日
                String signInNum;//已签到天数
                String isTodaySignIn;//今天是否签到

                // Uses parseData, unlike sign(), and does not check getActivity(). The myydd check
                // below is what stops view updates after onDestroyView.
                BaseBean<Map<String,String>> rebean = NetUtils.parseData(response,getContext(),"");
                if(rebean!=null && rebean.getData()!=null && myydd!=null){
                    Map<String, String> data = rebean.getData();
                    ydd = data.get("yddNum");
                    isRealName = data.get("isRealName");
                    isSex = data.get("isSex");
                    isBirth = data.get("isBirth");
                    signInNum = data.get("signInNum");
                    isTodaySignIn = data.get("isTodaySignIn");


                    // An empty balance leaves the previous number on screen instead of clearing
                    // it.
                    if(!StringUtils.isEmpty(ydd)){
                        myydd.setText(ydd);
                    }
                    // Each of the three profile tasks counts as done only when its flag is exactly
                    // "1". Null, empty, "0" or any other text shows "去完成" on grey.
                    if(StringUtils.isEmpty(isRealName) || !isRealName.equals("1")){
                        isSetRealName.setText("去完成");
                        isSetRealName.setBackgroundResource(R.drawable.buttonround_16dpgrey);
                    }else{
                        isSetRealName.setText("已完成");
                        isSetRealName.setBackgroundResource(R.drawable.buttonround_16dporig);
                    }
                    if(StringUtils.isEmpty(isSex) || !isSex.equals("1")){
                        isSetSex.setText("去完成");
                        isSetSex.setBackgroundResource(R.drawable.buttonround_16dpgrey);
                    }else{
                        isSetSex.setText("已完成");
                        isSetSex.setBackgroundResource(R.drawable.buttonround_16dporig);
                    }
                    if(StringUtils.isEmpty(isBirth) || !isBirth.equals("1")){
                        isSetBirthday.setText("去完成");
                        isSetBirthday.setBackgroundResource(R.drawable.buttonround_16dpgrey);
                    }else{
                        isSetBirthday.setText("已完成");
                        isSetBirthday.setBackgroundResource(R.drawable.buttonround_16dporig);
                    }

                    // An empty signInNum keeps signedDays, the strip and the days text unchanged.
                    // Example: signInNum "4" sets signedDays to 4 and marks day1 to day4.
                    if(!StringUtils.isEmpty(signInNum)){

                        // signedDays must be set before the click handlers run, because onClick
                        // checks each day against it.
                        signedDays = NumberUtil.convertToInt(signInNum,0);
                        setSignView(signedDays);
                        // Remaining days before the prize. Example: signedDays = 3 shows "再签4天抽大奖".
                        // signedDays >= 7 gives 0 or less and shows the completed text.
                        int day = 7-signedDays;
                        if(day>0){
                            days.setText("再签"+day+"天抽大奖");
                        }else{
                            days.setText("签到任务已完成");
                        }

                    }

                    // ifSign is updated only when isTodaySignIn is present. Example: "1" sets
                    // ifSign to 1, paints the sign button "已完成" on orange, and makes onClick
                    // refuse further sign-ins today.
                    if(!StringUtils.isEmpty(isTodaySignIn)){
                        ifSign = NumberUtil.convertToInt(isTodaySignIn,0);
                        if(ifSign==0){
                            gotoSignBtn.setText("去完成");
                            gotoSignBtn.setBackgroundResource(R.drawable.buttonround_16dpgrey);
                        }else{
                            gotoSignBtn.setText("已完成");
                            gotoSignBtn.setBackgroundResource(R.drawable.buttonround_16dporig);
                        }
                    }

                }

            }
            // Request failures leave every view and both counters unchanged, with no message to
            // the user.
            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable t) {

            }
        });
    }
/**
 * Marks days 1..signedDays with the coin icon and clears their text. For signedDays outside 1..7,
 * nothing changes. It only adds marks, so days marked by an earlier, larger signedDays are not
 * restored.
 */
void setSignView(int signedDays){
        // Each branch repaints every day from day1 up to signedDays, not only the newest one, so
        // one call restores the whole strip. Example: signedDays = 3 sets the coin background and
        // empty text on day1, day2 and day3 and leaves day4 to day7 as they were.
        if(signedDays==1){
            day1.setBackgroundResource(R.mipmap.jinbi_icon2);
            day1.setText("");
        }else if(signedDays==2){
            day1.setBackgroundResource(R.mipmap.jinbi_icon2);
            day1.setText("");
            day2.setBackgroundResource(R.mipmap.jinbi_icon2);
            day2.setText("");
        }else if(signedDays==3){
            day1.setBackgroundResource(R.mipmap.jinbi_icon2);
            day1.setText("");
            day2.setBackgroundResource(R.mipmap.jinbi_icon2);
            day2.setText("");
            day3.setBackgroundResource(R.mipmap.jinbi_icon2);
            day3.setText("");
        }else if(signedDays==4){
            day1.setBackgroundResource(R.mipmap.jinbi_icon2);
            day1.setText("");
            day2.setBackgroundResource(R.mipmap.jinbi_icon2);
            day2.setText("");
            day3.setBackgroundResource(R.mipmap.jinbi_icon2);
            day3.setText("");
            day4.setBackgroundResource(R.mipmap.jinbi_icon2);
            day4.setText("");
        }else if(signedDays==5){
            day1.setBackgroundResource(R.mipmap.jinbi_icon2);
            day1.setText("");
            day2.setBackgroundResource(R.mipmap.jinbi_icon2);
            day2.setText("");
            day3.setBackgroundResource(R.mipmap.jinbi_icon2);
            day3.setText("");
            day4.setBackgroundResource(R.mipmap.jinbi_icon2);
            day4.setText("");
            day5.setBackgroundResource(R.mipmap.jinbi_icon2);
            day5.setText("");
        }else if(signedDays==6){
            day1.setBackgroundResource(R.mipmap.jinbi_icon2);
            day1.setText("");
            day2.setBackgroundResource(R.mipmap.jinbi_icon2);
            day2.setText("");
            day3.setBackgroundResource(R.mipmap.jinbi_icon2);
            day3.setText("");
            day4.setBackgroundResource(R.mipmap.jinbi_icon2);
            day4.setText("");
            day5.setBackgroundResource(R.mipmap.jinbi_icon2);
            day5.setText("");
            day6.setBackgroundResource(R.mipmap.jinbi_icon2);
            day6.setText("");
        }else if(signedDays==7){
            day1.setBackgroundResource(R.mipmap.jinbi_icon2);
            day1.setText("");
            day2.setBackgroundResource(R.mipmap.jinbi_icon2);
            day2.setText("");
            day3.setBackgroundResource(R.mipmap.jinbi_icon2);
            day3.setText("");
            day4.setBackgroundResource(R.mipmap.jinbi_icon2);
            day4.setText("");
            day5.setBackgroundResource(R.mipmap.jinbi_icon2);
            day5.setText("");
            day6.setBackgroundResource(R.mipmap.jinbi_icon2);
            day6.setText("");
            day7.setBackgroundResource(R.mipmap.jinbi_icon2);
            day7.setText("");
        }

}
}
