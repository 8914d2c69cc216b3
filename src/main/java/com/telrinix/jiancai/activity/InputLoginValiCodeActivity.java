/*
 * Drives login by SMS verification code: it takes a mobile number from the launching Intent,
 * requests a code, and runs a 60-second resend countdown on a main-thread Handler. The four
 * single-box inputs move focus between themselves as the user types. The login button joins the
 * boxes into one code and posts it with the number and device details. On success it stores the
 * returned user profile in SharedPreferencesUtil, registers a push alias, broadcasts EventBus
 * updates and opens MainActivity. The countdown state in expired_time is shared by the click
 * handler, sendValifyCode and the repeating runnable.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateShoppingCartEven;
import com.telrinix.jiancai.events.UpdateUserEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class InputLoginValiCodeActivity extends BaseActivity {

    @BindView(R.id.yantext)
    TextView      yantext;
    @BindView(R.id.phone2)
    TextView      phone2;
    @BindView(R.id.pasw1)
    EditText      pasw1;
    @BindView(R.id.pasw2)
    EditText      pasw2;
    @BindView(R.id.pasw3)
    EditText      pasw3;
    @BindView(R.id.pasw4)
    EditText      pasw4;
    @BindView(R.id.verify_login_2)
    TextView      verifyLogin2;
    @BindView(R.id.middlelayout2)
    LinearLayout  middlelayout2;
    @BindView(R.id.getValifycode)
    TextView      getValifycode;
    /**
     * Number the code is sent to and logged in with; it stays empty or null when the Intent has no
     * "mobile" extra, and the login check then rejects it.
     */
    String        mobile = "";
    /**
     * Seconds left before the resend button is re-enabled; callers must set it before
     * sendValifyCode, because that method shows it as the first label.
     */
    private int expired_time;
    private Handler mHandler = new Handler();
    /**
     * Ticks once a second: decrements, shows the count, and either reschedules itself or ends the
     * countdown. Starting from 60, the labels run "59秒" down to "0秒", and on that last tick
     * initVcode replaces the label with "重新获取".
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            expired_time --;
            getValifycode.setText(expired_time+"秒");
            if (expired_time <= 0) {
                initVcode();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.input_valicode;
    }


    @Override
    protected void initView(View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editeTitleAndColor("", R.color.white);
        editLeft(R.mipmap.back);
        changeColor(R.color.white, null);
        editRight("帮助", null);
        addTwatch();
        verifyLogin2.setOnClickListener(this);
        getValifycode.setOnClickListener(this);
        // A code is requested automatically only when a number was passed in; otherwise the button
        // keeps its layout state until pressed.
        mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils.isEmpty(mobile)) {
            phone2.setText(mobile);
            expired_time = 60;
            sendValifyCode(mobile,"1");
        }
        
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.getValifycode:
                // Reset first so the restarted countdown and its label begin at 60 again.
                expired_time = 60;
                sendValifyCode(mobile,"1");
                break;
            case R.id.verify_login_2:
                String p1 = pasw1.getText().toString();
                String p2 = pasw2.getText().toString();
                String p3 = pasw3.getText().toString();
                String p4 = pasw4.getText().toString();
                // Empty boxes are skipped, so the joined code is checked only as a whole. For
                // example, "1", "", "3", "4" gives "134", which fails the length test below.
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isEmpty(p1))
                    builder.append(p1);
                if (!StringUtils.isEmpty(p2))
                    builder.append(p2);
                if (!StringUtils.isEmpty(p3))
                    builder.append(p3);
                if (!StringUtils.isEmpty(p4))
                    builder.append(p4);
                String valiCode = builder.toString();
                // Only the length is checked; a null or non-11-character number stops here, before
                // the code is looked at.
                if (mobile == null || mobile.length() != 11) {
                    Toast.makeText(this, "输入的号码有误！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(valiCode) || valiCode.length() != 4)
                    Toast.makeText(this, "验证码有误！", Toast.LENGTH_LONG).show();
                else
                login(mobile, valiCode);
                break;
        }
    }

    /**
     * Moves focus between the four boxes: typing into a box jumps forward, and clearing one jumps
     * back. The first box only moves forward and the last only moves back.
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
                String str = s.toString();
                // afterTextChanged runs on every edit, including one made by the same box, so a
                // non-empty box always hands focus to the next one.
                if (str != null && !str.equals("")) {
                    // 获取焦点
                    showSoftInputFromWindow(InputLoginValiCodeActivity.this, pasw2);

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
                String str = s.toString();
                if (str != null && !str.equals("")) {
                    showSoftInputFromWindow(InputLoginValiCodeActivity.this, pasw3);
                } else {
                    showSoftInputFromWindow(InputLoginValiCodeActivity.this, pasw1);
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
                String str = s.toString();
                if (str != null && !str.equals("")) {
                    showSoftInputFromWindow(InputLoginValiCodeActivity.this, pasw4);
                } else {
                    showSoftInputFromWindow(InputLoginValiCodeActivity.this, pasw2);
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
                String str = s.toString();
                if (StringUtils.isEmpty(str))
                    showSoftInputFromWindow(InputLoginValiCodeActivity.this, pasw3);
            }
        });
    }

    /**
     * Static, so any activity can use it: makes the box focusable in both touch and non-touch
     * modes, gives it focus, and asks the window to keep the soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * The button stays disabled until the countdown ends. The success toast is shown only when the
     * server accepts the request, and the failure toast when the request itself fails.
     */
    void sendValifyCode(String phone2, final String type) {
        getValifycode.setClickable(false);
        getValifycode.setBackgroundResource(R.color.white);
        getValifycode.setText(expired_time+"秒");
        // restart the countdown instead of running a second one alongside it
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
        Map<String,String> map = new HashMap<>();
        // The same mobile and type go into this map for NetUtils.getRetrofit and into the call
        // arguments; this screen always uses type "1". The parameter phone2 hides the TextView
        // field of the same name here.
        map.put("mobile",phone2);
        map.put("type",type);
        GetRequest_Interface service = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<String>> call = service.sendValifyMessage(phone2, type);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {

            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (NetUtils.parseData(response, InputLoginValiCodeActivity.this, "发送验证码") != null) {
                    Toast.makeText(InputLoginValiCodeActivity.this, "验证码已发送成功！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(InputLoginValiCodeActivity.this, "验证码已发送失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    void login(String phone, String code) {
        Map<String,String> map = new HashMap<>();
        // When no IMEI is returned, a fresh random UUID is sent instead, so that device gets a
        // different appId on each login.
        String appId = CommonUtil.getIMEI(this);
        String sysV = CommonUtil.getSystemVersion();
        String sysM = CommonUtil.getSystemModel();
        if (StringUtils.isEmpty(appId)) {
            appId = UUID.randomUUID().toString();
        }
        map.put("mobile",phone);
        map.put("verificationCode",code);
        map.put("appId",appId);
        map.put("systemVersion",sysV);
        map.put("mobileVersion",sysM);
        // The map holds the same five values that phoneLogin receives as arguments.
        PostRequest_Interface service = NetUtils.getRetrofit(map).create(PostRequest_Interface.class);
        Call<BaseBean<UserBean>> call = service.phoneLogin(phone,code,appId,sysV,sysM);
        call.enqueue(new retrofit2.Callback<BaseBean<UserBean>>() {

            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                BaseBean<UserBean> baseBean = NetUtils.parseData(response, InputLoginValiCodeActivity.this,"登陆");
                // Navigation happens only when the parsed response and its user data are both
                // non-null; otherwise this callback does nothing more.
                if (baseBean != null) {
                    UserBean users = baseBean.getData();
                    if (users != null) {
                        saveInfor(users);

                        //登录成功后,到首页
                        Intent intent = new Intent(InputLoginValiCodeActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing keeps Back from returning to the code screen after login.
                        InputLoginValiCodeActivity.this.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                Toast.makeText(InputLoginValiCodeActivity.this, "登陆失败！", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Persists the logged-in user one key at a time. Numbers and other non-string values are
     * stored as strings through + "". Address id, address and member number are written only when
     * non-empty, so earlier stored values remain otherwise.
     */
    void saveInfor(UserBean b) {
        String appToken = b.getToken();
        // The token is stored first, before the profile fields.
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.TOKEN, appToken);
        String nick = b.getNick();
        String photo = b.getAvatar();
        String mybirthday = b.getBirth();
        String phone = b.getPhone();
        String mysex = b.getSex();
        String areaCode = b.getAddressId();
        String address = b.getAddress();
        int isSupplier = b.getIsSupplier();
        int supplierFollowNum = b.getSupplierFollowNum();
        int goodsFollowNum = b.getGoodsFollowNum();
        // NO_VIEW is reset to "0" on every login.
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NO_VIEW, "0");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.USERID, b.getId() + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NICKNAME, nick);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYPHOTO, photo);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYBIRTHDAY, mybirthday);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYSEX, mysex + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.PHONE, phone);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISREALNAME, b.getIsRealName() + "");
        if (!StringUtils.isEmpty(areaCode))
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESSID, b.getAddressId());
        if (!StringUtils.isEmpty(address))
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESS, address);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISSUPPLIER, isSupplier + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM, supplierFollowNum + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.GOODS_FOLLOW_NUM, goodsFollowNum + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SET_PAY_PASSWORD, b.getIsPayPassword() + "");
        if (!StringUtils.isEmpty(b.getNo()))
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MEMBER_NO, b.getNo() + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_ID, b.getSupplierId() + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_PEOPLE_NUM, b.getExpertFollowNum() + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_CONTENT_NUM, b.getArticleFollowNum() + "");
        //友盟添加别名
        addAlias(b.getId() + "");
        EventBus.getDefault().post(new UpdateUserEven(b));
        EventBus.getDefault().post(new UpdateShoppingCartEven());
    }


    /**
     * Binds the user id to this device under the "Alias_type_accountId" alias type; the callback
     * result is ignored.
     */
    void addAlias(String userId) {
            //友盟添加别名
            PushAgent.getInstance(this).addAlias(userId, "Alias_type_accountId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
    }

    /**
     * Ends the countdown: makes the button clickable again, restores its rounded background and
     * shows the resend label.
     */
    private void initVcode() {
            getValifycode.setClickable(true);
            getValifycode.setBackgroundResource(R.drawable.buttonblueround1);
            getValifycode.setText("重新获取");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending countdown tick so the runnable does not update views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
