/*
 * Runs the second step of setting a payment password. It collects six one-character boxes into a
 * password and submits it to the server with the phone number and code passed in from
 * SettingPayPasswordActivity. The TextWatchers added in addTwatch store each box's latest
 * non-empty text in num1 to num6. They move focus forward on input and back to the previous box
 * when a box is emptied. Filling the sixth box runs the checks and calls setPayPassword, whose
 * asynchronous response records the password as set in SharedPreferences and opens
 * SettingPayActivity.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//输入新的支付密码
public class SettingPayPasswordTwoActivity extends BaseActivity {
    @BindView(R.id.pasw1)
    EditText pasw1;
    @BindView(R.id.pasw2)
    EditText pasw2;
    @BindView(R.id.pasw3)
    EditText pasw3;
    @BindView(R.id.pasw4)
    EditText pasw4;
    @BindView(R.id.pasw5)
    EditText pasw5;
    @BindView(R.id.pasw6)
    EditText pasw6;
    /**
     * Each holds the last non-empty text of the matching box; emptying a box later does not change
     * it.
     */
    String num1, num2, num3, num4, num5, num6;
    /**
     * Replaced in initView by the "mobile" and "vcode" extras sent from the first screen.
     */
    String mobile = "",vcode ="";
    @Override
    protected int getContentViewResId() {
        return R.layout.setting_pay_password_two_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("设置支付密码", R.color.button_onclick_text);
        setisTranslucentStatus(false);//不侵入状态栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        mobile = getIntent().getStringExtra("mobile");
        vcode = getIntent().getStringExtra("vcode");
        // Watchers are attached after the extras are read, because the sixth box's watcher submits
        // mobile and vcode.
        addTwatch();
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

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    /**
     * Chains the six boxes: typing into box n stores its text as num n and focuses box n+1, and
     * emptying box n focuses box n-1. Box 1 has no backward step, and box 6 submits instead of
     * moving on.
     */
    void addTwatch() {
        pasw1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Empty text means the box was cleared; for box 1 that case does nothing, since
                // there is no earlier box.
                if (text != null && !text.equals("")) {
                    num1 = text;
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw2);
                }
            }
        });
        pasw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text != null && !text.equals("")) {
                    num2 = text;
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw3);
                }else{
                    // Clearing box 2 sends focus back to box 1 so the previous character can be
                    // corrected.
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw1);
                }
            }
        });
        pasw3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text != null && !text.equals("")) {
                    num3 = text;
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw4);
                }else{
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw2);
                }
            }
        });
        pasw4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text != null && !text.equals("")) {
                    num4 = text;
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw5);
                }else{
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw3);
                }
            }
        });
        pasw5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text != null && !text.equals("")) {
                    num5 = text;
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw6);
                }else{
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw4);
                }
            }
        });
        pasw6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text != null && !text.equals("")) {
                    num6 = text;
                    // The password is empty if any of boxes 1 to 5 was never filled; otherwise it
                    // is the six texts joined in order. For example, 1, 2, 3, 4, 5, 6 gives
                    // "123456".
                    String passowrd = (num1 == null || num2 == null || num3 == null || num4 == null || num5 == null) ? "" : num1+num2+num3+num4+num5+num6;
                    //验证
                    if(StringUtils.isEmpty(mobile)){
                        Toast.makeText(SettingPayPasswordTwoActivity.this,"手机号码不能为空！",Toast.LENGTH_LONG).show();
                    }else if(mobile.length() != 11){
                        Toast.makeText(SettingPayPasswordTwoActivity.this,"手机号码应该为11位数！",Toast.LENGTH_LONG).show();
                    }else if(StringUtils.isEmpty(vcode)){
                        Toast.makeText(SettingPayPasswordTwoActivity.this,"验证码不能为空！",Toast.LENGTH_LONG).show();
                    }else if(StringUtils.isEmpty(passowrd)){
                        Toast.makeText(SettingPayPasswordTwoActivity.this,"密码不能为空！",Toast.LENGTH_LONG).show();
                    }else{
                       // Runs each time box 6 receives non-empty text, so retyping the last
                       // character submits again.
                       setPayPassword(mobile,vcode,passowrd);
                    }

                }else{
                    showSoftInputFromWindow(SettingPayPasswordTwoActivity.this, pasw5);
                }
            }
        });

    }
    /**
     * Makes editText focusable, gives it focus and sets the window to keep the soft keyboard
     * visible; it is static and takes the activity as a parameter.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * The same map is passed both to NetUtils.getRetrofit and to the setPayPassword call.
     */
    void setPayPassword(String mobilenumber,String verificationCode,String password){
        //创建一个Map
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobilenumber);
        paramsMap.put("verificationCode", verificationCode);
        paramsMap.put("password",password);

        //获取Retrofit实例,并将请求数据传入
        PostRequest_Interface request = NetUtils.getRetrofit(paramsMap).create(PostRequest_Interface.class);
        //对发送请求进行封装
        Call<BaseBean<String>> call = request.setPayPassword(paramsMap);
        //发送网络请求(异步)
        call.enqueue(new Callback<BaseBean<String>>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> mBean = NetUtils.parseData(response,SettingPayPasswordTwoActivity.this,"");
                // Success needs both a parsed bean and code 0; any other code, a null bean or a
                // network failure all show the same failure toast.
                if(mBean != null && mBean.getCode() == 0){
                    Toast.makeText(SettingPayPasswordTwoActivity.this,"设置支付密码成功！",Toast.LENGTH_LONG).show();
                    //保存支付密码已设置的标记
                    SharedPreferencesUtil.getInstance(SettingPayPasswordTwoActivity.this).putString(SharedPreferencesUtil.SET_PAY_PASSWORD,"1");
                    // This activity is not finished when SettingPayActivity starts, so it stays on
                    // the back stack.
                    Intent mIntent = new Intent(SettingPayPasswordTwoActivity.this,SettingPayActivity.class);
                    startActivity(mIntent);
                }else{
                    Toast.makeText(SettingPayPasswordTwoActivity.this,"设置支付密码失败！",Toast.LENGTH_LONG).show();
                }
            }
            //请求失败时回调
            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable throwable) {
                Toast.makeText(SettingPayPasswordTwoActivity.this,"设置支付密码失败！",Toast.LENGTH_LONG).show();
            }
        });
    }
}
