/*
 * Starts app-wide services and keeps state shared across screens. onCreate records this object as
 * the static instance, sets the push SDK and WeChat configuration, then registers for push
 * messages. The click handler is installed before that registration. A tapped notification's extra
 * map can open a page and, separately, mark a notice read through an asynchronous network call.
 * The rest is plain fields with getters and setters for login, cached picture lists, region names
 * and IDs, coordinates and pay type, reached through getInstance or getsInstance.
 */
package com.telrinix.jiancai.application;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplication extends BaseApplication {
    /**
     * Set by onCreate and cleared by onDestory. getsInstance returns it as is, while getInstance
     * fills it with a new object when it is null.
     */
    private static MyApplication sInstance;
    /**
     * False until setLogin is called.
     */
    boolean isLogin = false;
    /**
     * Both lists stay null until their setters run, so readers must handle null.
     */
    List<IndexPictureBean> bankList;
    List<IndexPictureBean> viewPaperList;
    /**
     * Region names and IDs start as empty strings, while latitude and longitude below start as
     * null, so callers test those two for null rather than emptiness.
     */
    String districId = "";
    String cityId ="";
    String provinceId = "";
    String myProvince = "";
    String myCity = "";
    String myDistrict = "";
    String latitude = null;
    String longitude = null;
    String myAddress = "";
    /**
     * Starts at 1 and changes only through setCurrentPayType.
     */
    int currentPayType = 1;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Empty override, so this class adds no work to the base class's init hook.
     */
    @Override
    protected void init() {

    }

    @Override
    protected boolean isDebugModel() {
        return false;
    }

    /**
     * onCreate stores this instance. When sInstance is null, this creates a plain object with new.
     * onDestory sets the field back to null.
     */
    public static MyApplication getInstance() {
        if (sInstance == null) {
            sInstance = new MyApplication();
        }
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so later getInstance calls return this registered
        // application instead of constructing a new object.
        sInstance = this;
        //友盟sdk埋点数据
        MultiDex.install(this);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        // Runs after the SDK configuration above, so push registration starts with that
        // configuration already set.
        addPushUser();
    }

    @Override
    protected void onDestory() {
        sInstance = null;
    }

    void addPushUser(){
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //消息处理
        processMsg(mPushAgent);
        // processMsg has already set the click handler before register is called, so the handler
        // is in place by the time registration starts.
        mPushAgent.setDisplayNotificationNumber(10);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Logger.d("Test", "deviceToken="+deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * 对推送消息处理
     * @param mPushAgent
     */
   void processMsg(PushAgent mPushAgent){
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler(){
            @Override
            public void launchApp(Context context, UMessage msg) {
                // The base handler runs first, before the extra map is read.
                super.launchApp(context, msg);
                Logger.d("Test", "launchApp");
                Logger.d("Test", "msg title"+msg.title);
                Logger.d("Test", "msg url "+msg.url);
                Logger.d("Test", "msg text "+msg.text);
                // A null extra map skips both actions below. Each value is cast to String, so a
                // non-string value would throw ClassCastException.
                Map extra = msg.extra;
                if(extra != null){
                    // A non-empty activityName opens that page with the id value, which is null
                    // when the message has no id key.
                    String activityName = (String) extra.get("activityName");
                    if(!StringUtils.isEmpty(activityName)) {
                        //跳转到打开app
                        String id = (String) extra.get("id");
                        CommonUtil.goToPage(getApplicationContext(), 1, activityName, id, null, null);
                    }
                    // Checked independently of activityName, so a notice can be marked read even
                    // when no page is opened.
                    String noticeAccountId = (String) extra.get("noticeAccountId");
                    Logger.d("Test","extra" + extra.toString());
                    if(!StringUtils.isEmpty(noticeAccountId)) {
                        setNoticeRead(noticeAccountId);
                    }
                }
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                // This handler and the two below only log the message after any base handling;
                // none of them reads extra for routing.
                super.openUrl(context, msg);
                Logger.d("Test", "openUrl");
                Logger.d("Test", "msg title"+msg.title);
                Logger.d("Test", "msg url "+msg.url);
                Logger.d("Test", "msg text "+msg.text);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Logger.d("Test", "openActivity");
                Logger.d("Test", "msg title"+msg.title);
                Logger.d("Test", "msg url "+msg.url);
                Logger.d("Test", "msg text "+msg.text);
                // Guards against a null extra map and prints null in that case.
                Logger.d("Test", "msg activity"+(msg.extra == null ? null : msg.extra.get("activity")));
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Logger.d("Test", "dealWithCustomAction");
                Logger.d("Test", "msg title"+msg.title);
                Logger.d("Test", "msg url "+msg.url);
                Logger.d("Test", "msg text "+msg.text);
            }
        });
    }

    public List<IndexPictureBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<IndexPictureBean> bankList) {
        this.bankList = bankList;
    }

    void setNoticeRead(String id) {
        // The notice ID goes both into the map given to getRetrofit and in as the call argument.
        Map map = new HashMap();
        map.put("noticeAccountId",id);
        GetRequest_Interface request = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<String>> call =
                request.setNoticeRead( id);
        // The request is queued asynchronously and both callbacks are empty. The result is neither
        // checked nor retried, and the caller never learns whether it succeeded.
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
            }
        });
    }



    public String getDistricId() {
        return districId;
    }

    public void setDistricId(String districId) {
        this.districId = districId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMyAddress() {
        return myAddress;
    }

    public void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }

    public String getMyProvince() {
        return myProvince;
    }

    public void setMyProvince(String myProvince) {
        this.myProvince = myProvince;
    }

    public String getMyCity() {
        return myCity;
    }

    public void setMyCity(String myCity) {
        this.myCity = myCity;
    }

    public String getMyDistrict() {
        return myDistrict;
    }

    public void setMyDistrict(String myDistrict) {
        this.myDistrict = myDistrict;
    }

    /**
     * Unlike getInstance, returns the field as is, which is null before onCreate or after
     * onDestory.
     */
    public static MyApplication getsInstance() {
        return sInstance;
    }

    /**
     * Overwrites the shared instance that getInstance and getsInstance return.
     */
    public static void setsInstance(MyApplication sInstance) {
        MyApplication.sInstance = sInstance;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public int getCurrentPayType() {
        return currentPayType;
    }

    public void setCurrentPayType(int currentPayType) {
        this.currentPayType = currentPayType;
    }

    public List<IndexPictureBean> getViewPaperList() {
        return viewPaperList;
    }

    public void setViewPaperList(List<IndexPictureBean> viewPaperList) {
        this.viewPaperList = viewPaperList;
    }
}
