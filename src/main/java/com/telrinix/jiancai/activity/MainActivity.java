/*
 * Runs the app's main screen: five bottom radio buttons switch between tab fragments held in one
 * frame layout, and one button opens a separate activity instead. On creation it asks for missing
 * runtime permissions, checks the server for a newer APK, starts a one-shot AMap location fix,
 * and, when a token is stored, refreshes the cached user profile. A successful fix is written into
 * the application singletons, turned into province, city and district ids by a second request, and
 * broadcast over EventBus. The update path runs from the version dialog through the
 * unknown-sources permission check to DownLoadService, and `dowload_url` carries the address
 * between those steps.
 */
package com.telrinix.jiancai.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.download.DownLoadService;
import com.telrinix.jiancai.activity.fragement.BaseFragment;
import com.telrinix.jiancai.activity.fragement.CatogeryFragement;
import com.telrinix.jiancai.activity.fragement.IndexFirstFragement;
import com.telrinix.jiancai.activity.fragement.MeFragement;
import com.telrinix.jiancai.activity.fragement.ShoppingCartFragement;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.AppInfoBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DistrictBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateManTabEven;
import com.telrinix.jiancai.events.UpdatePositionAddressEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, LocationSource, AMapLocationListener {

    /**
     * Tab ids passed to replaceView and kept in currentTab; TAB_MANAGE_SERVICE has no fragment
     * case there, because its button starts ManagerServerMainActivity instead.
     */
    public static final int TAB_FAVORABLE = 0;
    public static final int TAB_CATOGRY = 1;
    public static final int TAB_MANAGE_SERVICE = 2;
    public static final int TAB_SHOPPINGCARTS = 3;
    public static final int TAB_ME = 4;

    @BindView(R.id.frameLayout)
    WindowInsetsFrameLayout frameLayout;
    @BindView(R.id.favorable_rb)
    RadioButton favorableRb;
    @BindView(R.id.service_catogery_rb)
    RadioButton serviceCatogeryRb;
    @BindView(R.id.manager_service_rb)
    RadioButton managerServiceRb;
    @BindView(R.id.fixtures_helper_rb)
    RadioButton fixturesHelperRb;
    @BindView(R.id.me_rb)
    RadioButton meRb;
    @BindView(R.id.radio_gp)
    RadioGroup radioGp;
    @BindView(R.id.logoicon)
    ImageView logoicon;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;


    /**
     * Rebuilt on every replaceView call, so each tab switch runs as its own hide/add/show
     * transaction.
     */
    private FragmentTransaction transaction;
    //要显示的Fragment
    private BaseFragment mFragment = null;

    /**
     * Created lazily by replaceView the first time their tab is selected, then kept and only
     * hidden or shown, so each tab keeps its state across switches.
     */
    IndexFirstFragement indexFragement = null;
    CatogeryFragement catogeryFragement = null;
    ShoppingCartFragement shoppingCartFragement = null;
    MeFragement meFragement = null;

    //由外界获取跳转的
    int currentTab = TAB_FAVORABLE;
    /**
     * Selects which radio button initView and init check: 0 to 4 map to the five buttons in order,
     * and any other value checks none, so no fragment is shown.
     */
    int indexType = 0;


    //定位服务
    private AMapLocationClient mlocationClient = null;
    /**
     * Built fresh in setPosition and activate; destroyLocation clears it together with the client.
     */
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Request code for the unknown-sources settings screen, matched again in onActivityResult to
     * resume the install check.
     */
    final int REQUEST_CODE_INSTALL_PERMISSION = 1000;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Both extras default to 0 (the first tab) when the launching intent does not set them;
        // currentTab is overwritten as soon as replaceView runs.
        indexType = getIntent().getIntExtra("indexType", 0);
        currentTab = getIntent().getIntExtra("currentTab", 0);
        // Clearing before the listener is attached means the setChecked below is always a real
        // change, so onCheckedChanged fires and the first fragment gets added.
        radioGp.clearCheck();
        radioGp.setOnCheckedChangeListener(this);
        // Setting a button checked fires onCheckedChanged, which does the actual fragment switch;
        // indexType 2 opens the service activity and then falls back to the first tab.
        if (indexType == 0) {
            favorableRb.setChecked(true);
        } else if (indexType == 1) {
            serviceCatogeryRb.setChecked(true);
        } else if (indexType == 2) {
            managerServiceRb.setChecked(true);
        } else if (indexType == 3) {
            fixturesHelperRb.setChecked(true);
        } else if (indexType == 4) {
            meRb.setChecked(true);
        }
        // The three network or location tasks started here are asynchronous and independent of
        // each other; their callbacks arrive later on their own.
        getNewVersion();
        // Writes two fixed display labels into shared preferences on every start, replacing
        // whatever was stored before.
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPER_MARKET_NAME, "羊豆豆");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.YANG_QI_ZHI, "羊气值");
        // Starts location updates; the first successful fix stops them again in onLocationChanged.
        setPosition();
        //本地有Token,重新获取下用户信息
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN))) {
            getUserInfor();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and registers for EventBus events; the matching unregister happens
        // in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Runs on every creation, but only asks for the permissions that are not yet granted.
        getPessimission();
    }


    /**
     * Reacts to every radio selection: it toggles the logo, sets the status bar look and switches
     * the fragment. A value with no case, such as -1 from clearCheck, is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.favorable_rb:
                changeIndexIcon(true);
                setTranslucentMove(true);
                replaceView(TAB_FAVORABLE);
                break;
            case R.id.service_catogery_rb:
                changeIndexIcon(false);
                setTranslucentMove(false);
                StatusBarUtil.setStatusBarMode(this, true, R.color.white);
                replaceView(TAB_CATOGRY);
                break;
            case R.id.manager_service_rb:
                // This button has no fragment: it opens another activity and re-checks the first
                // tab, which re-enters this method and shows the first fragment again.
                startActivity(new Intent(this, ManagerServerMainActivity.class));
                favorableRb.setChecked(true);
                break;
            case R.id.fixtures_helper_rb:
                setTranslucentMove(false);
                StatusBarUtil.setStatusBarMode(this, true, R.color.white);
                changeIndexIcon(false);
                replaceView(TAB_SHOPPINGCARTS);
                break;
            case R.id.me_rb:
                changeIndexIcon(false);
                setTranslucentMove(true);
                replaceView(TAB_ME);
                break;
        }
    }

    /**
     * On the first tab the logo takes the first button's place. INVISIBLE keeps the button's slot
     * in the layout so the logo can sit over it; on other tabs the logo is GONE and the button
     * shows again.
     */
    void changeIndexIcon(boolean isIndex) {
        if (isIndex) {
            logoicon.setVisibility(View.VISIBLE);
            favorableRb.setVisibility(View.INVISIBLE);
        } else {
            logoicon.setVisibility(View.GONE);
            favorableRb.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Hides the current fragment, adds the target one if it has never been created, then shows it,
     * all in one transaction. An unknown tag leaves mFragment unchanged, so the same fragment is
     * hidden and shown again in that transaction.
     */
    private synchronized void replaceView(int tagTab) {
        transaction = getSupportFragmentManager().beginTransaction();
        // Null only before the first switch, when nothing has been shown yet.
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        switch (tagTab) {
            case TAB_FAVORABLE:
                // The add happens only on first use; after that the same instance stays attached
                // and is just shown again.
                if (null == indexFragement) {
                    indexFragement = new IndexFirstFragement();
                    transaction.add(R.id.frameLayout, indexFragement);
                }
                mFragment = indexFragement;
                currentTab = TAB_FAVORABLE;
                break;
            case TAB_CATOGRY:
                if (null == catogeryFragement) {
                    catogeryFragement = new CatogeryFragement();
                    transaction.add(R.id.frameLayout, catogeryFragement);
                }
                mFragment = catogeryFragement;
                // Set on every selection of this tab, replacing the earlier listener; the callback
                // makes the inherited navigationLayout visible.
                catogeryFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                currentTab = TAB_CATOGRY;
                break;
            case TAB_SHOPPINGCARTS:
                if (null == shoppingCartFragement) {
                    shoppingCartFragement = new ShoppingCartFragement();
                    transaction.add(R.id.frameLayout, shoppingCartFragement);
                }
                mFragment = shoppingCartFragement;
                shoppingCartFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                currentTab = TAB_SHOPPINGCARTS;
                break;
            case TAB_ME:
                if (null == meFragement) {
                    meFragement = new MeFragement();
                    transaction.add(R.id.frameLayout, meFragement);
                }
                mFragment = meFragement;
                currentTab = TAB_ME;
                break;
        }
        // Showing mFragment after it was hidden above leaves exactly one tab fragment visible.
        transaction.show(mFragment);

        // Allows the commit after the state has been saved, for example when an EventBus event
        // switches tabs while the activity is in the background; the transaction is then lost if
        // the activity is restored.
        transaction.commitAllowingStateLoss();
    }


    //双击退出
    private long mLastClickBackTime = 0;

    /**
     * Exits only when two presses come less than 2000 ms apart. mLastClickBackTime starts at 0, so
     * the first press always shows the toast. A press at 10000 ms then 11500 ms gives a difference
     * of 1500, which is below 2000, so the app exits.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickBackTime < 2000) {
            super.onBackPressed();
            BaseApplication.getInstance().exitApplication();
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_LONG).show();
        }
        // Updated on every press, including a press that shows the toast, so the 2000 ms window
        // always counts from the most recent press.
        mLastClickBackTime = currentTime;
    }

    /**
     * Asks the server for the latest app info and, when its version number is higher than the
     * installed one, offers an update. Failures and empty responses are silently ignored.
     */
    void getNewVersion() {
        GetRequest_Interface service = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<AppInfoBean>> call = service.getNewVersion();

        call.enqueue(new Callback<BaseBean<AppInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<AppInfoBean>> call, final Response<BaseBean<AppInfoBean>> response) {
                BaseBean<AppInfoBean> mData = NetUtils.parseData(response, MainActivity.this, "获取版本号");
                if (mData != null && mData.getData() != null) {
                    final AppInfoBean appInfoBean = mData.getData();
                    dowload_url = appInfoBean.getApk();
                    // Strips a fixed server prefix from the APK address, leaving only the rest of
                    // the address, which checkInstall later hands to the download service.
                    dowload_url = dowload_url.replace("https://api.shop.example/", "");
                    Logger.d("Test", "dowload_url" + dowload_url);
                    // Only a strictly higher server version shows the dialog: a server version of
                    // 12 against an installed 11 prompts, while 11 against 11 does nothing.
                    int oldCode = CommonUtil.getCurrentVersionCode(MainActivity.this);
                    int newVersionCode = appInfoBean.getVersionInt();
                    Logger.d("Test", "版本" + newVersionCode);
                    String msg = "有新版本啦！\n";
                    msg += appInfoBean.getTitle2();
                    //服务器版本大于旧版本
                    if (newVersionCode > oldCode) {
                        showNoticeDialog(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<AppInfoBean>> call, Throwable t) {
            }
        });
    }


    //获取权限
    void getPessimission() {
        // Collects the permissions that are not yet granted and asks for all of them in one system
        // request with code 9.
        List<String> premissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            premissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            premissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            premissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            premissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            premissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES)
                != PackageManager.PERMISSION_GRANTED) {
            premissionList.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        }
        String[] permissionArray = new String[premissionList.size()];
        // No request is made when everything is already granted.
        if (premissionList != null && premissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, premissionList.toArray(permissionArray), 9);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and releases the location client so neither keeps a reference
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
        destroyLocation();
    }

    /**
     * Repeats the tab selection from initView for an indexType set later. clearCheck fires the
     * listener with -1, which matches no case; the setChecked that follows then always counts as a
     * change, even for the button that was already checked.
     */
    void init() {
        radioGp.clearCheck();
        radioGp.setOnCheckedChangeListener(this);
        if (indexType == 0) {
            favorableRb.setChecked(true);
        } else if (indexType == 1) {
            serviceCatogeryRb.setChecked(true);
        } else if (indexType == 2) {
            managerServiceRb.setChecked(true);
        } else if (indexType == 3) {
            fixturesHelperRb.setChecked(true);
        } else if (indexType == 4) {
            meRb.setChecked(true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Lets other screens switch this activity's tab by posting UpdateManTabEven; the handler runs
     * on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfor(UpdateManTabEven mUpateTabEvent) {
        indexType = mUpateTabEvent.getIndexType();
        currentTab = mUpateTabEvent.getCurrentTab();
        init();
    }


    //安装权限申请
    private void checkInstall() {
        // On Android 8.0 and later the app needs the user's permission to install packages. The
        // short-circuit && calls canRequestPackageInstalls only on those versions. Without the
        // permission a dialog asks for it; otherwise the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            new AlertDialog.Builder(this)
                    .setTitle("请开启未知来源权限")
                    .setMessage("应用需要打开安装未知来源应用权限，请去设置中开启权限")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Toast.makeText(MainActivity.this, "您拒绝了权限，应用无法正常使用！", Toast.LENGTH_LONG).show();
                            // Refusing the permission closes this activity.
                            finish();
                        }
                    }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    toInStallPermissionSettingActivity();
                }
            }).create().show();
        } else {
            // Hands the stripped APK address to DownLoadService; the address is still empty if no
            // version response has arrived yet.
            Intent intent = new Intent(mContext, DownLoadService.class);
            intent.putExtra("url", dowload_url);
            mContext.startService(intent);
        }
    }

    /**
     * Builds the update prompt from the framework AlertDialog rather than the support one used in
     * checkInstall. Choosing to update goes on to the permission check, and choosing later just
     * closes the dialog.
     */
    private void showNoticeDialog(String msg) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        builder.setTitle("更新提示");
        builder.setMessage(msg);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkInstall();
            }
        });
        builder.setNegativeButton("以后更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Opens the system "install unknown apps" page for this package; it is reached only from the
     * Android 8.0+ branch of checkInstall.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInStallPermissionSettingActivity() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION);
    }

    /**
     * Set in the version response and read by checkInstall, which can run later from
     * onActivityResult, so the value has to outlive the callback.
     */
    String dowload_url = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs checkInstall again only when the settings screen returns RESULT_OK with the install
        // request code; checkInstall then asks canRequestPackageInstalls again.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_INSTALL_PERMISSION) {
                checkInstall();
            }
        }
    }

    //启动定位
    void setPosition() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        // Sets up a high-accuracy AMap client with this activity as listener, asking for a fix
        // every 2000 ms until one succeeds.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //连续定位的时间间隔为2000ms
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        // Updates keep arriving every 2000 ms while fixes fail; onLocationChanged stops the client
        // after the first success.
        mlocationClient.startLocation();
    }

    /**
     * Safe to call more than once: after the first call the client is null and nothing happens.
     */
    private void destroyLocation() {
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * Receives each fix from the client. A fix with error code 0 is stored in the two application
     * singletons, resolved to region ids and posted to subscribers, then location stops. Any other
     * code is only logged, and the client keeps retrying.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                double lat = aMapLocation.getLatitude();//获取纬度
                double lon = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);
                Logger.d("Test", "定位成功" + lat + "/" + lon);
                // Coordinates go into BaseApplication as doubles and, below, into MyApplication as
                // strings, so readers of either singleton see the same fix.
                BaseApplication.getInstance().setLat(lat);
                BaseApplication.getInstance().setLon(lon);
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getAddress();
                // Empty names do not overwrite values stored by an earlier fix.
                if (!StringUtils.isEmpty(province)) {
                    MyApplication.getInstance().setMyProvince(province);
                }
                if (!StringUtils.isEmpty(city)) {
                    MyApplication.getInstance().setMyCity(city);
                }
                if (!StringUtils.isEmpty(district)) {
                    MyApplication.getInstance().setMyDistrict(district);
                }
                // Starts an asynchronous lookup, so the region ids arrive after the event below
                // has already been posted.
                getIdFromDistrictName(province, city, district);
                //存储定位的经纬度和地址
                MyApplication.getInstance().setLatitude(aMapLocation.getLatitude() + "");
                MyApplication.getInstance().setLongitude(aMapLocation.getLongitude() + "");
                MyApplication.getInstance().setMyAddress(aMapLocation.getAddress());
                //EventBus发送对应的热点区域信息
                EventBus.getDefault().post(new UpdatePositionAddressEven(district));
                //定位成功后停止定位
                mlocationClient.stopLocation();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Logger.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Logger.d("DevTag", "定位失败" + aMapLocation.getErrorInfo() + aMapLocation.getErrorCode());
            }
        }
    }

    /**
     * Start hook for the map layer's location source. It builds a client only when none exists and
     * reuses this activity as listener; no interval is set here, unlike setPosition.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (mlocationClient == null) {
            //初始化client
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();


        }
    }

    /**
     * Stops and releases the client and clears the reference, so a later activate builds a new
     * one.
     */
    @Override
    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    //获取地址对应的id
    void getIdFromDistrictName(String province, String city, String district) {
        // Asks the server for regions matching the located district name and stores the province,
        // city and district ids of the first result whose names contain the located names.
        // Failures and empty results leave the stored ids unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("name", district);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        // 创建 网络请求接口 的实例
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        //对 发送请求 进行封装
        Call<BaseBean<List<DistrictBean>>> call = request.getIdFromDistrictName(district);
        call.enqueue(new Callback<BaseBean<List<DistrictBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<DistrictBean>>> call, Response<BaseBean<List<DistrictBean>>> response) {
                BaseBean<List<DistrictBean>> mData = NetUtils.parseData(response, getApplicationContext(), "");
                if (mData != null && mData.getData() != null && mData.getData().size() > 0) {
                    // Checks results in server order and stops at the first match.
                    for (int mIndex = 0; mIndex < mData.getData().size(); mIndex++) {
                        DistrictBean districtBean = mData.getData().get(mIndex);
                        // Missing levels stay "", which can only pass the check below when the
                        // located name is also empty, since every string contains "".
                        String totalProvinceName = "";
                        String totalCityName = "";
                        String totalDistrictName = "";
                        if (districtBean != null) {
                            if (!StringUtils.isEmpty(districtBean.getName())) {
                                totalProvinceName = districtBean.getName();
                            }
                            if (districtBean.getCity() != null) {
                                if (!StringUtils.isEmpty(districtBean.getCity().getName())) {
                                    totalCityName = districtBean.getCity().getName();
                                }
                                if (districtBean.getCity().getArea() != null) {
                                    if (!StringUtils.isEmpty(districtBean.getCity().getArea().getName())) {
                                        totalDistrictName = districtBean.getCity().getArea().getName();
                                    }
                                }
                            }
                        }
                        //取出当前地址对应的id
                        if (totalProvinceName.contains(province) && totalCityName.contains(city) && totalDistrictName.contains(district)) {
                            // The match uses contains, so a result named "Zhejiang Province"
                            // matches a located "Zhejiang". The city and district ids are stored
                            // only when those nested objects exist.
                            MyApplication.getInstance().setProvinceId(districtBean.getId());
                            if (districtBean.getCity() != null) {
                                MyApplication.getInstance().setCityId(districtBean.getCity().getId());
                                if (districtBean.getCity().getArea() != null) {
                                    MyApplication.getInstance().setDistricId(districtBean.getCity().getArea().getId());
                                }
                            }
                            // Later results are not checked once one matches.
                            break;
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<DistrictBean>>> call, Throwable t) {
            }
        });
    }


    //刷新用户信息
    void getUserInfor() {
        // Fetches the profile for the stored token and hands it to saveInfor; failures and empty
        // data keep the cached values.
        GetRequest_Interface service = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<UserBean>> call = service.getUserInfo();
        call.enqueue(new Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, final Response<BaseBean<UserBean>> response) {
                BaseBean<UserBean> mData = NetUtils.parseData(response, MainActivity.this, "");
                if (mData != null && mData.getData() != null) {
                    UserBean userBean = mData.getData();
                    saveInfor(userBean);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
            }
        });
    }

    //更新存储用户信息
    void saveInfor(UserBean userBean) {
        // Copies the fetched profile into shared preferences and then registers the push alias.
        // Numbers are stored as strings, for example a supplier flag of 1 becomes "1".
        String token = userBean.getToken();
        // Replaces the stored token with the one the server returns.
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.TOKEN, token);
        String nickName = userBean.getNick();
        String photo = userBean.getAvatar();
        String birthday = userBean.getBirth();
        String phone = userBean.getPhone();
        String sex = userBean.getSex();
        String districtId = userBean.getAddressId();
        String address = userBean.getAddress();
        int isSupplier = userBean.getIsSupplier();
        int supplier_follow_num = userBean.getSupplierFollowNum();
        int goods_follow_num = userBean.getGoodsFollowNum();
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.USERID, userBean.getId() + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NICKNAME, nickName);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYPHOTO, photo);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYBIRTHDAY, birthday);
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYSEX, sex + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.PHONE, phone);
        // Address id, address and member number are written only when non-empty, so an empty field
        // in the response keeps the earlier stored value.
        if (!StringUtils.isEmpty(districtId)) {
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESSID, userBean.getAddressId());
        }
        if (!StringUtils.isEmpty(address)) {
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESS, address);
        }
        //是否实名认证
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISREALNAME, userBean.getIsRealName() + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISSUPPLIER, isSupplier + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM, supplier_follow_num + "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.GOODS_FOLLOW_NUM, goods_follow_num + "");
        //是否设置支付密码
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SET_PAY_PASSWORD, userBean.getIsPayPassword() + "");
        //会员编号
        if (!StringUtils.isEmpty(userBean.getNo())) {
            SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MEMBER_NO, userBean.getNo() + "");
        }
        //店铺ID
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_ID, userBean.getSupplierId() + "");
        //关注人数
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_PEOPLE_NUM, userBean.getExpertFollowNum() + "");
        //关注咨询数
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.FOCUS_CONTENT_NUM, userBean.getArticleFollowNum() + "");
        // Runs after the profile is saved, linking push messages to this user id.
        addAlias(userBean.getId() + "");
    }

    /**
     * Registers the account id as a push alias under a fixed alias type; the callback only logs
     * whether this worked.
     */
    void addAlias(String ourOwnAccountId) {
        PushAgent.getInstance(this).addAlias(ourOwnAccountId, "Alias_type_accountId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Logger.d("Test", "sucess: " + isSuccess + "message: " + message);
            }
        });
    }
}
