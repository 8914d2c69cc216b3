/*
 * Lets the user change the account phone number in two steps on one screen. While isOld is true,
 * the stored number is shown read-only, and the user requests and enters a code for it. A valid
 * tap on next switches the same fields to a new-number step. The second valid tap sends both
 * numbers and both codes through modifyPhone, which saves the new number and closes on success, or
 * returns to step one otherwise. A Handler drives a one-second countdown on the code button, and
 * sendValifyCode, runnable and initVcode share expired_time and vcodeBackground.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ModifyPhoneOneActivity extends BaseActivity {
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.origin_num)
    TextView originNum;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.getValifycode)
    TextView getValifycode;
    @BindView(R.id.valicode)
    EditText valicode;
    /**
     * True on the old-number step and false on the new-number step; onClick reads it to decide
     * where the typed code goes and whether next advances or submits.
     */
    boolean isOld = true;
    /**
     * Seconds left on the code-button countdown; onClick sets it to 60 and runnable lowers it once
     * per second.
     */
    private int expired_time;
    private Handler mHandler = new Handler();
    /**
     * Background of the code button before the countdown greys it, restored when it ends.
     */
    private Drawable vcodeBackground;
    /**
     * Stored number read in addOldPhoneData; modifyPhone sends it as the old mobile.
     */
    String myphone = "";
    String newPhone = "";
    /**
     * Filled by onClick on each next tap before validation, so a rejected tap is simply
     * overwritten by the next one.
     */
    String oldValicode = "";
    String newValicode = "";

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("修改手机号码", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        addOldPhoneData();
        nextBtn.setOnClickListener(this);
        getValifycode.setOnClickListener(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.modify_phone_one_activity;
    }


    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * Resets the screen to step one: it clears the code, restores the code button and shows the
     * stored number with editing disabled, so the code is requested for that number.
     */
    void addOldPhoneData() {
        valicode.setText("");
        initVcode();

        myphone = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.PHONE);
        if (!StringUtils.isEmpty(myphone)) {
            number.setText(myphone);
        }
        number.setEnabled(false);
        originNum.setText("原手机号码");
        nextBtn.setText("下一步");
    }

    /**
     * Switches to step two: the number field becomes editable and empty and gets the keyboard.
     * Clearing the handler stops any countdown still running from step one, so later ticks cannot
     * overwrite the freshly reset code button.
     */
    void addNewPhoneData() {
        number.setEnabled(true);
        originNum.setText("新手机号码");
        number.setText("");
        number.setHint("请输入新手机号码");
        nextBtn.setText("确认修改");
        valicode.setText("");
        initVcode();
        showSoftInputFromWindow(this, number);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Makes the field focusable and focuses it, then sets the window's soft input mode to always
     * visible so the keyboard opens on it.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.getValifycode) {
            String phone = number.getText().toString().trim();
            // Only a non-empty 11-character number starts the 60-second countdown and the request;
            // type "4" is passed unchanged.
            if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
                expired_time = 60;
                sendValifyCode(phone, "4");
            } else {
                Toast.makeText(this, "请输入正确的11位电话号码！", Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.next_btn) {
            String valiteCode = valicode.getText().toString();
            String mobile = number.getText().toString().trim();
            // On step one only the code is kept, because the number is the stored one.
            if (isOld) {
                oldValicode = valiteCode;
            } else {
                newPhone = mobile;
                newValicode = valiteCode;
            }

            // Both steps need an 11-character number and a non-empty code before advancing or
            // submitting.
            if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
                Toast.makeText(ModifyPhoneOneActivity.this, "手机号码不正确！", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(valiteCode)) {
                Toast.makeText(ModifyPhoneOneActivity.this, "请输入验证码！", Toast.LENGTH_LONG).show();
                return;
            }

            // A valid tap on step one only moves to step two; nothing is sent until the second
            // tap, which sends everything at once.
            if (isOld) {
                addNewPhoneData();
                isOld = false;
            } else {
                modifyPhone(myphone, oldValicode, newPhone, newValicode);
            }
        }
    }

    /**
     * Locks the button, saves its background, greys it and shows "60秒" for expired_time 60, then
     * schedules the first tick one second later. The countdown then runs whatever the request's
     * outcome.
     */
    void sendValifyCode(String phone, String type) {
        getValifycode.setClickable(false);
        vcodeBackground = getValifycode.getBackground();
        getValifycode.setBackgroundResource(R.color.grey_color2);
        getValifycode.setText(expired_time + "秒");
        mHandler.postDelayed(runnable, 1000);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<String>> call
                = service.sendValifyMessage(phone, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // A null parsed body or a non-zero code counts as a failed send; only code 0 shows
                // the success toast.
                BaseBean<String> baseBean = NetUtils.parseData(response, ModifyPhoneOneActivity.this, "");
                if (null == baseBean || baseBean.getCode() != 0) {
                    Toast.makeText(ModifyPhoneOneActivity.this, "验证码已发送失败！", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(ModifyPhoneOneActivity.this, "验证码已发送成功！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(ModifyPhoneOneActivity.this, "验证码已发送失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * With expired_time 60, the first run shows "59秒" and each run reposts itself one second
     * later. The 60th run reaches 0, shows "0秒", and initVcode then replaces that label.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            expired_time--;
            getValifycode.setText(expired_time + "秒");
            if (expired_time <= 0) initVcode();
            else
                mHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Makes the button clickable again, puts back the background saved by sendValifyCode and
     * restores its label.
     */
    private void initVcode() {
        getValifycode.setClickable(true);
        getValifycode.setBackground(vcodeBackground);
        getValifycode.setText("获取验证码");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so runnable no longer reposts or updates views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The same four-entry map goes to NetUtils.getRetrofit and to modifyMyPhone.
     */
    void modifyPhone(String oldMobile, String oldCode, String newMobile, String newCode) {
        Map<String, String> map = new HashMap<>();
        map.put("oldMobile", oldMobile);
        map.put("oldMobileVerificationCode", oldCode);
        map.put("newMobile", newMobile);
        map.put("newMobileVerificationCode", newCode);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface service
                = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = service.modifyMyPhone(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Code 0 means success: the new number replaces the stored one under
                // SharedPreferencesUtil.PHONE and the activity finishes.
                BaseBean<String> baseBean = NetUtils.parseData(response, ModifyPhoneOneActivity.this, "");
                if (null == baseBean || baseBean.getCode() != 0) {
                    // Any other result returns to step one with isOld set back, so both codes must
                    // be requested and entered again.
                    addOldPhoneData();
                    isOld = true;
                    mHandler.removeCallbacksAndMessages(null);
                    Toast.makeText(ModifyPhoneOneActivity.this, "修改手机号码失败！", Toast.LENGTH_LONG).show();
                } else {
                    SharedPreferencesUtil.getInstance(ModifyPhoneOneActivity.this).putString(SharedPreferencesUtil.PHONE,newMobile);
                    Toast.makeText(ModifyPhoneOneActivity.this, "修改手机号码成功！", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A transport failure is handled the same way as a rejected response.
                addOldPhoneData();
                isOld = true;
                mHandler.removeCallbacksAndMessages(null);
                Toast.makeText(ModifyPhoneOneActivity.this, "修改手机号码失败！", Toast.LENGTH_LONG).show();
            }
        });
    }
}
