/*
 * Runs the first step of setting a payment password. The user enters an 11-digit phone number,
 * requests a verification code, and then moves on with both values to
 * SettingPayPasswordTwoActivity. Tapping the code button starts a 60-second countdown and sends
 * the code request asynchronously through Retrofit. The countdown is driven by mHandler and
 * runnable, which share expired_time and keep the button disabled until initVcode restores it. The
 * layout is reused from the phone-change screen and relabelled by addNewPhoneData during initView,
 * and onDestroy clears the handler so the countdown stops with the activity.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//设置支付密码
public class SettingPayPasswordActivity extends BaseActivity {
    @BindView(R.id.origin_num)
    TextView originNum;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.valicode)
    EditText valicode;
    @BindView(R.id.getValifycode)
    TextView getValifycode;

    /**
     * Created during field initialisation on the activity's thread, so runnable runs there and can
     * update the button text directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Background of the code button before the countdown greys it, restored when it ends.
     */
    private Drawable vcodeBackground;
    /**
     * Seconds left in the countdown; set to 60 in onClick just before sendValifyCode shows it and
     * starts runnable.
     */
    private int expired_time ;
    /**
     * Each run counts down one second: from 60 the button shows 59秒, 58秒 and so on, and on the
     * 60th run it reaches 0. At that point initVcode replaces the text, and the loop ends because
     * runnable does not post itself again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            expired_time--;
            getValifycode.setText(expired_time + "秒");
            if (expired_time <= 0) {
                initVcode();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    @Override
    protected int getContentViewResId() {
        return R.layout.modify_phone_one_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("设置支付密码", R.color.button_onclick_text);
        setisTranslucentStatus(false);//不侵入状态栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        nextBtn.setOnClickListener(this);
        getValifycode.setOnClickListener(this);
        addNewPhoneData();
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife到window
        ButterKnife.bind(this);
    }

    /**
     * Relabels the reused phone layout for this screen: the first row becomes the phone number
     * label and the input is emptied.
     */
    void addNewPhoneData() {
        originNum.setText("手机号码");
        number.setText("");
        number.setHint("请输入新手机号码");
        nextBtn.setText("下一步");
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.getValifycode://获取验证码
                String mobile = number.getText().toString().trim();
                // The number only has to be non-empty and exactly 11 characters after trimming;
                // nothing else about its content is checked here.
                if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
                    Toast.makeText(this, "请输入正确的11位电话号码！", Toast.LENGTH_LONG).show();
                } else {
                    // Reset before sendValifyCode because that method shows this value and starts
                    // counting down from it.
                    expired_time = 60;
                    sendValifyCode(mobile, "0");
                }
                break;
            case R.id.next_btn://下一步设置支付密码
                // Unlike the phone number, the code is not trimmed and is only checked for
                // emptiness; it goes to the next screen as an extra, and no request uses it here.
                String vcode = valicode.getText().toString();
                String phone = number.getText().toString().trim();
                if (StringUtils.isEmpty(phone) || phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的11位电话号码！", Toast.LENGTH_LONG).show();
                } else {
                    if (StringUtils.isEmpty(vcode)) {
                        Toast.makeText(this, "请输入验证码！", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(this, SettingPayPasswordTwoActivity.class);
                        intent.putExtra("mobile", phone);
                        intent.putExtra("vcode", vcode);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    //获取验证码
    void sendValifyCode(String phoneNumber, String type) {
        // Making the button unclickable keeps a second tap from resetting expired_time and posting
        // runnable again while the countdown is running.
        getValifycode.setClickable(false);
        vcodeBackground = getValifycode.getBackground();
        getValifycode.setBackgroundResource(R.color.grey_color2);
        getValifycode.setText(expired_time + "秒");
        // The countdown starts at once, whether or not the request below succeeds.
        mHandler.postDelayed(runnable, 1000);
        //创建一个Map
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNumber);
        paramsMap.put("type", type);

        //获取Retrofit实例,并将请求数据传入
        GetRequest_Interface request = NetUtils.getRetrofit(paramsMap).create(GetRequest_Interface.class);
        //对发送请求进行封装
        Call<BaseBean<String>> call = request.sendValifyMessage(phoneNumber, type);
        //发送网络请求(异步)
        call.enqueue(new Callback<BaseBean<String>>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // A non-null result from NetUtils.parseData is taken as a successful send; any
                // other outcome of the response is left to that method.
                if (NetUtils.parseData(response, SettingPayPasswordActivity.this, "发送验证码") != null) {
                    Toast.makeText(SettingPayPasswordActivity.this, "验证码已发送成功！", Toast.LENGTH_LONG).show();
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable throwable) {
                Toast.makeText(SettingPayPasswordActivity.this, "验证码已发送失败！", Toast.LENGTH_LONG).show();

            }
        });
    }

    private void initVcode() {
        getValifycode.setClickable(true);
        getValifycode.setBackground(vcodeBackground);
        getValifycode.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending countdown tick so runnable does not touch the views after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
