/*
 * Acts as a supplier's storefront, with the supplier id taken from the "shopId" extra, from a
 * launching link's "id" parameter, or defaulting to "1". A bottom radio group switches tab
 * fragments that stay alive in one container and are hidden or shown in turn; the contact button
 * opens a chat page instead and then checks the first tab again. Two requests started in initView
 * fill shopBgpic and shopBean in the background. Fragments receive those values as they stand when
 * each fragment is first created, and the share dialog reads them when shareShop is called.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.BaseFragment;
import com.telrinix.jiancai.activity.fragement.ShopAllProductFragement;
import com.telrinix.jiancai.activity.fragement.ShopCatogeryFragement;
import com.telrinix.jiancai.activity.fragement.ShopIndextFragement;
import com.telrinix.jiancai.activity.fragement.ShopServerFragement;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerOtherParamsBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.BarCodeLogoUtils;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.ImageUtils;
import com.telrinix.jiancai.utils.ShareManager;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShopMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * These indices are the values replaceView switches on; onCheckedChanged only ever passes the
     * first three, because the contact button opens a page instead of showing a tab.
     */
    public static final int TAB_FAVORABLE = 0;
    public static final int TAB_ALL_PRODUCT = 1;
    public static final int TAB_CATOGERY = 2;
    public static final int TAB_SERVER = 3;

    /**
     * Overwritten with a new transaction on every replaceView call.
     */
    private FragmentTransaction transaction;

    @BindView(R.id.shop_frameLayout)
    WindowInsetsFrameLayout frameLayout;
    @BindView(R.id.radio_gp)
    RadioGroup radioGp;
    @BindView(R.id.sh_favorable_rb)
    RadioButton shFavorableRb;
    @BindView(R.id.sh_all_product_rb)
    RadioButton shAllProductRb;
    @BindView(R.id.sh_catogery_rb)
    RadioButton shCatogeryRb;
    @BindView(R.id.sh_contact_server_rb)
    RadioButton shContactServerRb;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * Stays null until getShopInfor gets data back; the contact button and the share dialog both
     * check for that.
     */
    ShopBean shopBean;
    /**
     * Stays null until the background request answers; it is passed into tab fragments and used
     * for the share dialog's background image.
     */
    String shopBgpic;
    String supplierId;

    //Fragment
    private BaseFragment mFragment = null;
    ShopIndextFragement shopIndextFragement = null;
    ShopAllProductFragement shopAllProductFragement = null;
    ShopCatogeryFragement shopCatogeryFragement = null;
    ShopServerFragement shopServerFragement = null;

    /**
     * Caches the QR code built from the shop id, so it is created at most once per activity while
     * creation succeeds.
     */
    Bitmap myBarcodeMap=null;
    /**
     * A snapshot of the share dialog's layout, taken on the first share click and reused for every
     * later share.
     */
    Bitmap bitmap=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_activity_main;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(View view) {
        supplierId = getIntent().getStringExtra("shopId");
        // Falls back to supplier "1" when no extra is given.
        if (supplierId == null) {
            supplierId = "1";
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            // A link that opened the activity overrides the extra when it carries an id
            // parameter.
            String linkId = uri.getQueryParameter("id");
            // The link's id wins only when it is present; otherwise the extra or the default is
            // kept.
            if (linkId != null) {
                supplierId = linkId;
            }
        }
        //1,设置工具栏监听
        radioGp.clearCheck();
        // The check is cleared before the listener is attached, so the setChecked call below is
        // reported as a change and adds the first tab's fragment.
        radioGp.setOnCheckedChangeListener(this);
        //2.要将Fragment替换成a1a2a3...几个fragment 然后在beginTransaction中先判断在点击以后显示哪一个就
        shFavorableRb.setChecked(true);
        //获取背景图
        getBackGroundPic(supplierId);
        //获取店铺信息
        getShopInfor(supplierId);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.sh_favorable_rb:
                setTranslucentMove(true);
                replaceView(TAB_FAVORABLE);
                break;
            case R.id.sh_all_product_rb:
                setTranslucentMove(true);
                replaceView(TAB_ALL_PRODUCT);
                break;
            case R.id.sh_catogery_rb:
                setTranslucentMove(true);
                replaceView(TAB_CATOGERY);
                break;
            case R.id.sh_contact_server_rb:
                //用户昵称：会员用户
                //其他数据（自定义）：会员用户 昵称 其他扩展数据
                //客户ID：注册用户存注册ID ; 访客数据存“visitor_+四位数”
                String nickName="访客";
                String nick = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.NICKNAME);
                if (!StringUtils.isEmpty(nick)) {
                    nickName = nick;
                }
                String registedId = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.USERID);
                String userId;
                if (StringUtils.isEmpty(registedId)) {
                    // Math.random()*9+1 lies between 1 and 10, so multiplying by 1000 and
                    // truncating gives 1000 to 9999. Example: 0.5 gives 5500 and "visitor_5500". A
                    // new number is drawn on every tap.
                    userId="visitor_"+(int)((Math.random()*9+1)*1000);

                } else {
                    //注册用户存userId
                    userId = registedId;
                }
                //构建 "其他参数"数据
                ServerOtherParamsBean bean = new ServerOtherParamsBean();
                bean.setNickName(nickName);
                // The bean is turned into JSON and then URI-encoded so it can be appended as a
                // single query value.
                String dataUserName = Uri.encode(new Gson().toJson(bean));
                // The fixed chat page is used while the shop info has not loaded or has no service
                // URL; otherwise the same parameters are appended to the shop's own URL.
                if (shopBean == null || StringUtils.isEmpty(shopBean.getServiceUrl())) {
                    CommonUtil.goToPage(ShopMainActivity.this, 0, null, null, null, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=&urlTitle=&otherParams=" + dataUserName + "&clientId=" + userId);
                } else {
                    CommonUtil.goToPage(ShopMainActivity.this, 0, null, null, null, shopBean.getServiceUrl() + "&otherParams=" + dataUserName + "&clientId=" + userId);
                }
                // Checking the first tab again stops the contact button from staying selected;
                // this re-enters onCheckedChanged and shows the first tab's fragment.
                shFavorableRb.setChecked(true);
                break;
        }
    }

    void toastMsg() {
        Toast.makeText(this, "功能优化中，暂未开放!", Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the current fragment, creates and adds the requested one only the first time, then
     * shows it. Fragments are never removed, so each tab keeps its state between switches.
     */
    private synchronized void replaceView(int tabIndex) {
        // 开启一个Fragment事务
        transaction = getSupportFragmentManager().beginTransaction();
        // 先隐藏当前Fragment
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        switch (tabIndex) {
            case TAB_FAVORABLE:
                //避免重复添加导致重复显示
                if (shopIndextFragement == null) {
                    // The fragment gets supplierId, shopBgpic and shopBean as they are now; values
                    // that arrive later do not reach fragments that already exist.
                    shopIndextFragement = ShopIndextFragement.newInstance(supplierId,shopBgpic,shopBean);
                    transaction.add(R.id.shop_frameLayout, shopIndextFragement);
                }
                mFragment = shopIndextFragement;
                // The callback is set again on each selection and makes the activity's
                // navigationLayout visible when the fragment calls it.
                shopIndextFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case TAB_ALL_PRODUCT:
                //避免重复添加导致重复显示
                if (shopAllProductFragement == null) {
                    shopAllProductFragement = ShopAllProductFragement.newInstance(supplierId,shopBgpic,shopBean);
                    transaction.add(R.id.shop_frameLayout, shopAllProductFragement);
                }
                mFragment = shopAllProductFragement;
                shopAllProductFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case TAB_CATOGERY:
                if (shopCatogeryFragement == null) {
                    shopCatogeryFragement = ShopCatogeryFragement.newInstance(supplierId,shopBgpic,shopBean);
                    transaction.add(R.id.shop_frameLayout, shopCatogeryFragement);
                }
                mFragment = shopCatogeryFragement;
                shopCatogeryFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case TAB_SERVER:
                if (shopServerFragement == null) {
                    shopServerFragement = new ShopServerFragement();
                    transaction.add(R.id.shop_frameLayout, shopServerFragement);
                }
                mFragment = shopServerFragement;
                break;
            // An unknown index leaves mFragment unchanged, so the fragment just hidden is shown
            // again.
            default:
                break;
        }
        //显示所需的Fragment
        transaction.show(mFragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // at the cost of losing this change if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 获取背景图
     *
     * @param supplierId
     */
    void getBackGroundPic(String supplierId) {
        Map<String, String> params = new HashMap<>();
        params.put("supplierId", supplierId);
        params.put("type", "0");
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface services = retrofit.create(GetRequest_Interface.class);
        // The call takes the id and type "0" as arguments; the map carries the same two values but
        // is passed only to getRetrofit.
        Call<BaseBean<Map<String, String>>> call = services.getShopBackGroundPic(supplierId, "0");
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, ShopMainActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    // Reads the "background" entry, which may be absent and leave the field null.
                    shopBgpic = data.get("background");// 获取背景图
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取店铺信息
     *
     * @param supplierId
     */
    void getShopInfor(String supplierId) {
        Map<String, String> params = new HashMap<>();
        params.put("supplierId", supplierId);
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        // Coordinates are sent only when the application has a non-empty value for each one.
        if (!StringUtils.isEmpty(longitude)) {
            params.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            params.put("latitude", latitude);
        }
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface services = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ShopBean>> call = services.getShopDetailInfor(params);
        call.enqueue(new Callback<BaseBean<ShopBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ShopBean>> call, Response<BaseBean<ShopBean>> response) {
                BaseBean<ShopBean> bean = NetUtils.parseData(response, ShopMainActivity.this, "获取店铺信息");
                if (bean != null && bean.getData() != null) {
                    // shopBean is replaced only when data is present, so a failed or empty reply
                    // keeps any earlier value.
                    shopBean = bean.getData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ShopBean>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of using the default back handling.
        finish();
    }

    /**
     * Opens the share dialog described in redBagDialogShow.
     */
    public void shareShop() {
        redBagDialogShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myBarcodeMap != null) {
            myBarcodeMap = null;
        }
        if (bitmap != null) {
            bitmap = null;
        }
    }

    /**
     * Requires shopBean to be non-null; its only caller checks that first. The shop id goes into
     * the share link that the QR code encodes.
     */
    void setLogoToBitmap() {

        //店铺分享链接
        String strQRCodeUrl ="http://share.shop.example/shop_goods/shop_tit.html?id="+shopBean.getId();
        myBarcodeMap = BarCodeLogoUtils.createQRCode(strQRCodeUrl);
    }
    /**
     * Shows a full-width dialog anchored to the bottom of the screen. When shopBean has loaded it
     * fills in the QR code, the background image and the logo, and it sets the shop name when one
     * is present. Both share buttons capture shareView as a bitmap, share it, and close the
     * dialog.
     */
    void redBagDialogShow() {
        final Dialog myDialog = new Dialog(ShopMainActivity.this);
        View view = getLayoutInflater().inflate(R.layout.share_shop_dialog_view, null);
        ImageView shopBg = view.findViewById(R.id.shop_bg);
        ImageView shopIcon = view.findViewById(R.id.shop_icon);
        TextView shopName = view.findViewById(R.id.shop_name);
        ImageView barcode = view.findViewById(R.id.barcode);
        LinearLayout shareView = view.findViewById(R.id.share_view);
        LinearLayout weixinFriendLayout = view.findViewById(R.id.weixin_friend_layout);
        LinearLayout weixinCircleLayout = view.findViewById(R.id.weixin_circle_layout);
        myDialog.setContentView(view);
        final Window window = myDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        // A transparent window, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽高
        // The dialog is shown before its views are filled; the views update once they are set.
        myDialog.show();
        if (shopBean != null) {
            if (myBarcodeMap != null) {
                barcode.setImageBitmap(myBarcodeMap);
            } else {
                // A failed QR build leaves myBarcodeMap null, so the barcode view stays empty and
                // the next dialog tries again.
                setLogoToBitmap();
                if (myBarcodeMap != null) {
                    barcode.setImageBitmap(myBarcodeMap);
                }
            }

            String url = shopBgpic;
            if (!StringUtils.isEmpty(url)) {
                ImageLoader.getInstance().displayImage(url, shopBg, DisplayImageOptionsUtil.getDisplayImageOptions());
            }
            if (!StringUtils.isEmpty(shopBean.getLogo())) {
                ImageLoader.getInstance().displayImage(shopBean.getLogo(), shopIcon, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
            }
        }
        // With no shop info or an empty name, the name view keeps the text from its layout.
        String name = shopBean != null ? shopBean.getName() : null;
        if (!StringUtils.isEmpty(name)) {
            shopName.setText(name);
        }
        // A new ShareManager is created for each dialog and shared by both buttons.
        ShareManager shareManager = new ShareManager(ShopMainActivity.this);
        weixinFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once captured, the snapshot is kept on the activity and reused by both buttons
                // and by later dialogs.
                if (bitmap == null) {
                    //获取bitmap
                    bitmap = ImageUtils.loadBitmapFromView(shareView);
                    // The first argument is 0 here and 1 for weixinCircleLayout; otherwise both
                    // paths are the same.
                    shareManager.setShareImageFromBitmap(0, bitmap, "", "wchat");
                } else {
                    shareManager.setShareImageFromBitmap(0, bitmap, "", "wchat");
                }
                // The dialog closes only after the share call has been made.
                myDialog.dismiss();
            }
        });
        weixinCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same capture-once rule as the other button, with 1 as the first argument.
                if (bitmap == null) {
                    //获取bitmap
                    bitmap = ImageUtils.loadBitmapFromView(shareView);
                    shareManager.setShareImageFromBitmap(1, bitmap, "", "wchat");
                } else {
                    shareManager.setShareImageFromBitmap(1, bitmap, "", "wchat");
                }
                myDialog.dismiss();
            }
        });
    }

}
