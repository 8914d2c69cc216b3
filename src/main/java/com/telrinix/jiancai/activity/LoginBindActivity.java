/*
 * Binds a phone number to a third-party account and then logs in with that account. The launching
 * Intent supplies the third-party id, type, nickname and avatar. The user requests an SMS code,
 * which starts a 60-second countdown on the code button driven by mHandler and runnable, then
 * submits the phone number and the code. A successful bind (code 0) leads into thirdPlatmLogin,
 * and its user data goes through saveInfor, which stores it in shared preferences, registers a
 * push alias and posts EventBus events before MainActivity opens and this screen finishes.
 * onDestroy clears the handler so the countdown stops with the activity.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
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
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginBindActivity extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.logotext)
    TextView logotext;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.input_vali)
    ClearEditText inputVali;
    @BindView(R.id.getvaricode)
    TextView getValifycode;
    @BindView(R.id.bind_btn)
    TextView bindBtn;
    /**
     * Seconds left on the code-request countdown; set to 60 on each accepted request and
     * decremented once per second by runnable until it reaches 0.
     */
    private int expired_time;

    /**
     * Third-party account data read from the launching Intent in initView; getStringExtra gives
     * null for a missing extra. soleId and type are reused for the login call after binding.
     */
    String soleId;
    String type;
    String nick;
    String avatar;
    @Override
    protected void initView(View view) {
        editeTitleAndColor("绑定手机号", R.color.button_onclick_text);
        editRight("帮助",null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        changeColor(R.color.white, null);

        getValifycode.setOnClickListener(this);
        bindBtn.setOnClickListener(this);

        soleId = getIntent().getStringExtra("soleId");
        type = getIntent().getStringExtra("type");
        nick = getIntent().getStringExtra("nick");
        avatar = getIntent().getStringExtra("avatar");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout through
        // LoginBindActivity_ViewBinding; the views are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.login_bind_activity;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch only acts on this screen's two
        // buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.getvaricode:
                String phones = phone.getText().toString().trim();
                // A number passes only when it is non-empty and exactly 11 characters after
                // trimming; length is the only format check made here.
                if (StringUtils.isEmpty(phones) || phones.length() != 11) {
                    Toast.makeText(this, "请输入正确的11位电话号码！",Toast.LENGTH_LONG).show();
                    return;
                }
                // Reset before sendValifyCode because that method shows this value at once and
                // runnable counts down from it.
                expired_time = 60;
                // The code type '0' is passed through unchanged as the request's type parameter.
                sendValifyCode(phones,"0");
                break;
            case R.id.bind_btn:
                String phoneStr = phone.getText().toString().trim();
                String validateCode = inputVali.getText().toString().trim();
                if (StringUtils.isEmpty(phoneStr) || phoneStr.length() != 11) {
                    Toast.makeText(this, "请输入正确的11位电话号码！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(validateCode)){
                    Toast.makeText(this, "请输入验证码！",Toast.LENGTH_LONG).show();
                    return;
                }
                // The third-party fields come from the Intent, not from the form; only the phone
                // and the code come from the user.
                bindthirdPhone(soleId, type, phoneStr, validateCode, nick, avatar);
                break;
            default:
                break;
        }
    }

    /**
     * Locks the button and starts the countdown before the request goes out, so the button stays
     * disabled for the full 60 seconds whether the send succeeds or fails.
     */
    void sendValifyCode(String phone, String type){
        getValifycode.setClickable(false);
        getValifycode.setBackgroundResource(R.color.white);
        getValifycode.setText("" + expired_time + "秒");
        // First tick comes after one second: 60 becomes 59 and the button shows '59秒'.
        mHandler.postDelayed(runnable, 1000);

        Map<String, String> para = new HashMap<>();
        para.put("mobile", phone);
        para.put("type", type);
        // The same mobile and type values are given both to NetUtils.getRetrofit and as arguments
        // to sendValifyMessage.
        Retrofit retrofit = NetUtils.getRetrofit(para);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<String>> call = getRequest_interface.sendValifyMessage(phone,type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Only a successful HTTP response whose body carries code 0 counts as sent.
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    Toast.makeText(LoginBindActivity.this,"验证码已发送成功！",Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LoginBindActivity.this,"验证码已发送失败！",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A network failure shows the same failure toast as a rejected response.
                Toast.makeText(LoginBindActivity.this,"验证码已发送失败！",Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Logs in with the third-party identity alone once binding has succeeded; on success it stores
     * the user, opens MainActivity and finishes this screen so Back does not return to it.
     */
    void thirdPlatmLogin(String soleId, String type){
        String appId = CommonUtil.getIMEI(this);
        String systemVersion = CommonUtil.getSystemVersion();
        String mobileVersion = CommonUtil.getSystemModel();
        // An empty device id from getIMEI is replaced by a random UUID, so each such call sends a
        // different appId.
        if(StringUtils.isEmpty(appId)){
            appId = UUID.randomUUID().toString();
        }
        Map<String, String> para = new HashMap<>();
        para.put("soleId", soleId);
        para.put("type", type);
        para.put("appId", appId);
        para.put("systemVersion", systemVersion);
        para.put("mobileVersion", mobileVersion);
        Retrofit retrofit = NetUtils.getRetrofit(para);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<UserBean>> call = postRequest_interface.thirdPlatmLogin(soleId, type, appId, systemVersion, mobileVersion);
        call.enqueue(new Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                // parseData yields null for a response it rejects; in that case, or when data is
                // null, the user stays on this screen with no further message from this callback.
                BaseBean<UserBean> baseBean = NetUtils.parseData(response, LoginBindActivity.this, "登陆");
                if (baseBean != null) {
                    UserBean userBean = baseBean.getData();
                    if (userBean != null) {
                        saveInfor(userBean);
                        Intent intent = new Intent(LoginBindActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                Toast.makeText(LoginBindActivity.this,"登陆失败！",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Writes the token and profile through SharedPreferencesUtil as strings. Numbers and nullable
     * values are turned into text with the "" + prefix, so an isSupplier of 1 is stored as '1' and
     * a null sex as 'null'.
     */
    void saveInfor(UserBean info){
        String newToken = info.getToken();
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.TOKEN, newToken);
        String nickname = info.getNick();
        String myPhoto = info.getAvatar();
        String birthday = info.getBirth();
        String phone = info.getPhone();
        String sex = info.getSex();
        String addressId = info.getAddressId();
        String address = info.getAddress();
        int isSupplier = info.getIsSupplier();
        int follow_num = info.getSupplierFollowNum();
        int goods_follow_num = info.getGoodsFollowNum();
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.USERID, "" + info.getId());
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NICKNAME, nickname);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYPHOTO, myPhoto);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYBIRTHDAY, birthday);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYSEX, "" + sex);
        // Set to '0' on every login, whatever the server returned.
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NO_VIEW, "0");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.PHONE, phone);
        // Address id, address and member number are written only when non-empty, so a value stored
        // earlier is left in place when the server returns none.
        if (!StringUtils.isEmpty(addressId)) {
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESSID, info.getAddressId());
        }
        if (!StringUtils.isEmpty(address)) {
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESS, address);
        }
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISREALNAME, "" + info.getIsRealName());
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISSUPPLIER, "" + isSupplier);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM, "" + follow_num);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.GOODS_FOLLOW_NUM, "" + goods_follow_num);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SET_PAY_PASSWORD,"" + info.getIsPayPassword());
        if (!StringUtils.isEmpty(info.getNo())){
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MEMBER_NO,"" + info.getNo());
        }
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_ID,"" + info.getSupplierId());
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_PEOPLE_NUM,"" + info.getExpertFollowNum());
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_CONTENT_NUM,"" + info.getArticleFollowNum());
        // The push alias uses the same user id stored under USERID. The two events then tell
        // subscribers to refresh the user info and the shopping cart.
        addAlias("" + info.getId());
        EventBus.getDefault().post(new UpdateUserEven(info));
        EventBus.getDefault().post(new UpdateShoppingCartEven());
    }

    /**
     * Registers accountId with PushAgent under the fixed alias type string.
     */
    void addAlias(String accountId){
        String aliasType = "Alias_type_accountId";
        PushAgent.getInstance(this).addAlias(accountId, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String msg) {

            }
        });
    }

    /**
     * Sends the bind request with device details. nick and avatar are put into para only when
     * non-empty, but they are always passed as call arguments.
     */
    void bindthirdPhone(String soleId, String type, String mobile, String verificationCode,String nick, String avatar){
        String appId = CommonUtil.getIMEI(this);
        String systemVersion = CommonUtil.getSystemVersion();
        String mobileVersion = CommonUtil.getSystemModel();
        if(StringUtils.isEmpty(appId)){
            appId = UUID.randomUUID().toString();
        }
        Map<String, String> para = new HashMap<>();
        para.put("soleId", soleId);
        para.put("type", type);
        para.put("appId", appId);
        para.put("systemVersion", systemVersion);
        para.put("mobileVersion", mobileVersion);
        para.put("mobile", mobile);
        para.put("verificationCode", verificationCode);
        if(!StringUtils.isEmpty(nick)){
            para.put("nick",nick);
        }
        if(!StringUtils.isEmpty(avatar)){
            para.put("avatar", avatar);
        }

        Retrofit retrofit = NetUtils.getRetrofit(para);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.thirdPlatmBindLogin(soleId, type, mobile, verificationCode,nick,avatar, appId, systemVersion, mobileVersion);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // parseDataAddCode returns the body so its code can be checked; only code 0 counts
                // as bound, and any other code or a null result shows the failure toast.
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, LoginBindActivity.this, "绑定手机号码");
                if (baseBean != null && baseBean.getCode() == 0) {
                    //成功，调用登陆接口
                    thirdPlatmLogin(soleId, type);
                }else{
                    //失败
                    Toast.makeText(LoginBindActivity.this,"绑定失败！",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(LoginBindActivity.this,"绑定失败！",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so runnable runs there and can
     * update the button.
     */
    private Handler mHandler = new Handler();

    /**
     * Each run decrements once and reposts itself. Starting from 60, the button shows 59 down to
     * 1; at 0 it briefly shows '0秒' before initVcode replaces the text, and the chain ends because
     * nothing is reposted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            expired_time--;
            getValifycode.setText("" + expired_time + "秒");
            if (expired_time <= 0) {
                initVcode();
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Makes the button clickable again with its blue background and the retry label, so another
     * code can be requested.
     */
    private void initVcode() {
        getValifycode.setClickable(true);
        getValifycode.setBackgroundResource(R.drawable.buttonblueround1);
        getValifycode.setText("重新获取");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending runnable post so the countdown cannot reach the views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
