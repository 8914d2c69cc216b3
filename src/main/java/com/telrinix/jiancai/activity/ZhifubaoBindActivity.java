/*
 * Lets the user enter a real name, Alipay account, phone number and SMS code, then either adds or
 * changes the account binding on the server. initView reads the intent extras; when a map of
 * existing values arrives with the bound flag set, the fields are prefilled and submit takes the
 * modify path instead of the add path. The code button sends an SMS request and starts a 60-second
 * countdown driven by a Handler and a self-reposting Runnable that share expired_time. A
 * successful add or modify posts an UpdateZhifubaoEven on the default EventBus and closes the
 * screen.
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
import com.telrinix.jiancai.events.UpdateZhifubaoEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ZhifubaoBindActivity extends BaseActivity {

    @BindView(R.id.bind_btn)
    TextView bindBtn;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.getValifycode)
    TextView getValifycode;
    /**
     * Existing binding values keyed realName, alipayAccount and mobile; used only when
     * zhifubaoBind is also true.
     */
    HashMap<String, String> zhifubaoMap;
    /**
     * Chooses modify over add on submit; false when the extra is absent.
     */
    boolean zhifubaoBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.zhifubao_bind_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("支付宝绑定", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        Intent intent = getIntent();
        // Unchecked cast: an extra that is not a HashMap throws ClassCastException here, while an
        // absent one leaves the map null.
        zhifubaoMap = (HashMap<String, String>) intent.getSerializableExtra("zhifubaoMap");
        zhifubaoBind = intent.getBooleanExtra("zhifubaoBind", false);
        // Both are required; a map without the flag leaves the fields empty and submit performs an
        // add.
        if (zhifubaoMap != null && zhifubaoBind) {
            setData();
        }
        bindBtn.setOnClickListener(this);
        getValifycode.setOnClickListener(this);
    }

    /**
     * Fills only keys whose values are non-empty, so a missing entry leaves that field untouched.
     */
    void setData() {
        String realName = zhifubaoMap.get("realName");
        if (!StringUtils.isEmpty(realName)) {
            name.setText(realName);
        }
        String aliapyAccount = zhifubaoMap.get("alipayAccount");
        if (!StringUtils.isEmpty(aliapyAccount)) {
            account.setText(aliapyAccount);
        }
        String mobile = zhifubaoMap.get("mobile");
        if (!StringUtils.isEmpty(mobile)) {
            phone.setText(mobile);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.bind_btn) {//绑定
            String realName = name.getText().toString();
            String alipayAccount = account.getText().toString();
            String mobile = phone.getText().toString();
            String verifyCodeStr = verifyCode.getText().toString();
            // Checks run in order and only the first failure is shown; the phone check looks at
            // length alone, so any 11 characters pass.
            if (StringUtils.isEmpty(realName)) {
                Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(alipayAccount)) {
                Toast.makeText(this, "请输入支付宝账号", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
                Toast.makeText(this, "请输入11位手机号码", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(verifyCodeStr)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
            } else {
                if (zhifubaoBind) {//已经绑定了修改
                    modifyZhifubao(realName, alipayAccount, mobile, verifyCodeStr);
                } else {//没有绑定增加
                    addZhifubao(realName, alipayAccount, mobile, verifyCodeStr);
                }
            }
        } else if (id == R.id.getValifycode) {
            String mobile = phone.getText().toString();
            if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
                Toast.makeText(this, "请输入11位的手机号码", Toast.LENGTH_LONG).show();
            } else {
                // The countdown reads expired_time, so it is reset to 60 before each send; the
                // button is unclickable during a countdown, so this cannot happen mid-count.
                expired_time = 60;
                sendValifyCode(mobile, "0");
            }
        }
    }

    /**
     * Sends the four form values as a new binding; success needs a non-null result with code 0,
     * and every other outcome, network failure included, shows the same failure toast.
     */
    void addZhifubao(String realName, String alpayAccount, String mobile, String verificationCode) {

        Map<String, String> map = new HashMap<>();
        map.put("realName", realName);
        map.put("alipayAccount", alpayAccount);
        map.put("mobile", mobile);
        map.put("verificationCode", verificationCode);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        // 实现
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.bindZhifubao(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseDataAddCode(response, ZhifubaoBindActivity.this, "支付宝绑定");
                if (bean != null && bean.getCode() == 0) {
                    Toast.makeText(ZhifubaoBindActivity.this, "绑定成功！", Toast.LENGTH_LONG).show();
                    // Subscribers to UpdateZhifubaoEven hear of the change before this screen
                    // closes.
                    EventBus.getDefault().post(new UpdateZhifubaoEven());
                    finish();
                } else {
                    Toast.makeText(ZhifubaoBindActivity.this, "绑定失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(ZhifubaoBindActivity.this, "绑定失败！", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Same request body as addZhifubao but sent through modifyZhifubao; reached only when the
     * screen opened with an existing binding.
     */
    void modifyZhifubao(String realName, String alpayAccount, String mobile, String verificationCode) {

        Map<String, String> map = new HashMap<>();
        map.put("realName", realName);
        map.put("alipayAccount", alpayAccount);
        map.put("mobile", mobile);
        map.put("verificationCode", verificationCode);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        // 实现
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.modifyZhifubao(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseDataAddCode(response, ZhifubaoBindActivity.this, "修改支付宝绑定");
                if (bean != null && bean.getCode() == 0) {
                    Toast.makeText(ZhifubaoBindActivity.this, "修改成功！", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new UpdateZhifubaoEven());
                    finish();
                } else {
                    Toast.makeText(ZhifubaoBindActivity.this, "修改失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(ZhifubaoBindActivity.this, "修改失败！", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Created with the activity, so it posts to the thread the activity was built on, the main
     * thread, which lets the runnable update views.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left in the countdown: set to 60 on click, shown as the button text and lowered by
     * one each tick.
     */
    private int expired_time;
    /**
     * The button's background saved before it is greyed, so initVcode can put it back.
     */
    private Drawable vcodeBackground;

    void sendValifyCode(String mobile, String type) {
        // Disabling the button first also stops a second send from saving the grey background over
        // the original one.
        getValifycode.setClickable(false);
        vcodeBackground = getValifycode.getBackground();
        getValifycode.setBackgroundResource(R.color.grey_color2);
        getValifycode.setText(expired_time + "秒");
        // The first tick is scheduled before the request goes out, so the countdown runs whether
        // or not sending succeeds.
        mHandler.postDelayed(runnable, 1000);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);

        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        // The map only feeds getRetrofit; the call itself takes mobile and type as separate
        // arguments.
        Call<BaseBean<String>> call = request.sendValifyMessage(mobile, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (NetUtils.parseDataAddCode(response, ZhifubaoBindActivity.this, "发送验证码").getCode() == 0) {
                    Toast.makeText(ZhifubaoBindActivity.this, "验证码已发送成功！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ZhifubaoBindActivity.this, "验证码已发送失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(ZhifubaoBindActivity.this, "验证码已发送失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Traced from 60: the first tick a second later shows 59 and the sixtieth tick reaches
            // 0, whose text initVcode replaces at once.
            expired_time--;
            getValifycode.setText(expired_time + "秒");
            if (expired_time <= 0) {
                initVcode();
            } else {
                // Each tick posts the next, giving one per second until zero; only reaching zero
                // or onDestroy ends the chain.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private void initVcode() {
        getValifycode.setClickable(true);
        getValifycode.setBackgroundDrawable(vcodeBackground);
        getValifycode.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable never runs against the views of a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
