/*
 * Resets an account password using a phone number and an SMS code. Both buttons reach onClick. The
 * code button starts a 60-second countdown through sendValifyCode, the Handler and the runnable.
 * The confirm button validates the four fields and hands them to settingPassword. Both requests go
 * out asynchronously through NetUtils and Retrofit, and their callbacks answer with toasts; a
 * successful reset closes the screen. expired_time is shared by onClick, sendValifyCode and the
 * runnable, and onDestroy clears any pending tick.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FogetPassWordActivity extends BaseActivity {
    @BindView(R.id.phone_editext)
    ClearEditText phoneEditext;
    @BindView(R.id.let_t1)
    TextView letT1;
    @BindView(R.id.input_vali)
    ClearEditText inputVali;
    @BindView(R.id.getvaricode)
    TextView getvaricode;
    @BindView(R.id.new_password)
    ClearEditText newPassword;
    @BindView(R.id.new_password2)
    ClearEditText newPassword2;
    @BindView(R.id.sure)
    TextView sure;

    @Override
    protected int getContentViewResId() {
        return R.layout.forget_password_layout;
    }

    @Override
    protected void initView(View view) {
        editeTitleAndColor("忘记密码", R.color.button_onclick_text);
        editRight("帮助", null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        changeColor(R.color.white, null);
        // Both buttons use this activity as their listener, so their clicks arrive in onClick
        // below and are told apart by view id.
        sure.setOnClickListener(this);
        getvaricode.setOnClickListener(this);
        // A mobile number passed in the launching intent pre-fills the phone field; a missing or
        // empty extra leaves the field as the layout set it.
        String   mobile= getIntent().getStringExtra("mobile");
        if(!StringUtils.isEmpty(mobile)){
            phoneEditext.setText(mobile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.getvaricode: {
                // The countdown is reset to 60 before the number is checked, and sendValifyCode
                // reads it for the first label, so a valid request shows 60秒 at once.
                expired_time = 60;
                String mobile = phoneEditext.getText().toString();
                // Only the length is checked: any 11 characters pass, digits or not.
                if (!StringUtils.isEmpty(mobile) && mobile.length() == 11) {
                    sendValifyCode(mobile, "3");
                } else {
                    Toast.makeText(this, "输入的手机号码不正确!", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case R.id.sure: {
                String newpassword = newPassword.getText().toString();
                String newpassword2 = newPassword2.getText().toString();
                String mobile = phoneEditext.getText().toString();
                String valiCode = inputVali.getText().toString();
                // The checks run in this order and stop at the first failure, each with its own
                // toast. For example, a 4-character code with two different passwords passes the
                // first four checks and fails only the equality check.
                if (mobile == null || mobile.length() != 11) {
                    Toast.makeText(this, "输入的手机号码不正确!", Toast.LENGTH_LONG).show();
                    return;
                }
                // The code must be exactly 4 characters, so both 3 and 5 are rejected.
                if (StringUtils.isEmpty(valiCode) || valiCode.length() != 4) {
                    Toast.makeText(this, "请输入四位手机验证码!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (newpassword == null || newpassword.length() == 0) {
                    Toast.makeText(this, "输入的密码不能为空!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (newpassword2 == null || newpassword2.length() == 0) {
                    Toast.makeText(this, "输入的确认密码不能为空!", Toast.LENGTH_LONG).show();
                    return;
                }
                // The comparison is exact and case-sensitive, with no trimming, so a trailing
                // space in one field makes the two differ.
                if (!newpassword.equals(newpassword2)) {
                    Toast.makeText(this, "输入密码与确认密码不不一致!", Toast.LENGTH_LONG).show();
                    return;
                }
                settingPassword(newpassword, mobile, valiCode);
            }
            break;
        }
    }

    /**
     * Sends the password, mobile and code both as a map to NetUtils.getRetrofit and as arguments
     * to the request method, then waits for the reply off the click path.
     */
    void settingPassword(String password, String mobile, String validCode) {
        final Map<String, String> parms = new HashMap<>();
        parms.put("password", password);
        parms.put("mobile", mobile);
        parms.put("verificationCode", validCode);
        PostRequest_Interface request = NetUtils.getRetrofit(parms).create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.settingPassword(password, mobile, validCode);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // A non-null result from parseData counts as success. On null, nothing further
                // happens here and the form stays as it is.
                BaseBean baseBean = NetUtils.parseData(response, FogetPassWordActivity.this, "设置密码");
                if (baseBean != null) {
                    Toast.makeText(FogetPassWordActivity.this, "设置密码成功！", Toast.LENGTH_LONG).show();
                    // Finishing the activity ends the reset flow and returns the user to the
                    // previous screen.
                    FogetPassWordActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // onFailure covers calls where no usable HTTP reply arrived; the fields keep their
                // contents for another try.
                Toast.makeText(FogetPassWordActivity.this, "设置密码失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Disables the button and shows the first countdown label before the request is sent, so the
     * countdown runs whether or not the code arrives.
     */
    void sendValifyCode(String mobile, String type) {
        getvaricode.setClickable(false);
        getvaricode.setBackgroundResource(R.color.white);
        getvaricode.setText("" + expired_time + "秒");
        // The first tick comes one second later, and the runnable then reposts itself each second.
        mHandler.postDelayed(runnable, 1000);
        final Map<String, String> parms = new HashMap<>();
        parms.put("mobile", mobile);
        parms.put("type", type);
        GetRequest_Interface request = NetUtils.getRetrofit(parms).create(GetRequest_Interface.class);
        Call<BaseBean<String>> call = request.sendValifyMessage(mobile, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Retrofit calls onResponse for any HTTP reply, error statuses included, so the
                // reply is checked by parseData before the toast is shown.
                BaseBean baseBean = NetUtils.parseData(response, FogetPassWordActivity.this, "发送验证码");
                if (baseBean != null) {
                    Toast.makeText(FogetPassWordActivity.this, "验证码已发送成功！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(FogetPassWordActivity.this, "验证码已发送失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Seconds left on the resend countdown. onClick sets it to 60 and the runnable decrements it.
     */
    private int expired_time;
    /**
     * The Handler is created with the activity on the main thread, so the runnable runs there and
     * may update views.
     */
    private Handler mHandler = new Handler();
    // Counts the resend button down once per second, then re-enables it
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The value is decremented before it is shown. Starting from 60, the first tick shows
            // 59. The tick that reaches 0 shows 0秒, which initVcode replaces at once.
            expired_time--;
            getvaricode.setText("" + expired_time + "秒");
            if (expired_time <= 0) {
                initVcode();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Makes the button clickable again with its normal background and resend text; it is reached
     * only when the countdown hits zero.
     */
    private void initVcode() {
        getvaricode.setClickable(true);
        getvaricode.setBackgroundResource(R.drawable.buttonblueround1);
        getvaricode.setText("重新获取");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the countdown from updating views after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
