/*
 * Runs the login screen, which has two forms: a verification-code form (middlelayout1) and a
 * password form (middlelayout3). The password_1 and verify_login_3 clicks switch between them, and
 * third-party login goes through the Umeng share SDK. The code form only checks the number and
 * hands it to InputLoginValiCodeActivity. Password login and third-party login both send the
 * account and device details through Retrofit. On success, saveInfor writes the returned UserBean
 * into SharedPreferencesUtil, registers a push alias and posts EventBus events, and then
 * MainActivity is opened. The help and privacy links fetch an HTML fragment by key and show it in
 * MyWebViewActivity.
 */
package com.telrinix.jiancai.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.QQInfoBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.bean.WXInfoBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateShoppingCartEven;
import com.telrinix.jiancai.events.UpdateUserEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.Logger;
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

/**
 * All clicks are routed through the single onClick below, because initView registers this activity
 * as the listener on each clickable view.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.logotext)
    TextView logotext;
    @BindView(R.id.middlelayout1)
    LinearLayout middlelayout1;
    @BindView(R.id.middlelayout3)
    LinearLayout middlelayout3;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;


    @BindView(R.id.get_verify_code_1)
    TextView getVerifyCode1;
    @BindView(R.id.password_1)
    TextView password1;
    @BindView(R.id.password_3)
    TextView password3;
    @BindView(R.id.verify_login_3)
    TextView verifyLogin3;
    @BindView(R.id.foget_pw)
    TextView fogetPw;
    @BindView(R.id.weixin_login)
    ImageView weixinLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.zhifubao_login)
    ImageView zhifubaoLogin;
    @BindView(R.id.phone_editext)
    ClearEditText phoneEditext;
    @BindView(R.id.mobile_editext2)
    ClearEditText mobileEditext2;
    @BindView(R.id.password_edite2)
    ClearEditText passwordEdite2;
    @BindView(R.id.pass_view_btn)
    ImageView passViewBtn;
    @BindView(R.id.weixin_login_layout)
    LinearLayout weixinLoginLayout;
    @BindView(R.id.id_login)
    TextView idLogin;
    @BindView(R.id.private_layout)
    LinearLayout privateLayout;




    /**
     * Inside authListener.onComplete a local String named loginType shadows this field, so the
     * platform type sent to the server never comes from here.
     */
    int loginType = 1;
    /**
     * Tracks whether passwordEdite2 shows plain text; pass_view_btn toggles it, and the icon and
     * transformation method must be changed together with it.
     */
    boolean passIsView = false;
    @Override
    protected int getContentViewResId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView(View view) {
        // Sets the title for the verification-code form; password_1 and verify_login_3 retitle the
        // bar when the forms are switched.
        editeTitleAndColor("验证码登录",R.color.button_onclick_text);
        editRight("帮助",null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        changeColor(R.color.white,null);
        getVerifyCode1.setOnClickListener(this);
        password1.setOnClickListener(this);
        password3.setOnClickListener(this);
        verifyLogin3.setOnClickListener(this);
        weixinLogin.setOnClickListener(this);
        fogetPw.setOnClickListener(this);
        passViewBtn.setOnClickListener(this);
        // Starts masked, with the flag, the icon and the transformation method all agreeing, so
        // the first toggle click reveals the password.
        passIsView = false;
        passViewBtn.setImageResource(R.mipmap.pass_inview);
        passwordEdite2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        weixinLoginLayout.setOnClickListener(this);
        idLogin.setOnClickListener(this);
        privateLayout.setOnClickListener(this);
        zhifubaoLogin.setOnClickListener(this);
        qqLogin.setOnClickListener(this);
        // Pre-fills both phone fields only when READ_PHONE_STATE is already granted; see getPhone.
        getPhone();
    }

    @Override
    protected void onRightClickAction() {
        // The help button reuses the same HTML fetch as the privacy link, with the key
        // "helpCenter".
        getHtmContent("helpCenter","帮助中心");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills every @BindView field through LoginActivity_ViewBinding, which throws
        // if any bound id is missing from the layout.
        ButterKnife.bind(this);
    }




    @Override
    public void onClick(View view) {
        // BaseActivity gets the click first; the switch then handles only this screen's ids, and
        // other ids fall to default.
        super.onClick(view);
        switch (view.getId()){
            case R.id.zhifubao_login:
                Logger.d("Test","onClick ZHIFUBO");
                // Position 2 maps to SHARE_MEDIA.ALIPAY in authLogin.
                authLogin(2);

                break;
            case R.id.get_verify_code_1:
                String phone = phoneEditext.getText().toString();
                // Only the length is checked: exactly 11 characters are required, so a 10-digit
                // entry is rejected with a toast before any screen change.
                if(phone==null||phone.length()!=11){
                    Toast.makeText(LoginActivity.this,"输入的号码有误！",Toast.LENGTH_LONG).show();
                    return;
                }
                //到验证码页面
                Intent intent = new Intent(this, InputLoginValiCodeActivity.class);
                intent.putExtra("mobile",phone);
                startActivity(intent);
                // Finishing removes the login screen from the back stack, so the code-entry screen
                // does not return here on back.
                finish();
                break;
            case R.id.foget_pw:
                //忘记密码
                Intent intent1 = new Intent(this, FogetPassWordActivity.class);
                // The typed number from the password form is passed on as the "mobile" extra only
                // when it is non-empty; otherwise FogetPassWordActivity opens with no extra and
                // this screen stays open.
                String phoneNum = mobileEditext2.getText().toString();
                if(!StringUtils.isEmpty(phoneNum)){
                    intent1.putExtra("mobile",phoneNum);
                }
                startActivity(intent1);
                break;
            case R.id.password_1:
                // Switches to the password form; no input is cleared, so both forms keep what was
                // typed.
                middlelayout1.setVisibility(View.GONE);
                middlelayout3.setVisibility(View.VISIBLE);
                editeTitle("密码登录");
                break;
            case R.id.password_3:
                String phone3 = mobileEditext2.getText().toString();
                String password = passwordEdite2.getText().toString();
                // The same 11-character rule as the code form is applied; an empty password is
                // then rejected separately before any request is sent.
                if(phone3==null||phone3.length()!=11){
                    Toast.makeText(LoginActivity.this,"输入的号码有误！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(password==null||password.length()==0){
                    Toast.makeText(LoginActivity.this,"输入的密码不能为空！",Toast.LENGTH_LONG).show();
                    return;
                }
                passwordLogin(phone3,password);

                break;
            case R.id.verify_login_3:
                middlelayout1.setVisibility(View.VISIBLE);
                middlelayout3.setVisibility(View.GONE);
                editeTitle("验证码登录");

                break;
            case R.id.pass_view_btn:
                // HideReturnsTransformationMethod shows the text as plain characters, while
                // PasswordTransformationMethod masks it; the icon follows the state.
                if(!passIsView){
                    //显示密码
                    passIsView = true;
                    passViewBtn.setImageResource(R.mipmap.pass_view);
                    passwordEdite2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    //隐藏密码
                    passIsView = false;
                    passViewBtn.setImageResource(R.mipmap.pass_inview);
                    passwordEdite2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // The layout and the icon both start the same authorization as position 0,
            // SHARE_MEDIA.WEIXIN.
            case R.id.weixin_login_layout:
                authLogin(0);

                break;
            case R.id.id_login:
                // This option only shows a toast and starts no login.
                Toast.makeText(LoginActivity.this,"功能优化中，暂未开放!",Toast.LENGTH_LONG).show();

                break;
            case R.id.private_layout://隐私政策
                getHtmContent("privacyPolicy","隐私政策");
                break;
            case R.id.weixin_login:
                authLogin(0);
                break;
            case R.id.qq_login:
                authLogin(1);
                break;
            default:
                break;
        }

    }
    /**
     * Sends a GET request for keyName, and when the response has code 0 and non-null data, opens
     * the "value" entry in MyWebViewActivity with type 1 and the given title. An empty value, any
     * other code or a network failure leaves the screen unchanged and shows no message from this
     * method.
     */
    void getHtmContent(String keyName,String title){

        //进入详情
        Map<String, String> parMap = new HashMap<>();
        parMap.put("keyName",keyName);
        // The same key goes both into the parameter map given to NetUtils.getRetrofit and into the
        // call itself.
        Retrofit retrofit = NetUtils.getRetrofit(parMap);
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String,String>>> call = request.getHtmlContent(keyName);
        call.enqueue(new Callback<BaseBean<Map<String,String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {
                // parseDataAddCode is given an empty label here, unlike the login calls, which
                // pass "登陆".
                BaseBean<Map<String,String>> bean = NetUtils.parseDataAddCode(response, LoginActivity.this,"");
                if(bean!=null&&bean.getCode()==0&&bean.getData()!=null){
                    Map<String,String> map = bean.getData();
                    String html = map.get("value");
                    if(!StringUtils.isEmpty(html)){
                        Intent intent = new Intent(LoginActivity.this,MyWebViewActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("htmlCotent",html);
                        intent.putExtra("title",title);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable t) {
            }
        });
    }
    /**
     * Sends the account, the password and device details as a POST request, and on a usable
     * response saves the user and replaces this screen with MainActivity.
     */
    void passwordLogin(String account,String password){
        String deviceid = CommonUtil.getIMEI(this);
        final String systemVersion = CommonUtil.getSystemVersion();
        final String mobileVersion = CommonUtil.getSystemModel();
        // When CommonUtil.getIMEI returns nothing, a fresh random UUID is used instead; it is not
        // stored, so each such login sends a different appId.
        if (StringUtils.isEmpty(deviceid)) {
            deviceid = UUID.randomUUID().toString();//没有设备id时生成唯一id
        }
        Map<String, String> parMap = new HashMap<>();
        parMap.put("account",account);
        parMap.put("password",password);
        parMap.put("appId",deviceid);
        parMap.put("systemVersion",systemVersion);
        parMap.put("mobileVersion",mobileVersion);
        Retrofit retrofit = NetUtils.getRetrofit(parMap);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<UserBean>> call = request.passwordLogin(account,password,deviceid,systemVersion,mobileVersion);
        call.enqueue(new Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                // Success is judged only by a non-null bean holding a non-null UserBean; when
                // either is null this method adds no toast, and anything shown comes from
                // parseData.
                BaseBean<UserBean> bean = NetUtils.parseData(response, LoginActivity.this,"登陆");
                if(bean!=null){
                    UserBean userBean = bean.getData();
                    if(userBean!=null){
                        // The user is saved before MainActivity starts, so the stored token and
                        // profile are already written when it launches.
                        saveInfor(userBean);
                        //到主页面
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                // Only transport or conversion failures reach here; server-side rejections arrive
                // in onResponse.
                Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Receives the result of UMShareAPI.getPlatformInfo and turns the raw map into a platform id
     * and profile. The map is written to JSON with Gson and read back into QQInfoBean or
     * WXInfoBean, so the map keys line up with those beans' fields. QQ sends type "1" with uid as
     * the id, and WEIXIN sends type "2" with unionid. For SHARE_MEDIA.ALIPAY the JSON is only
     * logged, so thirdPlatmLogin receives the default empty strings and type "2".
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null or empty map ends the flow silently, with no request and no toast.
            if (data != null && data.size() > 0) {
                Gson gson = new Gson();
                String json = gson.toJson(data);
                String soleId = "";
                String nickName = "";
                String gender = "";
                String userPhotoUrl = "";
                String accessToken = "";
                String loginType = "2";
                if (platform == SHARE_MEDIA.QQ) {
                    loginType = "1";//qq
                    QQInfoBean infoBeanQQ = gson.fromJson(json, QQInfoBean.class);
                    soleId = infoBeanQQ.getUid();//用户唯一ID
                    nickName = infoBeanQQ.getScreen_name();
                    gender = infoBeanQQ.getGender();
                    userPhotoUrl = infoBeanQQ.getProfile_image_url();
                    accessToken = infoBeanQQ.getAccess_token();

                }  else if (platform == SHARE_MEDIA.WEIXIN) {
                    loginType = "2";//微信

                    WXInfoBean infoBeanWX = gson.fromJson(json, WXInfoBean.class);
                    soleId = infoBeanWX.getUnionid();//用户唯一ID
                    nickName = infoBeanWX.getScreen_name();
                    gender = infoBeanWX.getGender();
                    userPhotoUrl = infoBeanWX.getProfile_image_url();
                    accessToken = infoBeanWX.getAccess_token();
                }else if(platform==SHARE_MEDIA.ALIPAY){
                    Logger.d("Test","zhifubao:"+json);
                }
                //调用接口
                thirdPlatmLogin(soleId,loginType,nickName,userPhotoUrl);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An authorization error shows a toast and sends no request.
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Logs in with a third-party id, and the response code picks the outcome: code 0 with data
     * saves the user and opens MainActivity, and code 1007 opens LoginBindActivity. Code 1007
     * forwards soleId, type, nick and avatar and leaves this screen open. Any other code, a null
     * bean or a network failure shows "登录失败".
     */
    void thirdPlatmLogin(String openid,String type,String nickName,String userPhotoUrl){
        String deviceid = CommonUtil.getIMEI(this);
        final String systemVersion = CommonUtil.getSystemVersion();
        final String mobileVersion = CommonUtil.getSystemModel();
        if (StringUtils.isEmpty(deviceid)) {
            // As in passwordLogin, a missing device id is replaced with a new random UUID on every
            // call.
            deviceid = UUID.randomUUID().toString();//没有设备id时生成唯一id
        }

        // Only soleId, type and the device fields go to the server; nickName and userPhotoUrl are
        // used only as extras for the bind screen.
        Map<String, String> parMap = new HashMap<>();
        parMap.put("soleId",openid);
        parMap.put("type",type);
        parMap.put("appId",deviceid);
        parMap.put("systemVersion",systemVersion);
        parMap.put("mobileVersion",mobileVersion);
        Retrofit retrofit = NetUtils.getRetrofit(parMap);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<UserBean>> call = request.thirdPlatmLogin(openid,type,deviceid,systemVersion,mobileVersion);
        call.enqueue(new Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                BaseBean<UserBean> bean = NetUtils.parseDataAddCode(response, LoginActivity.this,"登陆");
                // The code is checked against 0 here, unlike passwordLogin, so a bean with another
                // code never counts as a login.
                if(bean!=null&&bean.getCode()==0){
                    UserBean userBean = bean.getData();
                    if(userBean!=null){
                        saveInfor(userBean);
                        //到主页面
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }else if(bean!=null&&bean.getCode()==1007){
                    //去绑定
                    Intent intent = new Intent(LoginActivity.this,LoginBindActivity.class);
                    intent.putExtra("soleId",openid);
                    intent.putExtra("type",type);
                    intent.putExtra("nick",nickName);
                    intent.putExtra("avatar",userPhotoUrl);
                    startActivity(intent);
                }else{
                    Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Copies the logged-in user into SharedPreferencesUtil as strings and then notifies the rest
     * of the app. The token is written first, and int values are stored through +"". Address,
     * address id and member number are written only when non-empty, so an empty value keeps
     * whatever an earlier login stored. The push alias and the EventBus events come last, after
     * every preference write.
     */
    void saveInfor(UserBean bean) {
        String token = bean.getToken();
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.TOKEN, token);
        String nick = bean.getNick();
        String avater = bean.getAvatar();
        String birth = bean.getBirth();
        String phone = bean.getPhone();
        String sex = bean.getSex();
        String addId = bean.getAddressId();
        String addr = bean.getAddress();
        int isSup = bean.getIsSupplier();
        int supFollow = bean.getSupplierFollowNum();
        int goodsFollow = bean.getGoodsFollowNum();

        // NO_VIEW is reset to "0" on every login, whatever value it held before.
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NO_VIEW, "0");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.USERID, bean.getId()+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NICKNAME, nick);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYPHOTO, avater);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYBIRTHDAY, birth);
        // String concatenation turns a null value into text: a null sex is stored as "null", and
        // the same applies to the other fields built with +"".
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYSEX, sex+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.PHONE, phone);
        if (!StringUtils.isEmpty(addId)) {
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESSID, bean.getAddressId());
        }
        if (!StringUtils.isEmpty(addr)) {
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESS, addr);
        }
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISREALNAME, bean.getIsRealName()+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISSUPPLIER,  isSup+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM,  supFollow+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.GOODS_FOLLOW_NUM,  goodsFollow+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SET_PAY_PASSWORD, bean.getIsPayPassword()+"");
        // The member number is skipped when empty, so it follows the same keep-old-value rule as
        // the address fields.
        if (!StringUtils.isEmpty(bean.getNo())){
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MEMBER_NO,bean.getNo()+"");
        }
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_ID,bean.getSupplierId()+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_PEOPLE_NUM,bean.getExpertFollowNum()+"");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_CONTENT_NUM,bean.getArticleFollowNum()+"");
        // The alias is the numeric user id as a string, for example an id of 42 is registered as
        // "42".
        addAlias(bean.getId()+"");
        // UpdateUserEven carries the whole UserBean, while UpdateShoppingCartEven carries no data.
        EventBus.getDefault().post(new UpdateUserEven(bean));
        EventBus.getDefault().post(new UpdateShoppingCartEven());
    }

    /**
     * Registers the alias with Umeng PushAgent under the alias type "Alias_type_accountId"; the
     * callback only logs the result, so a failed registration does not affect login.
     */
    void addAlias(String alias){
        //设置别名
        PushAgent.getInstance(this).addAlias(alias, "Alias_type_accountId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Logger.d("Test","sucess: "+isSuccess+"message: "+message);

            }
        });
    }
    /**
     * Maps positions 0, 1 and 2 to SHARE_MEDIA.WEIXIN, QQ and ALIPAY; any other position leaves
     * share_media null and starts nothing.
     */
    private void authLogin(int position) {
        SHARE_MEDIA share_media = null;
        switch (position) {
            case 0:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                share_media = SHARE_MEDIA.QQ;
                break;
            case 2:
                share_media = SHARE_MEDIA.ALIPAY;
                break;
            default:
                break;
        }
        if (share_media != null) {
            // The result of the platform request comes back through authListener, whose
            // onComplete, onError or onCancel is called.
            UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
        }
    }

    /**
     * Reads the device's own line number and, when it is non-empty, puts it into both phone
     * fields.
     */
    void getPhone(){
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The permission is only checked, never requested; without it the fields stay empty and
        // getLine1Number is not called.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Logger.d("Test","进入手机号码权限");
            String phone = tm.getLine1Number();
            if(!StringUtils.isEmpty(phone)){
                Logger.d("Test","手机号码"+phone);
                phoneEditext.setText(phone);
                mobileEditext2.setText(phone);
            }

        }
    }

}
