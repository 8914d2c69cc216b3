/*
 * Shows one product's detail page, adapting its layout, data request and purchase flow to the
 * integer superType passed in the intent: plain goods or one of several marketing activities.
 * initView reads the intent, shapes the price block and bottom buttons, then starts asynchronous
 * requests. Their callbacks store the response in productDetailBean and hand it to setData, so
 * click handlers and the purchase sheet depend on a detail response having arrived. Section
 * heights gathered by layout listeners drive both the tab indicator while scrolling and the
 * position that tapping a tab scrolls to. The purchase bottom sheet matches the chosen spec values
 * against the SKU list, then adds to the cart or builds a one-item cart for ConfirmOrderActivity,
 * while follow, coupon, reminder and share actions update the views and post EventBus events.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.BottomFragement;
import com.telrinix.jiancai.adapter.EvaHorizeReclerAdapter;
import com.telrinix.jiancai.adapter.MyViewPagerAdapter;
import com.telrinix.jiancai.adapter.PinTuanUserAdapter;
import com.telrinix.jiancai.adapter.PintuanScollAdapter;
import com.telrinix.jiancai.adapter.ProductCoupusListAdapter;
import com.telrinix.jiancai.adapter.ProductSpecAdapter;
import com.telrinix.jiancai.adapter.RecommandAdapter;
import com.telrinix.jiancai.adapter.ServerTabAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.bean.PintuanUserBean;
import com.telrinix.jiancai.bean.ProductDetailBean;
import com.telrinix.jiancai.bean.ProductTabBean;
import com.telrinix.jiancai.bean.RecomProductBean;
import com.telrinix.jiancai.bean.ServerCarInfoBean;
import com.telrinix.jiancai.bean.ServerCarRightBean;
import com.telrinix.jiancai.bean.ServerOtherParamsBean;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.bean.ShoppingProductBean;
import com.telrinix.jiancai.bean.SkuBean;
import com.telrinix.jiancai.bean.SpeBean;
import com.telrinix.jiancai.bean.SubSkuBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateFocusProductEven;
import com.telrinix.jiancai.events.UpdateMiaoShaoEven;
import com.telrinix.jiancai.events.UpdatePintuanEven;
import com.telrinix.jiancai.events.UpdateShoppingCartEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.BarCodeLogoUtils;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.ImageUtils;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.ShareManager;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;
import com.telrinix.jiancai.widget.MyGridView;
import com.telrinix.jiancai.widget.ProductDetailScrollView;
import com.telrinix.jiancai.widget.taobao.library.VerticalBannerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The three ProductDetailScrollView interfaces give the activity its scroll hooks: stopSlide
 * switches between the two title bars, scrollDestance moves the tab indicator, and
 * onScrollBottomListener asks the bottom fragment for more items.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailScrollView.StopCall, ProductDetailScrollView.OnScrollDistanceListener, ProductDetailScrollView.OnScrollToBottomListener {
    /**
     * Tab (1 to 4) whose indicator chooseView last showed. chooseView hides only the indicator
     * recorded here, so this value must stay in step with the indicator the layout shows at start.
     */
    int currentTab = 1;

    @BindView(R.id.productDetFrameLayout)
    FrameLayout productDetFrameLayout;

    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.huiyuan)
    TextView huiyuan;
    @BindView(R.id.huishou)
    TextView huishou;

    @BindView(R.id.mianxicon)
    TextView mianxicon;
    @BindView(R.id.mianxides)
    TextView mianxides;
    @BindView(R.id.lincoupus)
    RelativeLayout lincoupus;

    @BindView(R.id.eva_name)
    TextView evaName;
    @BindView(R.id.eva_content)
    TextView evaContent;
    @BindView(R.id.eva_spec)
    TextView evaSpec;
    @BindView(R.id.eva_num)
    TextView evaNum;
    @BindView(R.id.compic_gv)
    RecyclerView compicGv;
    @BindView(R.id.eva_layout)
    RelativeLayout evaLayout;
    @BindView(R.id.pj_next)
    ImageView pjNext;
    @BindView(R.id.user_logo)
    ImageView userLogo;
    @BindView(R.id.wd_next)
    ImageView wdNext;
    @BindView(R.id.ask1)
    TextView ask1;
    @BindView(R.id.ask2)
    TextView ask2;
    @BindView(R.id.shop_icon)
    ImageView shopIcon;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    @BindView(R.id.start5)
    ImageView start5;
    @BindView(R.id.po_iv)
    ImageView poIv;
    @BindView(R.id.po_next)
    ImageView poNext;
    @BindView(R.id.storeiv)
    ImageView storeiv;
    @BindView(R.id.store_tv)
    TextView storeTv;

    @BindView(R.id.right_ll)
    LinearLayout rightLl;
    @BindView(R.id.right_iv2)
    ImageView rightIv2;
    @BindView(R.id.view_rl)
    View viewRl;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.share2)
    ImageView share2;
    @BindView(R.id.viewpager_parent)
    LinearLayout viewpagerParent;
    @BindView(R.id.picnum)
    TextView picnum;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.toplayou)
    FrameLayout toplayou;

    @BindView(R.id.itemview1)
    FrameLayout itemview1;
    @BindView(R.id.itemview2)
    LinearLayout itemview2;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.miaosha_price_layout)
    RelativeLayout miaoshaPriceLayout;
    @BindView(R.id.com_price_layout)
    RelativeLayout comPriceLayout;
    @BindView(R.id.com_price_layout1)
    RelativeLayout comPriceLayout1;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.common_price)
    TextView commonPrice;
    @BindView(R.id.ishot)
    TextView ishot;
    @BindView(R.id.shoptype)
    TextView shoptype;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.activity_layout)
    RelativeLayout activityLayout;
    @BindView(R.id.activity_view_name)
    TextView activityViewName;
    @BindView(R.id.acit_text)
    TextView acitText;
    @BindView(R.id.addcart)
    TextView addcart;
    @BindView(R.id.choose_spec)
    RelativeLayout chooseSpec;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.song)
    TextView song;
    @BindView(R.id.pview)
    TextView pview;

    @BindView(R.id.choose_layout)
    LinearLayout chooseLayout;
    @BindView(R.id.choose_tv)
    TextView chooseTv;
    @BindView(R.id.choose_next)
    ImageView chooseNext;

    @BindView(R.id.itemview3)
    LinearLayout itemview3;
    @BindView(R.id.eva_text)
    TextView evaText;
    @BindView(R.id.itemview4)
    LinearLayout itemview4;
    @BindView(R.id.itemview5)
    LinearLayout itemview5;
    @BindView(R.id.shop_distance)
    TextView shopDistance;

    @BindView(R.id.itemview6)
    LinearLayout itemview6;
    @BindView(R.id.itemview7)
    LinearLayout itemview7;
    @BindView(R.id.itemview8)
    LinearLayout itemview8;
    @BindView(R.id.tuijian_tab)
    LinearLayout tuijianTab;
    @BindView(R.id.tuijian_tabview)
    View tuijianTabview;
    @BindView(R.id.recomments_view)
    TextView recommentsView;

    @BindView(R.id.product_com_score)
    TextView productComScore;
    @BindView(R.id.shopkeeper_sever_score)
    TextView shopkeeperSeverScore;
    @BindView(R.id.after_sever_score)
    TextView afterSeverScore;
    @BindView(R.id.price_icon)
    TextView priceIcon;
    @BindView(R.id.service_tab)
    LinearLayout serviceTab;
    @BindView(R.id.product_com_level)
    TextView productComLevel;
    @BindView(R.id.after_sever_level)
    TextView afterSeverLevel;
    @BindView(R.id.shopkeeper_sever_level)
    TextView shopkeeperSeverLevel;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.left_top_text)
    LinearLayout leftTopText;
    @BindView(R.id.left_vi)
    View leftVi;
    @BindView(R.id.left_vi2)
    View leftVi2;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.open_super)
    RelativeLayout openSuper;

    UMShareListener shareListener;
    @BindView(R.id.ti_layout)
    LinearLayout tiLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.more2)
    ImageView more2;
    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.fenqi_tip)
    TextView fenqiTip;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.end_time)
    TextView endTime;

    @BindView(R.id.time_name)
    TextView timeName;
    @BindView(R.id.miaosha_store)
    TextView miaoshaStore;
    @BindView(R.id.tap)
    TextView tap;
    @BindView(R.id.express_fee)
    TextView expressFee;

    @BindView(R.id.goto_map)
    TextView gotoMap;

    @BindView(R.id.focus_shop_num)
    TextView focusShopNum;
    @BindView(R.id.line_off_tab)
    LinearLayout lineOffTab;
    @BindView(R.id.product_sview)
    ProductDetailScrollView productSview;

    @BindView(R.id.product_tab)
    LinearLayout productTab;
    @BindView(R.id.product_tabview)
    View productTabview;
    @BindView(R.id.comment_tab)
    LinearLayout commentTab;
    @BindView(R.id.comment_tabview)
    View commentTabview;
    @BindView(R.id.detail_tab)
    LinearLayout detailTab;
    @BindView(R.id.detail_tabview)
    View detailTabview;

    @BindView(R.id.topview)
    ImageView topview;
    @BindView(R.id.shop_tab)
    LinearLayout shopTab;
    @BindView(R.id.view9)
    WebView view9;
    @BindView(R.id.dingjin_penzhang_beishu)
    TextView dingjinPenzhangBeishu;
    @BindView(R.id.pin_user_view)
    VerticalBannerView pinUserView;
    @BindView(R.id.pin_layout)
    LinearLayout pinLayout;
    @BindView(R.id.pin_all_infor)
    LinearLayout pinAllInfor;
    @BindView(R.id.sever_tab_gv)
    MyGridView severTabGv;
    @BindView(R.id.pin_no_data)
    TextView pinNoData;

    /**
     * Banner image views. The same list instance is handed to MyViewPagerAdapter in onCreate, so
     * setData(List) only has to append to it and notify the adapter; assigning a new list object
     * here would leave the adapter on the old one.
     */
    List<ImageView> images = new ArrayList<>();
    MyViewPagerAdapter viewPagerAdapter;
    /**
     * Created in setViewPager rather than bound, and added to viewpagerParent at runtime.
     */
    ViewPager adViewPager;
    /**
     * Recommended products, shared with productAdapter, so getRecommandData clears and refills
     * this instance instead of assigning a new list.
     */
    List<RecomProductBean> plist = new ArrayList();

    RecommandAdapter productAdapter;

    /**
     * Behavior of the purchase sheet currently shown. It is assigned in the runnable posted by
     * showMyDialogTobuy, once the sheet view has a parent, and mBottomSheetBehaviorCallback acts
     * on whatever it holds at that moment.
     */
    BottomSheetBehavior<View> mBottomSheetBehavior;
    @BindView(R.id.text1)
    LinearLayout text1;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.cuicon)
    TextView cuicon;
    @BindView(R.id.cucdes)
    TextView cucdes;

    String productId = null;
    String token;

    // 各模块底部累计到的高度，用于滚动定位标签
    int height = 0;
    /**
     * Each hN receives the running total right after itemviewN was added, which is that section's
     * bottom edge measured from the top of the stack. scrollDestance and the tab taps read h5, h7
     * and h8, and a non-zero h8 stops further measuring.
     */
    int h1 = 0;
    int h2 = 0;
    int h3 = 0;
    int h4 = 0;
    int h5 = 0;
    int h6 = 0;
    int h7 = 0;
    int h8 = 0;

    /**
     * Latest detail response, null until a detail request succeeds. The follow handlers flip its
     * isFollow after a successful call, so the next tap on right_ll sends the opposite request.
     */
    ProductDetailBean productDetailBean;

    /**
     * 0 ：普通商品
     * 2 ：限时秒杀
     * 3 ：超值拼团
     * 4 ：限时分期
     * 5 ：限时预售
     * 6 ：定金膨胀
     * 7 ：限时折扣活动
     */
    int superType = 0;

    /**
     * Group-buy participants shown in the vertical banner; setData clears and refills this list
     * and builds a fresh PintuanScollAdapter over it.
     */
    List<PintuanUserBean> pinUsers = new ArrayList<>();
    PintuanScollAdapter pintuanScollAdapter;

    /**
     * 活动是否开始
     */
    boolean isStart = true;

    /**
     * 是否已设置提醒
     */
    boolean isRemind = false;

    /**
     * 提醒过了就返回取消提醒用的id
     */
    String preMarketingId = null;

    /**
     * 活动商品id
     */
    String marketingGoodsId;

    /**
     * 获取商品可领优惠券
     */
    List<CouponBean> couponBeans = new ArrayList<>();

    /**
     * Adapter of the coupon sheet, kept so getCoupons can refresh the row it just marked as
     * received.
     */
    ProductCoupusListAdapter coupusAdapter;

    /**
     * Upper bound for the quantity plus button, starting at 1. It changes only when a spec choice
     * matches a SKU, and because it is a field it carries over: the next purchase sheet starts
     * with the stock of the last matched SKU as its cap.
     */
    int storenum = 1;
    /**
     * One callback shared by every purchase sheet opened on this page; it acts on whichever
     * behavior mBottomSheetBehavior held when the state changed.
     */
    BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Snapping straight back to collapsed stops the user dragging the sheet. Because the
            // peek height is set to four fifths of the screen, the collapsed state is the sheet as
            // it is shown.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };
    @BindView(R.id.shop_product_rv)
    RecyclerView shopProductRv;

    @BindView(R.id.coupus_text)
    TextView coupusText;

    /**
     * Registers one height measurer per section in top-to-bottom order. Each measurer adds its
     * section to the shared running total when it fires, so the stored offsets only come out as
     * bottom edges if itemview1 is added before itemview2 and so on. Tab clicks and the three
     * scroll callbacks are wired here, and the banner pager is built and bound to the images list
     * before any detail data exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setCallback delivers stopSlide; the distance and bottom listeners are set a few lines
        // below.
        productSview.setCallback(this);
        productTab.setOnClickListener(this);
        commentTab.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        tuijianTab.setOnClickListener(this);
        // The order of these eight calls is the order in which the heights are summed, so moving
        // one changes every later hN.
        getMeasureHeight(itemview1, 1);
        getMeasureHeight(itemview2, 2);
        getMeasureHeight(itemview3, 3);
        getMeasureHeight(itemview4, 4);
        getMeasureHeight(itemview5, 5);
        getMeasureHeight(itemview6, 6);
        getMeasureHeight(itemview7, 7);
        getMeasureHeight(itemview8, 8);
        productSview.setOnScrollDistanceListener(this);
        productSview.setOnScrollToBottomListener(this);
        // setViewPager must run before the adapter lines below, since it is what creates
        // adViewPager.
        setViewPager();
        viewPagerAdapter = new MyViewPagerAdapter(images);
        adViewPager.setAdapter(viewPagerAdapter);
        // Only onPageSelected does work: it keeps the "current/total" counter in step with the
        // page.
        adViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager index is zero-based, so selecting index 2 of 5 images shows "3/5".
                int all = images.size();
                picnum.setText(i + 1 + "/" + all);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Layout inflated for this activity by BaseActivity.
     */
    @Override
    protected int getContentViewResId() {
        return R.layout.product_detail;
    }

    /**
     * Empty hook, called first thing in initView.
     */
    void initData() {

    }

    /**
     * Returning false keeps BaseActivity's title bar off; the page draws its own pair of title
     * bars, and stopSlide decides which one shows.
     */
    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    /**
     * Builds the banner pager as a square whose side is the display width in pixels, matching the
     * banner images that getRoundBannerImageByUrlt also sizes width by width; on a 1080-pixel-wide
     * display both are 1080 by 1080.
     */
    void setViewPager() {
        adViewPager = new ViewPager(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        adViewPager.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        viewpagerParent.addView(adViewPager);
    }

    @Override
    protected void initView(View v) {
        // The login token decides whether the address list is fetched here and which Retrofit
        // instance each request method uses; onClick re-reads it on every tap.
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        initData();
        // When the activity is opened with a data URI, its "id" query parameter replaces the "id"
        // extra.
        productId = getIntent().getStringExtra("id");
        Uri uri = getIntent().getData();
        if (uri != null) {
            productId = uri.getQueryParameter("id");
        }
        // Missing extras fall back to a plain product (0) that has already started and has no
        // reminder, so only callers that pass isStart false get the reminder buttons.
        superType = getIntent().getIntExtra("superType", 0);
        marketingGoodsId = getIntent().getStringExtra("marketingGoodsId");
        isStart = getIntent().getBooleanExtra("isStart", true);
        isRemind = getIntent().getBooleanExtra("isRemind", false);
        preMarketingId = getIntent().getStringExtra("preMarketingId");
        // The coupon row appears only for plain goods, although setData loads couponBeans for
        // every type.
        if (superType == 0) {
            lincoupus.setVisibility(View.VISIBLE);
        } else {
            lincoupus.setVisibility(View.GONE);
        }
        // Per-type layout of the price block and bottom bar. Every activity type hides the
        // add-to-cart button and uses a single wide buy button. setPadding takes raw pixels, so
        // that width changes with screen density. setData later replaces several of these button
        // texts with amounts from the response.
        if (superType == 1) {
            priceLayout.setVisibility(View.VISIBLE);
            miaoshaPriceLayout.setVisibility(View.GONE);
            addcart.setVisibility(View.GONE);
            buy.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy.setPadding(150, 20, 150, 20);
        } else if (superType == 2) {
            priceLayout.setVisibility(View.GONE);
            miaoshaPriceLayout.setVisibility(View.VISIBLE);
            activityViewName.setText("限时秒杀");
            addcart.setVisibility(View.GONE);
            // Before the flash sale starts, the buy button becomes a reminder toggle: grey "取消提醒"
            // (cancel reminder) when isRemind is true, blue "提醒我" (remind me) otherwise. onClick
            // reads the same isStart and isRemind to choose between removeRemind and setRemind.
            if (isStart) {
                buy.setBackgroundResource(R.drawable.product_bottom_btn3);
                buy.setPadding(150, 20, 150, 20);
            } else {
                if (isRemind) {
                    buy.setBackgroundResource(R.drawable.buttonround_grey);
                    buy.setPadding(150, 20, 150, 20);
                    buy.setText("取消提醒");
                } else {
                    buy.setBackgroundResource(R.drawable.buttonround_blue);
                    buy.setPadding(150, 20, 150, 20);
                    buy.setText("提醒我");
                }
            }
        } else if (superType == 3) {
            // Group buy also shows the participant area. The started and reminder states work as
            // for the flash sale, with setPinRemind in place of setRemind.
            pinLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            miaoshaPriceLayout.setVisibility(View.VISIBLE);
            activityViewName.setText("超值拼团");
            addcart.setVisibility(View.GONE);
            if (isStart) {
                buy.setBackgroundResource(R.drawable.product_bottom_btn3);
                buy.setPadding(150, 20, 150, 20);
                buy.setText("去开团");
            } else {
                if (isRemind) {
                    buy.setBackgroundResource(R.drawable.buttonround_grey);
                    buy.setPadding(150, 20, 150, 20);
                    buy.setText("取消提醒");
                } else {
                    buy.setBackgroundResource(R.drawable.buttonround_blue);
                    buy.setPadding(150, 20, 150, 20);
                    buy.setText("提醒我");
                }
            }
        } else if (superType == 4) {
            fenqiTip.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            miaoshaPriceLayout.setVisibility(View.VISIBLE);
            activityViewName.setText("限时分期");
            addcart.setVisibility(View.GONE);
            buy.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy.setPadding(150, 20, 150, 20);
            buy.setText("预付金额");
            comPriceLayout1.setVisibility(View.GONE);
        } else if (superType == 5) {
            fenqiTip.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            miaoshaPriceLayout.setVisibility(View.VISIBLE);
            activityViewName.setText("限时预售");
            addcart.setVisibility(View.GONE);
            buy.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy.setPadding(150, 20, 150, 20);
            buy.setText("预售定金");
            comPriceLayout1.setVisibility(View.GONE);
        } else if (superType == 6) {
            fenqiTip.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            miaoshaPriceLayout.setVisibility(View.VISIBLE);
            activityViewName.setText("限时定金膨胀");
            addcart.setVisibility(View.GONE);
            buy.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy.setPadding(150, 20, 150, 20);
            buy.setText("预售定金");
            comPriceLayout1.setVisibility(View.GONE);
        } else if (superType == 7) {
            priceLayout.setVisibility(View.GONE);
            miaoshaPriceLayout.setVisibility(View.VISIBLE);
            activityViewName.setText("限时活动");
            addcart.setVisibility(View.GONE);
            buy.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy.setPadding(150, 20, 150, 20);
            comPriceLayout1.setVisibility(View.GONE);
        }

        // Recommended products use a three-column grid and are requested with the product id
        // whatever the type.
        productAdapter = new RecommandAdapter(plist, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        shopProductRv.setLayoutManager(manager);
        shopProductRv.setAdapter(productAdapter);
        getRecommandData(productId);
        back.setOnClickListener(this);
        back2.setOnClickListener(this);
        // initFragement has to run before the scroll view reports its bottom, because addMore
        // calls refresh on the fragment created there.
        initFragement();
        // Type 1 shares the plain detail request with 0. Values outside 0 to 7 start no detail
        // request, so productDetailBean stays null and the sections keep their layout defaults.
        if (superType == 0 || superType == 1) {
            getProductDetail(productId);
        } else if (superType == 2) {
            getMiaoshaProductDetail(marketingGoodsId, productId);
        } else if (superType == 3) {
            getPintuanProductDetail(marketingGoodsId, productId);
        } else if (superType == 4) {
            getFenqiProductDetail(marketingGoodsId, productId);
        } else if (superType == 5) {
            getYushouProductDetail(marketingGoodsId, productId);
        } else if (superType == 6) {
            getDingjinPengzhangProductDetail(marketingGoodsId, productId);
        } else if (superType == 7) {
            getZhekouProductDetail(marketingGoodsId, productId);
        }

        addcart.setOnClickListener(this);
        lincoupus.setOnClickListener(this);
        buy.setOnClickListener(this);
        chooseSpec.setOnClickListener(this);
        // The default address is fetched only for a signed-in user; otherwise the address row
        // keeps its layout text.
        if (!StringUtils.isEmpty(token)) {
            getAddressList();
        }
        evaLayout.setOnClickListener(this);
        more.setOnClickListener(this);
        more2.setOnClickListener(this);
        serviceTab.setOnClickListener(this);
        openSuper.setOnClickListener(this);
        activityLayout.setOnClickListener(this);
        itemview7.setOnClickListener(this);
        gotoMap.setOnClickListener(this);
        lineOffTab.setOnClickListener(this);
        share.setOnClickListener(this);
        share2.setOnClickListener(this);
        shopTab.setOnClickListener(this);
        topview.setOnClickListener(this);

    }

    /**
     * BaseActivity's share action opens the same share sheet as the two share icons.
     */
    @Override
    protected void onShareAction() {
        share();
    }

    void share() {
        redBagDialogShow();
    }

    /**
     * A true value from the scroll view makes the bottom fragment load its next batch; false is
     * ignored.
     */
    @Override
    public void onScrollBottomListener(boolean isBottom) {
        if (isBottom) {
            addMore();
        }
    }

    /**
     * The values 5 and 6 from the scroll view's StopCall switch to the white bar with back2,
     * share2, more2 and the spec row; any other value restores the transparent bar and the first
     * icon set. Both sets are toggled together, so only one bar's icons are visible at a time.
     */
    @Override
    public void stopSlide(int i) {
        if (i == 6 || i == 5) {
            chooseLayout.setVisibility(View.VISIBLE);
            tiLayout.setBackgroundResource(R.color.white);
            back.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            back2.setVisibility(View.VISIBLE);
            share2.setVisibility(View.VISIBLE);
            more2.setVisibility(View.VISIBLE);
        } else {
            chooseLayout.setVisibility(View.GONE);
            tiLayout.setBackgroundResource(R.color.transparent);
            back2.setVisibility(View.GONE);
            share2.setVisibility(View.GONE);
            more2.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the scroll offset to the highlighted tab. Nothing changes until h5 and h7 have been
     * measured. The boundaries are h5, h7 and the start of the recommended block, each minus 100
     * px, which are the same offsets the comment, detail and recommended tabs scroll to, so tapping
     * a tab lands inside that tab's own range. Example: h5 = 2000, h7 = 3500, h8 = 4200 and a web
     * view 3000 px high give 0..1899 for tab 1, 1900..3399 for tab 2, 3400..7099 for tab 3 and
     * 7100 or more for tab 4.
     */
    @Override
    public void scrollDestance(int i) {
        // Until both are measured, every boundary would sit at or below zero and offset 0 would
        // already fall in a later tab, so the indicator is left alone.
        if (h5 != 0 && h7 != 0) {
            int h5t = h5 - 100;
            int h7t = h7 - 100;
            int h8t = h8 + view9.getHeight() - 100;
            if (i < h5t) {
                chooseView(1);
            } else if (i >= h5t && i < h7t) {
                chooseView(2);
            } else if (i >= h7t && i < h8t) {
                chooseView(3);
            } else if (i >= h8t) {
                chooseView(4);
            }
        }
    }

    /**
     * Fills the common sections from a detail response. Every detail request calls it first, and
     * the marketing requests then fill their own price block on top. Type-specific labels
     * overwrite the button texts set in initView, and the method ends by returning the scroll view
     * to the top.
     */
    void setData(ProductDetailBean productDetailBean) {
        // The whole list is replaced and may be null; the coupon click checks for null or empty
        // before opening the dialog.
        couponBeans = productDetailBean.getCoupons();

        List<String> images = productDetailBean.getImages();
        // Banner images are appended to the existing images list, so an empty or missing list
        // leaves the pager and its counter untouched.
        if (images != null && images.size() > 0) {
            setData(images);
        }
        String content = productDetailBean.getContent();
        if (content != null && !content.equals("")) {
            // Giving every img tag width 100% makes pictures scale to the WebView's width. The
            // content is wrapped in a bare html and body and loaded with a null base URL, so only
            // absolute image addresses resolve.
            content = content.replaceAll("<img", "<img width=\"100%\"");
            view9.loadDataWithBaseURL(null, "<html><body>" + content + "</body></html>", "text/html", "utf-8", null);
        }
        String priceRange = productDetailBean.getPriceRange();
        if (!StringUtils.isEmpty(priceRange)) {
            price.setText("" + priceRange);
        } else {
            price.setText("");
        }
        BigDecimal old = productDetailBean.getOldPrice();
        // With no old price, the whole old-price row is hidden instead of showing an empty label.
        if (old != null) {
            commonPrice.setText("原价￥" + old.toString());
        } else {
            comPriceLayout.setVisibility(View.GONE);
        }
        // Only the exact string "1" marks the product as hot; null or any other value hides the
        // badge.
        if (productDetailBean.getIshot() != null && (productDetailBean.getIshot().equals("1"))) {
            ishot.setVisibility(View.VISIBLE);
        } else {
            ishot.setVisibility(View.GONE);
        }
        String shoptypes = productDetailBean.getSupplierType();
        if (!StringUtils.isEmpty(shoptypes)) {
            shoptype.setText(shoptypes);
        } else {
            shoptype.setVisibility(View.GONE);
        }
        // Group-buy section: the tag shows the group size, the supplier type is hidden, and
        // tapping pinAllInfor fetches the full participant list for a dialog.
        if (superType == 3) {
            tap.setVisibility(View.VISIBLE);
            tap.setText(productDetailBean.getPeopleNum() + "人团");
            shoptype.setVisibility(View.GONE);
            pinAllInfor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getUserList(marketingGoodsId);
                }
            });
            List<PintuanUserBean> list = productDetailBean.getPinUsers();
            if (list != null && list.size() != 0) {
                pinNoData.setVisibility(View.GONE);
                pinUsers.clear();
                pinUsers.addAll(list);
                pinLayout.setVisibility(View.VISIBLE);
                pintuanScollAdapter = new PintuanScollAdapter(pinUsers);
                pinUserView.setAdapter(pintuanScollAdapter);
                pinUserView.start();
                // State 0 means the user can still join this group, so the purchase sheet opens on
                // page 4 with the group's pinId; any other state only shows a toast.
                pintuanScollAdapter.setOnClickItemListener(new PintuanScollAdapter.OnClickItemListener() {
                    @Override
                    public void onClickItem(String pinId, int state) {
                        if (state == 0) {
                            showMyDialogTobuy(4, pinId);
                        } else {
                            Toast.makeText(ProductDetailActivity.this, "您已经参团", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                // With no participants only the empty-state text is shown; pinLayout keeps the
                // visibility that initView gave it.
                pinNoData.setVisibility(View.VISIBLE);
            }

        }
        // Types 4 to 6 add the deposit amount to the buy button text, and 5 and 6 also show the
        // balance payment time. Type 7 builds its label from times and discount, the same two
        // numbers gotoOrder uses to price the order.
        if (superType == 4) {
            tap.setVisibility(View.VISIBLE);
            tap.setText("分期付");
            shoptype.setVisibility(View.GONE);
            buy.setText("预付金额" + productDetailBean.getDeposit());
        } else if (superType == 5) {
            tap.setVisibility(View.VISIBLE);
            tap.setText("预售");
            shoptype.setVisibility(View.GONE);
            fenqiTip.setText("尾款付款时间：" + productDetailBean.getBalancePaymentPayTime());
            buy.setText("预售定金" + productDetailBean.getDeposit());
        } else if (superType == 6) {
            tap.setVisibility(View.VISIBLE);
            tap.setText("预售");
            shoptype.setVisibility(View.GONE);
            fenqiTip.setText("尾款付款时间：" + productDetailBean.getBalancePaymentPayTime());
            buy.setText("预售定金" + productDetailBean.getDeposit());
            dingjinPenzhangBeishu.setVisibility(View.VISIBLE);
            dingjinPenzhangBeishu.setText("定金膨胀：" + productDetailBean.getExpandRatio() + "倍");
        } else if (superType == 7) {
            dingjinPenzhangBeishu.setVisibility(View.VISIBLE);
            dingjinPenzhangBeishu.setText("第" + productDetailBean.getTimes() + "件" + productDetailBean.getDiscount() + "折");
        }
        // setName splits a non-empty name over textview1 and textview2 after layout; an empty name
        // clears the first and hides the second.
        String name = productDetailBean.getName();
        if (!StringUtils.isEmpty(name)) {
            setName(name, textview1, textview2);
        } else {
            textview1.setText("");
            textview2.setVisibility(View.GONE);
        }


        String remarks = productDetailBean.getRemark();
        if (!StringUtils.isEmpty(remarks)) {
            remark.setText(remarks);
        } else {
            remark.setText("");
        }

        // The follow toggle is wired only here, once a response exists, because its handler reads
        // productDetailBean.
        rightLl.setOnClickListener(this);

        // isFollow 0 means not followed; any other value shows the followed icon and text.
        if (productDetailBean.getIsFollow() == 0) {
            storeiv.setImageResource(R.mipmap.mb_store_n);
            storeTv.setText("关注");
        } else {
            storeiv.setImageResource(R.mipmap.pro_store);
            storeTv.setText("已关注");
        }

        setEvaluateData();
        // Service tags are shown in the order guarantees, after-sales, deliveries. The adapter is
        // set only when at least one tag exists, so a response without tags leaves any earlier
        // adapter in place.
        List<ProductTabBean> list = new ArrayList<>();
        if (productDetailBean.getGuarantees() != null && productDetailBean.getGuarantees().size() > 0) {
            list.addAll(productDetailBean.getGuarantees());
        }
        if (productDetailBean.getAfterSales() != null && productDetailBean.getAfterSales().size() > 0) {
            list.addAll(productDetailBean.getAfterSales());
        }
        if (productDetailBean.getDeliverys() != null && productDetailBean.getDeliverys().size() > 0) {
            list.addAll(productDetailBean.getDeliverys());
        }
        if (list != null && list.size() > 0) {
            tabadapter = new ServerTabAdapter(list, this);
            severTabGv.setAdapter(tabadapter);
        }

        String shopIcons = productDetailBean.getSupplierLogo();
        if (!StringUtils.isEmpty(shopIcons)) {
            ImageLoader.getInstance().displayImage(shopIcons, shopIcon, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }
        String shopNames = productDetailBean.getSupplierName();
        if (!StringUtils.isEmpty(shopNames)) {
            shopName.setText(shopNames);
        }
        // Whole-star rating: each full point lights one more star and fractions are dropped, so
        // 3.7 lights three stars, anything below 1.0 lights none and 5.0 or more lights all five.
        double serviceAttitude = productDetailBean.getServiceAttitude();
        if (serviceAttitude < 1.0) {
            setStart(start1, false);
            setStart(start2, false);
            setStart(start3, false);
            setStart(start4, false);
            setStart(start5, false);
        } else if (serviceAttitude >= 1.0 && serviceAttitude < 2.0) {
            setStart(start1, true);
            setStart(start2, false);
            setStart(start3, false);
            setStart(start4, false);
            setStart(start5, false);
        } else if (serviceAttitude >= 2.0 && serviceAttitude < 3.0) {
            setStart(start1, true);
            setStart(start2, true);
            setStart(start3, false);
            setStart(start4, false);
            setStart(start5, false);
        } else if (serviceAttitude >= 3.0 && serviceAttitude < 4.0) {
            setStart(start1, true);
            setStart(start2, true);
            setStart(start3, true);
            setStart(start4, false);
            setStart(start5, false);
        } else if (serviceAttitude >= 4.0 && serviceAttitude < 5.0) {
            setStart(start1, true);
            setStart(start2, true);
            setStart(start3, true);
            setStart(start4, true);
            setStart(start5, false);
        } else if (serviceAttitude >= 5.0) {
            setStart(start1, true);
            setStart(start2, true);
            setStart(start3, true);
            setStart(start4, true);
            setStart(start5, true);
        }

        // setLevelColor below also sets each score's text, along with its colour and level label.
        productComScore.setText("" + productDetailBean.getGoodsEvaluation());
        shopkeeperSeverScore.setText("" + productDetailBean.getSellerService());
        afterSeverScore.setText("" + productDetailBean.getAfterSaleService());
        setLevelColor(productDetailBean.getGoodsEvaluation(), productComScore, productComLevel);
        setLevelColor(productDetailBean.getSellerService(), shopkeeperSeverScore, shopkeeperSeverLevel);
        setLevelColor(productDetailBean.getAfterSaleService(), afterSeverScore, afterSeverLevel);


        // The distance row keeps its layout text when the response has no distance.
        String distance = productDetailBean.getDistance();
        if (!StringUtils.isEmpty(distance)) {
            shopDistance.setText("距离您" + distance);
        }
        //关注数量
        focusShopNum.setText(productDetailBean.getSupplierFollowCount() + "人关注");

        // After filling, the page goes back to the top so it starts at the product section.
        productSview.scrollTo(0, 0);
        productSview.smoothScrollTo(0, 0);
    }

    /**
     * Chooses the filled star image for true and the grey star for false.
     */
    void setStart(ImageView imageView, boolean isRed) {
        if (isRed) {
            imageView.setImageResource(R.mipmap.shop_start);
        } else {
            imageView.setImageResource(R.mipmap.shop_start_grey);
        }
    }

    /**
     * Three bands: below 3.0 shows "低" (low), from 3.0 up to but not including 4.0 shows "中"
     * (medium), and 4.0 and above shows "高" (high). Each band has its own score colour and label
     * background, so 4.2 gets "高" with the third style. A value that fits no band, such as NaN,
     * leaves the label unchanged.
     */
    void setLevelColor(double level, TextView score, TextView levelText) {
        score.setText("" + level);
        if (level < 3.0) {
            levelText.setText("低");
            score.setTextColor(getResources().getColor(R.color.blue_green));
            levelText.setBackgroundResource(R.drawable.buttonround_blue_green_1);
        } else if (level >= 3.0 && level < 4.0) {
            levelText.setText("中");
            score.setTextColor(getResources().getColor(R.color.button_onclick_not_color));
            levelText.setBackgroundResource(R.drawable.buttonround_yellow_1);
        } else if (level >= 4.0) {
            levelText.setText("高");
            score.setTextColor(getResources().getColor(R.color.orange_text2));
            levelText.setBackgroundResource(R.drawable.buttonround_orige_1);
        }
    }

    /**
     * Splits a name across two TextViews: t1 gets the whole name, and once t1 has been laid out,
     * t2 gets the part after t1's first line. For a 20-character name whose first line in t1 ends
     * at offset 8, t2 shows the remaining 12 characters; a name that fits on one line leaves t2
     * hidden.
     */
    void setName(String name, TextView t1, TextView t2) {
        if (name != null && !name.equals("")) {
            t1.setText(name);
            // The split needs t1's Layout, which exists only after measurement, so it waits for
            // the next pre-draw pass.
            t1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    //  去掉监听器
                    t1.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = t1.getLayout();
                    String nameText = name;
                    int start = layout.getLineStart(0);
                    //获取第0行最后一个字符在整个字符串中的位置
                    int end = layout.getLineEnd(0);
                    // When the first line holds the whole name, end equals its length, the length
                    // check fails, nameText becomes empty and t2 is hidden below.
                    nameText = StringUtils.isEmpty(nameText) ? "" : ((nameText.length() > start && nameText.length() > end) ? nameText.substring(start, end) : "");
                    // t2 receives the name after the end of the first line, which in the example
                    // above is the remaining 12 characters.
                    nameText = StringUtils.isEmpty(nameText) ? "" : name.substring(end);
                    if (nameText != null && !nameText.equals("")) {
                        t2.setVisibility(View.VISIBLE);
                        t2.setText(nameText);
                    } else {
                        t2.setVisibility(View.GONE);
                    }
                    // Returning false cancels this draw pass, so the frame is drawn again with
                    // t2's new text and visibility already in place.
                    return false;
                }
            });
        } else {
            t1.setText("");
            t2.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the bottom fragment created in initFragement for its next page of items.
     */
    void addMore() {
        bottomProFragement.refresh();
    }

    /**
     * Each tap re-reads the token first, so a login finished on another screen counts without
     * reopening this page. Actions that need an account send the user to LoginActivity and return
     * early, and most others do nothing until productDetailBean is set.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        switch (view.getId()) {
            case R.id.shop_tab:
                // The shop tab and itemview7 both open the supplier's shop, and only when the
                // response named a supplier.
                if (productDetailBean != null && !StringUtils.isEmpty(productDetailBean.getSupplierId())) {
                    Intent intent = new Intent(ProductDetailActivity.this, ShopMainActivity.class);
                    intent.putExtra("shopId", productDetailBean.getSupplierId());
                    startActivity(intent);
                }

                break;
            case R.id.topview:
                // The top button jumps to offset 0 and also issues a smooth scroll to the same
                // place.
                productSview.scrollTo(0, 0);
                productSview.smoothScrollTo(0, 0);
                break;
            case R.id.addcart:
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                    return;
                }
                // Page 1 of the purchase sheet: one confirm button that adds the chosen SKU to the
                // cart.
                if (productDetailBean != null) {
                    showMyDialog(1);
                }
                break;
            case R.id.lincoupus:
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                    return;
                }
                // The coupon sheet opens only when the response carried at least one coupon.
                if (couponBeans != null && couponBeans.size() > 0) {
                    showCoupusDialog();
                }
                break;
            case R.id.buy:
                Logger.d("Test", "提醒0" + isRemind);
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                    return;
                }
                // Once started, the button opens page 2 (buy now). Before the start, a set
                // reminder is cancelled using preMarketingId; otherwise a reminder is requested,
                // and only flash sale (2) and group buy (3) have a request for that, so other
                // types do nothing here.
                if (isStart) {
                    showMyDialog(2);
                } else {
                    if (isRemind) {
                        Logger.d("Test", "提醒" + isRemind);
                        removeRemind(preMarketingId);
                    } else {
                        if (superType == 2) {
                            setRemind(marketingGoodsId);
                        } else if (superType == 3) {
                            setPinRemind(marketingGoodsId);
                        }
                    }
                }
                break;
            case R.id.choose_spec:
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                    return;
                }
                // Page 3 shows both add-to-cart and buy; before the activity starts, the spec row
                // does nothing.
                if (isStart) {
                    showMyDialog(3);
                }
                break;
            // Tab taps scroll to the same offsets that scrollDestance uses as boundaries, so the
            // indicator set here is not moved back by the scroll that follows.
            case R.id.product_tab:
                chooseView(1);
                productSview.scrollTo(0, 0);
                productSview.smoothScrollTo(0, 0);
                break;
            case R.id.comment_tab:
                productSview.scrollTo(0, h5 - 100);
                productSview.smoothScrollTo(0, h5 - 100);
                chooseView(2);
                break;
            case R.id.detail_tab:
                // The detail and recommended tabs skip the scroll while their offsets are still 0,
                // but still move the indicator.
                if (h7 != 0) {
                    productSview.scrollTo(0, h7 - 100);
                    productSview.smoothScrollTo(0, h7 - 100);
                }
                chooseView(3);
                break;
            case R.id.tuijian_tab:
                // The recommended block starts after the HTML detail WebView, so its offset is h8
                // plus the WebView's current height.
                int allh = h8 + view9.getHeight();
                if (allh != 0) {
                    productSview.scrollTo(0, allh - 100);
                    productSview.smoothScrollTo(0, allh - 100);
                }
                chooseView(4);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.back2:
                finish();
                break;
            case R.id.activity_layout:
                toastMsg();
                break;
            // Follow toggle for the product, sent with type "2"; the request depends on isFollow,
            // which each successful call flips.
            case R.id.right_ll:
                if (productDetailBean != null) {
                    if (StringUtils.isEmpty(token)) {
                        Intent i = new Intent(this, LoginActivity.class);
                        startActivity(i);
                        return;
                    }
                    if (productDetailBean.getIsFollow() == 0) {
                        setFocuseProduct(productDetailBean.getId(), "2");
                    } else {
                        deleFocuseProduct(productDetailBean.getId(), "2");
                    }
                }
                break;
            // Opens the full review list for this goods id; it does nothing before the response
            // arrives.
            case R.id.eva_layout:
                if (productDetailBean != null) {
                    Intent intent = new Intent(ProductDetailActivity.this, ProductCommentActivity.class);
                    intent.putExtra("goodsId", productDetailBean.getId());
                    startActivity(intent);
                }
                break;
            case R.id.share:
                share();
                break;
            case R.id.share2:
                share();
                break;
            // Both "more" icons show BaseActivity's navigation layout.
            case R.id.more:
                navigationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.more2:
                navigationLayout.setVisibility(View.VISIBLE);
                break;
            // Customer-service chat: builds a product card and a client id, then opens the chat
            // page through CommonUtil.goToPage.
            case R.id.service_tab:
                // "访客" (visitor) is used as the nickname when none is stored.
                String nickName = "访客";
                String storedNickName = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.NICKNAME);
                if (!StringUtils.isEmpty(storedNickName)) {
                    nickName = storedNickName;
                }
                String clienId = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.USERID);
                if (StringUtils.isEmpty(clienId)) {
                    // Without a stored user id a visitor id is made up. Math.random() * 9 + 1 lies
                    // in [1, 10), and multiplying by 1000 and casting to int gives 1000 to 9999:
                    // for example 0.5 becomes 5.5, then 5500 and "visitor_5500". A new id is drawn
                    // on every tap.
                    int suiji = (int) ((Math.random() * 9 + 1) * 1000);
                    clienId = "visitor_" + String.valueOf(suiji);
                }
                // The card needs the product fields, so without a response the tap does nothing
                // further.
                if (productDetailBean == null) {
                    break;
                }
                // Card layout: image on the left; on the right the name, the remark (the name
                // again when there is no remark) and the price, each with a fixed colour and font
                // size.
                ServerCarInfoBean infoBean = new ServerCarInfoBean();
                String pic = productDetailBean.getImage0();
                Map<String, String> picMap = new HashMap<>();
                picMap.put("url", pic);
                infoBean.setLeft(picMap);
                ServerCarRightBean nameText = new ServerCarRightBean();
                nameText.setText(productDetailBean.getName());
                nameText.setColor("#595959");
                nameText.setFontSize(12);
                infoBean.setRight1(nameText);
                // The price text prefers the price range and falls back to the single price.
                String price = productDetailBean.getPriceRange();
                if (StringUtils.isEmpty(price)) {
                    price = productDetailBean.getPrice() + "";
                }
                ServerCarRightBean remarkText = new ServerCarRightBean();
                String remark = productDetailBean.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = productDetailBean.getName();
                }
                remarkText.setText(remark);
                remarkText.setColor("#595959");
                remarkText.setFontSize(12);
                infoBean.setRight2(remarkText);
                ServerCarRightBean priceText = new ServerCarRightBean();
                priceText.setText("￥" + price);
                priceText.setColor("#ff6b6b");
                priceText.setFontSize(14);
                infoBean.setRight3(priceText);
                ServerOtherParamsBean otherParamsBean = new ServerOtherParamsBean();
                otherParamsBean.setNickName(nickName);
                otherParamsBean.setCardInfo(infoBean);
                Gson gson = new Gson();
                // The card travels as one query value: Gson turns it into JSON and Uri.encode
                // percent-escapes it so its quotes and braces survive in the URL.
                String otherParams = Uri.encode(gson.toJson(otherParamsBean));
                // When the response has a service URL, the parameters are appended to it with "&",
                // which expects that URL to carry a query string already; otherwise a fixed chat
                // page address is built with the same two parameters.
                if (productDetailBean != null && !StringUtils.isEmpty(productDetailBean.getServiceUrl())) {
                    CommonUtil.goToPage(ProductDetailActivity.this, 0, null, null, null, productDetailBean.getServiceUrl() + "&otherParams=" + otherParams + "&clientId=" + clienId);
                } else {
                    CommonUtil.goToPage(ProductDetailActivity.this, 0, null, null, null, "https://webchat.7moor.com/wapchat.html?" + "accessId=" + "YOUR_ACCESS_ID" + "&fromUrl=" + "" + "&urlTitle=" + "" + "&otherParams=" + otherParams + "&clientId=" + clienId);
                }

                break;
            case R.id.itemview7:
                if (productDetailBean != null && !StringUtils.isEmpty(productDetailBean.getSupplierId())) {

                    Intent i = new Intent(ProductDetailActivity.this, ShopMainActivity.class);
                    i.putExtra("shopId", productDetailBean.getSupplierId());
                    startActivity(i);
                }
                break;
            // Requires login, then opens the member page on tab 1.
            case R.id.open_super:
                if (StringUtils.isEmpty(token)) {
                    Intent i = new Intent(this, LoginActivity.class);
                    startActivity(i);
                    return;
                }
                Intent memberIntent = new Intent(this, MemberMainActivity.class);
                memberIntent.putExtra("transTab", 1);
                startActivity(memberIntent);
                break;
            // goto_map and line_off_tab open the same map screen with the supplier's coordinates,
            // address and name.
            case R.id.goto_map:
                if (productDetailBean != null) {
                    Intent intent = new Intent(this, BcMapActivity.class);
                    intent.putExtra("lat", productDetailBean.getLatitude());
                    intent.putExtra("lng", productDetailBean.getLongitude());
                    intent.putExtra("address", productDetailBean.getAddress());
                    intent.putExtra("shop", productDetailBean.getSupplierName());
                    startActivity(intent);
                }

                break;
            case R.id.line_off_tab:
                if (productDetailBean != null) {
                    Intent intent = new Intent(this, BcMapActivity.class);
                    intent.putExtra("lat", productDetailBean.getLatitude());
                    intent.putExtra("lng", productDetailBean.getLongitude());
                    intent.putExtra("address", productDetailBean.getAddress());
                    intent.putExtra("shop", productDetailBean.getSupplierName());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a long toast saying the feature is not open yet; the activity row uses it.
     */
    void toastMsg() {
        Toast.makeText(this, "功能优化中，暂未开放!", Toast.LENGTH_LONG).show();
    }

    /**
     * Overrides BaseActivity's gotoLogin and only starts LoginActivity, leaving this page on the
     * stack for the return.
     */
    @Override
    void gotoLogin() {
        Intent i = new Intent(ProductDetailActivity.this, LoginActivity.class);
        startActivity(i);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so a hidden indicator keeps its space and the tabs
     * do not shift.
     */
    void setChooseBtn(View view, boolean isShow) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the new tab's indicator and hides only the old one recorded in currentTab. Choosing the
     * current tab does nothing, and values outside 1..4 are ignored.
     */
    void chooseView(int which) {
        if (which == 1) {
            if (currentTab != 1) {
                setChooseBtn(productTabview, true);
                if (currentTab == 2) {
                    setChooseBtn(commentTabview, false);
                } else if (currentTab == 3) {
                    setChooseBtn(detailTabview, false);
                } else if (currentTab == 4) {
                    setChooseBtn(tuijianTabview, false);
                }
                currentTab = 1;
            }
        } else if (which == 2) {
            if (currentTab != 2) {
                setChooseBtn(commentTabview, true);
                if (currentTab == 1) {
                    setChooseBtn(productTabview, false);
                } else if (currentTab == 3) {
                    setChooseBtn(detailTabview, false);
                } else if (currentTab == 4) {
                    setChooseBtn(tuijianTabview, false);
                }
                currentTab = 2;
            }
        } else if (which == 3) {
            if (currentTab != 3) {
                setChooseBtn(detailTabview, true);
                if (currentTab == 2) {
                    setChooseBtn(commentTabview, false);
                } else if (currentTab == 1) {
                    setChooseBtn(productTabview, false);
                } else if (currentTab == 4) {
                    setChooseBtn(tuijianTabview, false);
                }
                currentTab = 3;
            }
        } else if (which == 4) {
            if (currentTab != 4) {
                setChooseBtn(tuijianTabview, true);
                if (currentTab == 2) {
                    setChooseBtn(commentTabview, false);
                } else if (currentTab == 3) {
                    setChooseBtn(detailTabview, false);
                } else if (currentTab == 1) {
                    setChooseBtn(productTabview, false);
                }
                currentTab = 4;
            }
        }
    }

    /**
     * Adds a global-layout listener that folds the view's height into the shared height total and
     * records the total in the hN slot named by which (1 to 8). Because the sections are
     * registered top to bottom, a first pass with heights 800, 300, 200, 400 and 300 for itemview1
     * to 5 gives h1 to h5 = 800, 1100, 1300, 1700 and 2000. The listener is never removed; it just
     * stops recording once h8 is non-zero.
     */
    public void getMeasureHeight(final View view, final int which) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A non-zero h8 means the last section has been recorded, so later layout passes,
                // such as those after images load, no longer add to the totals.
                if (h8 == 0) {
                    if (height != 0) {
                        height += view.getHeight();
                    } else {
                        height = view.getHeight();
                    }
                    if (which == 1) {
                        h1 = height;
                    } else if (which == 2) {
                        h2 = height;
                    } else if (which == 3) {
                        h3 = height;
                    } else if (which == 4) {
                        h4 = height;
                    } else if (which == 5) {
                        h5 = height;
                    } else if (which == 6) {
                        h6 = height;
                    } else if (which == 7) {
                        h7 = height;
                    } else if (which == 8) {
                        h8 = height;
                    }
                }
            }
        });
    }

    /**
     * Appends one square banner view per URL to images and refreshes the pager; the counter is
     * reset to "1/N", for example "1/4" for four URLs.
     */
    void setData(List<String> urls) {
        for (int i = 0; i < urls.size(); i++) {
            ImageView im = getRoundBannerImageByUrlt(this, this, urls.get(i));


            if (im != null) {
                images.add(im);
            }
        }
        picnum.setText("1/" + images.size());
        adViewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Static helper that builds a square FIT_XY image view as wide as the activity's display and
     * starts an asynchronous Universal Image Loader request into it; the view is returned before
     * the image arrives.
     */
    public static ImageView getRoundBannerImageByUrlt(Activity activity, final Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        if (context != null) {
            ImageLoader.getInstance().displayImage(url, imageView, DisplayImageOptionsUtil.getDisplayImageOptions());
        }

        return imageView;

    }

    /**
     * Bottom fragment added by initFragement; addMore calls refresh on it when the scroll view
     * reaches its end.
     */
    BottomFragement bottomProFragement;

    /**
     * Adds BottomFragement into productDetFrameLayout and records the transaction on the back
     * stack.
     */
    void initFragement() {
        bottomProFragement = new BottomFragement();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.productDetFrameLayout, bottomProFragement);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * Calls finish() directly because the back stack holds the fragment transaction from
     * initFragement; the default handling would pop that first, leaving the page open without its
     * bottom fragment.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Opens the purchase sheet without a group id. Callers use page 1 for add to cart, 2 for buy
     * now and 3 for both buttons; showMyDialogTobuy also takes 4 for joining a group.
     */
    void showMyDialog(int whichPage) {
        showMyDialogTobuy(whichPage, null);
    }

    /**
     * Builds and shows the purchase bottom sheet. The visible buttons depend on whichPage and then
     * on superType. Choosing spec values updates price, stock and image from the matching SKU.
     * Each confirm path checks login, that every spec group has a choice, that an in-stock SKU
     * matches and that the quantity is positive. It then adds to the cart or goes to order
     * confirmation.
     */
    void showMyDialogTobuy(int whichPage, String pinId) {
        // Both lists come from the current response; skus is also read by the spec listener and
        // passed to searchSKU by each confirm button.
        List<SpeBean> spes = productDetailBean.getSpecList();
        List<SkuBean> skus = productDetailBean.getSkuList();

        BottomSheetDialog customizeDialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this,
                R.layout.mb_exchange_dialog, null);
        final ImageView pic = dialogView.findViewById(R.id.productpic);
        TextView store_num = dialogView.findViewById(R.id.store_num);
        TextView price = dialogView.findViewById(R.id.price);
        TextView choose_spec = dialogView.findViewById(R.id.choose_spec);
        final TextView numtv = dialogView.findViewById(R.id.num);
        TextView reducetv = dialogView.findViewById(R.id.reducetv);
        TextView addtv = dialogView.findViewById(R.id.addtv);

        TextView suretv = dialogView.findViewById(R.id.sure);
        LinearLayout bottom_layout = dialogView.findViewById(R.id.bottom_sure_layout);
        TextView addcart1 = dialogView.findViewById(R.id.spec_addcart);
        TextView buy1 = dialogView.findViewById(R.id.spec_buy);
        // Page 3 shows the two-button bar; pages 1, 2 and 4 start with the single confirm button,
        // which the type checks below may replace.
        if (whichPage == 3) {
            bottom_layout.setVisibility(View.VISIBLE);
            suretv.setVisibility(View.GONE);
        } else {
            bottom_layout.setVisibility(View.GONE);
            suretv.setVisibility(View.VISIBLE);
        }
        // Types 1 to 4 force the two-button bar with only the buy button, and 3 and 4 relabel it
        // "确定" (confirm). Types 0, 5, 6 and 7 keep the choice made from whichPage.
        if (superType == 0) {

        } else if (superType == 1) {
            bottom_layout.setVisibility(View.VISIBLE);
            suretv.setVisibility(View.GONE);
            addcart1.setVisibility(View.GONE);
            buy1.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy1.setPadding(150, 20, 150, 20);
        } else if (superType == 2) {
            bottom_layout.setVisibility(View.VISIBLE);
            suretv.setVisibility(View.GONE);
            addcart1.setVisibility(View.GONE);
            buy1.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy1.setPadding(150, 20, 150, 20);
        } else if (superType == 3) {
            bottom_layout.setVisibility(View.VISIBLE);
            suretv.setVisibility(View.GONE);
            addcart1.setVisibility(View.GONE);
            buy1.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy1.setPadding(150, 20, 150, 20);
            //开团或参团
            buy1.setText("确定");
        } else if (superType == 4) {
            bottom_layout.setVisibility(View.VISIBLE);
            suretv.setVisibility(View.GONE);
            addcart1.setVisibility(View.GONE);
            buy1.setBackgroundResource(R.drawable.product_bottom_btn3);
            buy1.setPadding(150, 20, 150, 20);
            buy1.setText("确定");
        }
        // Flash sale and group buy hide the stock line; for them the quantity cap comes from the
        // product's stock (see the spec listener) rather than from the SKU's.
        if (superType == 2 || superType == 3) {
            store_num.setVisibility(View.INVISIBLE);
        }

        if (productDetailBean != null) {
            ImageLoader.getInstance().displayImage(productDetailBean.getImage0(), pic, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
            if (productDetailBean.getPriceRange() != null) {
                String priceRange = productDetailBean.getPriceRange();
                if (!StringUtils.isEmpty(priceRange)) {
                    price.setText("￥" + priceRange);
                }
            }

        }

        // Minus button: group buy keeps the quantity fixed. Otherwise the text is parsed as an int
        // and the result never goes below 1, so "1" stays "1" and "3" becomes "2".
        reducetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (superType == 3) {
                    return;
                }
                String numText = numtv.getText().toString();
                int num = 0;
                if (numText != null) {
                    num = Integer.parseInt(numText);
                }
                --num;
                if (num <= 0) {
                    num = 1;
                }
                numtv.setText("" + num);
            }
        });
        // Plus button: the quantity is capped at storenum, which is 1 until a spec choice matches
        // a SKU, so pressing plus first keeps it at 1; with a matched stock of 5, "5" stays "5".
        addtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (superType == 3) {
                    return;
                }
                String numText = numtv.getText().toString();
                int num = 0;
                if (numText != null) {
                    num = Integer.parseInt(numText);
                }
                ++num;
                //超出库存展示库存数量
                if (num > storenum) {
                    num = storenum;
                }
                numtv.setText("" + num);
            }
        });

        // The sheet's container exists only once the content view is attached, so the behavior is
        // fetched in a posted runnable rather than right away.
        dialogView.post(new Runnable() {

            @Override
            public void run() {
                View parent = (View) dialogView.getParent();
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                // The peek height is four fifths of the display height, divided first: a
                // 1920-pixel display gives 1920 / 5 = 384, times 4 = 1536. Together with the
                // callback that snaps dragging back to collapsed, the sheet stays at this height.
                int dialogHeight = getWindowManager().getDefaultDisplay().getHeight() / 5 * 4;
                mBottomSheetBehavior.setPeekHeight(dialogHeight);
                // Making the container transparent leaves only the inflated layout's own
                // background visible.
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        customizeDialog.setContentView(dialogView);
        ImageView cancle = dialogView
                .findViewById(R.id.canclebtn);
        CustomListView lv = dialogView.findViewById(R.id.my_spe_lv);
        // Without spec groups the adapter gets an empty list and size below is 0, so the confirm
        // checks pass with nothing chosen and searchSKU returns the first SKU with stock.
        if (spes == null) {
            spes = new ArrayList<>();
        }
        ProductSpecAdapter adapter = new ProductSpecAdapter(spes, this);
        lv.setAdapter(adapter);
        customizeDialog.show();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }
        });

        ProductSpecAdapter.OnClickSpecListner listner = null;
        // Called when the user picks a value; att_key is the spec group and id the chosen value.
        // The choice is written into the adapter's maps first, and then every SKU is checked
        // against all chosen value ids.
        adapter.setOnClickSpecListner(listner = new ProductSpecAdapter.OnClickSpecListner() {
            @Override
            public void onClickItem(String att_key, String id, String name) {
                Map<String, String> chMap = adapter.getChMap();
                Map<String, String> chName = adapter.getChString();
                // The choice is recorded before stock is checked; a failed check further down
                // blanks it again.
                chMap.put(att_key, id);
                chName.put(att_key, name);
                List<String> aids = new ArrayList<>();
                if (chMap != null && chMap.size() > 0) {
                    aids = new ArrayList<>(chMap.values());
                }
                int matchedFlag = 0;
                int inStockFlag = 0;
                // The loop does not stop at a match, so with a partial choice, for example only a
                // colour, the price, stock and image shown come from the last SKU that matches.
                for (int j = 0; j < skus.size(); j++) {
                    int flag = 1;
                    SkuBean bean = skus.get(j);
                    List<SubSkuBean> subList = bean.getSkuAttrList();
                    for (int i = 0; i < aids.size(); i++) {
                        String aid = aids.get(i);
                        // flag stays 1 only while every chosen id appears in this SKU's attribute
                        // list; once one is missing, it stays 0.
                        flag = flag == 1 ? (isIntSubSku(aid, subList) ? 1 : 0) : 0;
                    }
                    if (flag == 1) {
                        // Flash sale and group buy cap the quantity by the product's stock; other
                        // types use the matched SKU's stock.
                        if (superType == 2 || superType == 3) {
                            storenum = productDetailBean.getStock();
                        } else {
                            storenum = bean.getStock();
                        }
                        String imgPic = bean.getImage();
                        if (bean.getPrice() != null) {
                            price.setText("￥" + bean.getPrice().toString());
                        }
                        store_num.setText("库存" + storenum + "件");
                        Logger.d("Test", "库存" + bean.getId() + storenum);
                        if (!StringUtils.isEmpty(imgPic)) {
                            ImageLoader.getInstance().displayImage(imgPic, pic, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
                        }
                        matchedFlag = 1;
                        // A matched SKU counts as available only when the stock is above 0: the
                        // product's stock for flash sales, the SKU's otherwise. Only then is the
                        // chosen text shown and the adapter refreshed.
                        if (superType == 2) {
                            if (productDetailBean.getStock() > 0) {
                                chName.put(att_key, name);
                                chMap.put(att_key, id);
                                choose_spec.setText(chName.values().toString());
                                adapter.setChMap(chMap);
                                adapter.notifyDataSetChanged();
                                inStockFlag = 1;
                            }
                        } else {
                            if (bean.getStock() > 0) {
                                Logger.d("Test", "含有sku");
                                chName.put(att_key, name);
                                chMap.put(att_key, id);
                                choose_spec.setText(chName.values().toString());
                                adapter.setChMap(chMap);
                                adapter.notifyDataSetChanged();
                                inStockFlag = 1;
                            }
                        }
                    }
                }
                // No in-stock match: after a toast, the group's entry is set to "" rather than
                // removed, so the group still counts toward size and a later confirm finds no SKU.
                // Example: colour red, sizes M and L, red-L stock 0 and red-M stock 5; choosing L
                // after red blanks the size.
                if (!(matchedFlag == 1 && inStockFlag == 1)) {
                    Toast.makeText(ProductDetailActivity.this, "暂时没有货！", Toast.LENGTH_LONG).show();
                    chMap.put(att_key, "");
                    chName.put(att_key, "");
                    adapter.setChMap(chMap);
                    adapter.setChString(chName);
                    choose_spec.setText(chName.values().toString());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Number of spec groups; each confirm requires the adapter's choice map to have exactly
        // this many entries.
        int size = spes.size();

        // Add-to-cart in the two-button bar; it acts only on page 3 and sends the quantity text as
        // shown.
        addcart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(token)) {
                    Intent i = new Intent(ProductDetailActivity.this, LoginActivity.class);
                    startActivity(i);
                } else {
                    Map<String, String> chMap = adapter.getChMap();
                    // With two spec groups and only one chosen, 1 differs from 2 and the user is
                    // asked to finish choosing.
                    if (size != chMap.size()) {
                        Toast.makeText(ProductDetailActivity.this, "请选择完属性再确认！", Toast.LENGTH_LONG).show();
                    } else {
                        // searchSKU returns the first in-stock SKU containing every chosen id, or
                        // null.
                        SkuBean bean = searchSKU(chMap, skus);
                        String skuId = null;
                        String skuCode = null;
                        if (bean != null) {
                            skuId = bean.getId();
                            skuCode = bean.getSkuCode();
                        }
                        String numText = numtv.getText().toString();
                        int num = 0;
                        if (numText != null) {
                            num = Integer.parseInt(numText);
                        }
                        if (bean == null) {
                            Toast.makeText(ProductDetailActivity.this, "暂时没有货！,请重新选择其他属性！", Toast.LENGTH_LONG).show();
                        } else if (num <= 0) {
                            Toast.makeText(ProductDetailActivity.this, "数量应该大于0", Toast.LENGTH_LONG).show();
                        } else {
                            if (whichPage == 3) {
                                addCart(productDetailBean.getId(), numText, skuId);
                                customizeDialog.dismiss();
                            }
                        }
                    }
                }
            }
        });

        // Buy in the two-button bar: page 4 goes to order confirmation as a group join with pinId
        // and leaves the sheet open; any other page orders normally and dismisses the sheet.
        buy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(token)) {
                    Intent i = new Intent(ProductDetailActivity.this, LoginActivity.class);
                    startActivity(i);
                } else {
                    Map<String, String> chMap = adapter.getChMap();
                    if (size != chMap.size()) {
                        Toast.makeText(ProductDetailActivity.this, "请选择完属性再确认！", Toast.LENGTH_LONG).show();
                    } else {
                        SkuBean bean = searchSKU(chMap, skus);
                        String skuId = null;
                        String skuCode = null;
                        if (bean != null) {
                            skuId = bean.getId();
                            skuCode = bean.getSkuCode();
                        }
                        String numText = numtv.getText().toString();
                        int num = 0;
                        if (numText != null) {
                            num = Integer.parseInt(numText);
                        }
                        if (bean == null) {
                            Toast.makeText(ProductDetailActivity.this, "暂时没有货！,请重新选择其他属性！", Toast.LENGTH_LONG).show();
                        } else if (num <= 0) {
                            Toast.makeText(ProductDetailActivity.this, "数量应该大于0", Toast.LENGTH_LONG).show();
                        } else {
                            if (whichPage == 4) {
                                gotoOrder(productDetailBean.getId(), num, bean, true, pinId);
                            } else {
                                gotoConfirmOrder(productDetailBean.getId(), num, bean);
                                customizeDialog.dismiss();
                            }
                        }
                    }
                }
            }
        });

        // Single confirm button: page 1 adds to the cart and page 2 goes to order confirmation;
        // other pages do nothing after the checks.
        suretv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(token)) {
                    Intent i = new Intent(ProductDetailActivity.this, LoginActivity.class);
                    startActivity(i);
                } else {
                    Map<String, String> chMap = adapter.getChMap();
                    if (size != chMap.size()) {
                        Toast.makeText(ProductDetailActivity.this, "请选择完属性再确认！", Toast.LENGTH_LONG).show();
                    } else {
                        SkuBean bean = searchSKU(chMap, skus);
                        String skuId = null;
                        String skuCode = null;
                        if (bean != null) {
                            skuId = bean.getId();
                            skuCode = bean.getSkuCode();
                        }

                        String numText = numtv.getText().toString();
                        int num = 0;
                        if (numText != null) {
                            num = Integer.parseInt(numText);
                        }
                        if (bean == null) {
                            Toast.makeText(ProductDetailActivity.this, "暂时没有货！,请重新选择其他属性！", Toast.LENGTH_LONG).show();
                        } else if (num <= 0) {
                            Toast.makeText(ProductDetailActivity.this, "数量应该大于0", Toast.LENGTH_LONG).show();
                        } else {
                            if (whichPage == 1) {
                                Logger.d("Test", "skuId" + skuId);
                                addCart(productDetailBean.getId(), numText, skuId);
                                customizeDialog.dismiss();
                            } else if (whichPage == 2) {
                                gotoConfirmOrder(productDetailBean.getId(), num, bean);
                                customizeDialog.dismiss();

                            }
                        }
                    }

                }
            }
        });


    }

    /**
     * Linear search of one SKU's attribute list for an attrId equal to aid; an empty list gives
     * false.
     */
    boolean isIntSubSku(String aid, List<SubSkuBean> subList) {
        boolean flag = false;
        for (int i = 0; i < subList.size(); i++) {
            SubSkuBean bean = subList.get(i);
            if (bean.getAttrId().equals(aid)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns the first SKU in list order whose attribute list contains every chosen id and whose
     * stock is above 0. An empty choice map matches every SKU, so the first one with stock wins; a
     * null or empty SKU list gives null.
     */
    SkuBean searchSKU(Map<String, String> chMap, List<SkuBean> skus) {
        List<String> aids = new ArrayList<>();
        if (chMap != null && chMap.size() > 0) {
            aids = new ArrayList<>(chMap.values());
        }
        if (skus != null && skus.size() != 0) {
            for (int j = 0; j < skus.size(); j++) {
                int flag = 1;
                SkuBean bean = skus.get(j);
                List<SubSkuBean> subList = bean.getSkuAttrList();
                for (int i = 0; i < aids.size(); i++) {
                    String aid = aids.get(i);
                    flag = flag == 1 ? (isIntSubSku(aid, subList) ? 1 : 0) : 0;
                    Logger.d("Test", "1flag " + (flag == 1));
                }
                if (flag == 1) {
                    if (bean.getStock() > 0) {
                        Logger.d("Test", bean.getId() + "sku is not null");
                        return bean;
                    }

                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Fills the review preview from the single sample review in the response; fields left empty
     * keep their layout text.
     */
    void setEvaluateData() {
        Integer eva_num = productDetailBean.getEvaluateNum();
        evaNum.setText("评价（" + eva_num + "）");
        String userlogo = productDetailBean.getEvaluateAvatar();
        String evaname = productDetailBean.getEvaluateNick();
        // With neither avatar nor nickname, the whole preview (itemview6) is hidden.
        if (StringUtils.isEmpty(userlogo) && StringUtils.isEmpty(evaname)) {
            itemview6.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(userlogo)) {
            ImageLoader.getInstance().displayImage(userlogo, userLogo, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }
        if (!StringUtils.isEmpty(evaname)) {
            evaName.setText(evaname);
        }
        String evacontent = productDetailBean.getEvaluateContent();
        if (!StringUtils.isEmpty(evacontent)) {
            evaContent.setText(evacontent);
        }
        String evaSpec = productDetailBean.getEvaluateSkuCode();
        if (!StringUtils.isEmpty(evaSpec)) {
            this.evaSpec.setText(evaSpec);
        }
        List<String> evaImgs = productDetailBean.getEvaluateImgs();
        if (evaImgs != null && evaImgs.size() > 0) {
            // Review images scroll horizontally; without images the list gets no adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            compicGv.setLayoutManager(linearLayoutManager);
            EvaHorizeReclerAdapter adapter = new EvaHorizeReclerAdapter(evaImgs, this);
            compicGv.setAdapter(adapter);
        }
    }


    /**
     * 商品详情
     *
     * @param productId
     */
    void getProductDetail(String productId) {
        // Requests the plain detail with the product id, an optional equityId taken from the
        // intent and the device's location when known. A parsed response with data is stored and
        // fills the page; a failed call leaves the page as it is.
        Logger.d("Test", "进入商品详情接口");
        Map<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("orderApp", "0");
        String equityId = getIntent().getStringExtra("equityId");
        if (!StringUtils.isEmpty(equityId)) {
            map.put("equityId", equityId);
        }
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        // getRetrofitNotLogin is used without a token and getRetrofit with one; both receive the
        // parameter map.
        Retrofit retrofit = StringUtils.isEmpty(token) ? NetUtils.getRetrofitNotLogin(map) : NetUtils.getRetrofit(map);
        Logger.d("Test", "remap详情" + map.toString());
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ProductDetailBean>> call = getRequest_interface.getProductDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<ProductDetailBean>>() {

            @Override
            public void onResponse(Call<BaseBean<ProductDetailBean>> call, Response<BaseBean<ProductDetailBean>> response) {
                // parseData is given a label for this request; only a non-null result with
                // non-null data reaches setData.
                BaseBean<ProductDetailBean> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取产品详情");
                if (bean != null) {
                    productDetailBean = bean.getData();
                    if (productDetailBean != null) {
                        setData(productDetailBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Follows the item. On success the icon and text switch to followed, isFollow becomes 1 so the
     * next tap unfollows, and UpdateFocusProductEven(true) tells other screens.
     */
    void setFocuseProduct(String pid, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", pid);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.addFocuse(pid, type);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseData(response, ProductDetailActivity.this, "产品关注");
                if (bean != null) {
                    Toast.makeText(ProductDetailActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                    storeiv.setImageResource(R.mipmap.pro_store);
                    storeTv.setText("已关注");
                    productDetailBean.setIsFollow(1);
                    EventBus.getDefault().post(new UpdateFocusProductEven(true));
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 删除关注
     *
     * @param pid
     * @param type
     */
    void deleFocuseProduct(String pid, String type) {
        // Unfollows the item. On success the icon and text return to "关注" (follow), isFollow
        // becomes 0 and UpdateFocusProductEven(false) is posted, mirroring setFocuseProduct.
        Map<String, String> map = new HashMap<>();
        map.put("ids", pid);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.delFocus(pid, type);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseData(response, ProductDetailActivity.this, "产品取消关注");
                if (bean != null) {
                    Toast.makeText(ProductDetailActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                    storeiv.setImageResource(R.mipmap.mb_store_n);
                    storeTv.setText("关注");
                    productDetailBean.setIsFollow(0);
                    EventBus.getDefault().post(new UpdateFocusProductEven(false));
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }


    /**
     * Adds skuId with quantity num, the text from the sheet, to the cart; success posts
     * UpdateShoppingCartEven so cart screens reload.
     */
    void addCart(String goodsId, String num, String skuId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("num", num);
        map.put("skuId", skuId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.addShoppingCart(goodsId, num, skuId);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {

                BaseBean<String> bean = NetUtils.parseData(response, ProductDetailActivity.this, "添加购物车");
                if (bean != null) {
                    Toast.makeText(ProductDetailActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new UpdateShoppingCartEven());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Packs one SKU into a one-shop cart list, in the shape ConfirmOrderActivity takes, and starts
     * it with the total, type, delivery data and group fields. The total starts as price times
     * quantity and is then adjusted by type, as traced below.
     */
    void gotoOrder(String goodsId, int num, SkuBean bean, boolean isPin, String pinId) {
        ArrayList<ShoppingCartBean> cartList = new ArrayList<>();
        int expressType = productDetailBean.getExpressType();
        ShoppingCartBean cartBean = new ShoppingCartBean();
        cartBean.setId(productDetailBean.getSupplierId());
        cartBean.setName(productDetailBean.getSupplierName());
        cartBean.setLogo(productDetailBean.getSupplierLogo());
        cartBean.setExpressType(expressType);
        ShoppingProductBean shoppingProductBean = new ShoppingProductBean();
        shoppingProductBean.setNum(num);
        shoppingProductBean.setSkuId(bean.getId());
        shoppingProductBean.setGoodsId(goodsId);
        shoppingProductBean.setImage(productDetailBean.getImage0());
        shoppingProductBean.setName(productDetailBean.getName());
        shoppingProductBean.setPrice(bean.getPrice());
        shoppingProductBean.setSkuCode(bean.getSkuCode());
        List<ShoppingProductBean> beans = new ArrayList<>();
        beans.add(shoppingProductBean);
        cartBean.setGoodsCarts(beans);
        cartList.add(cartBean);
        // Stays null when the SKU has no price, and is then sent as a null extra.
        BigDecimal allPriceto = null;
        if (bean.getPrice() != null) {
            allPriceto = bean.getPrice();
            allPriceto = allPriceto.multiply(new BigDecimal(num));
        }
        // Instalment, presale and deposit types charge only the first-payment share: price 100,
        // quantity 2 and a ratio of 0.5 give 200 × 0.5 = 100.
        if ((superType == 4 || superType == 5 || superType == 6) && allPriceto != null) {
            allPriceto = allPriceto.multiply(new BigDecimal(productDetailBean.getFirstPayRatio()));
        } else if (superType == 7) {
            if (num >= productDetailBean.getTimes()) {
                double discountFactor = productDetailBean.getDiscount() * 0.1;
                allPriceto = bean.getPrice().multiply(new BigDecimal(num - 1)).add(bean.getPrice().multiply(new BigDecimal(discountFactor)));
            }
        }
        // equityId is passed on from the incoming intent, as in getProductDetail.
        String equityId = getIntent().getStringExtra("equityId");
        Intent intent = new Intent(ProductDetailActivity.this, ConfirmOrderActivity.class);
        intent.putExtra("allNumto", num);
        intent.putExtra("allPriceto", allPriceto);
        intent.putExtra("shopcart", cartList);
        if (!StringUtils.isEmpty(equityId)) {
            intent.putExtra("equityId", equityId);
        }
        intent.putExtra("superType", superType);
        // Delivery type and fee come from the response, so order confirmation does not fetch them
        // again.
        double expressFee = productDetailBean.getExpressFee();
        intent.putExtra("expressType", expressType);
        intent.putExtra("expressMoney", expressFee);
        if (!StringUtils.isEmpty(marketingGoodsId)) {
            intent.putExtra("marketingGoodsId", marketingGoodsId);
        }
        // isPaticipate is true only for the page-4 group join, with pinId naming the group;
        // ordinary orders send false and null.
        intent.putExtra("isPaticipate", isPin);
        intent.putExtra("pinId", pinId);
        startActivity(intent);

    }

    /**
     * Plain order confirmation without a group join.
     */
    void gotoConfirmOrder(String goodsId, int num, SkuBean bean) {
        gotoOrder(goodsId, num, bean, false, null);
    }

    /**
     * Coupon sheet over the shared couponBeans list; claiming calls getCoupons with the coupon id
     * and its list position.
     */
    void showCoupusDialog() {
        final BottomSheetDialog myDialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.coupus_dialog_lin_layout, null);
        ImageView cancel = dialogView.findViewById(R.id.cancle_iv);
        ListView lv = dialogView.findViewById(R.id.coupus_lv);
        coupusAdapter = new ProductCoupusListAdapter(couponBeans, this);
        lv.setAdapter(coupusAdapter);
        coupusAdapter.setOnClickReceListener(new ProductCoupusListAdapter.OnClickReceListener() {
            @Override
            public void getCoupon(String couponId, int pos) {
                getCoupons(couponId, pos);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.setContentView(dialogView);
        myDialog.show();
    }

    void getCoupons(String couponId, int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("couponId", couponId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.getCoupons(map);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {

                // A code of 0 means success; anything else, including a null parse result, shows
                // the failure toast.
                BaseBean<String> bean = NetUtils.parseDataAddCode(response, ProductDetailActivity.this, "");
                if (bean != null && bean.getCode() == 0) {
                    Toast.makeText(ProductDetailActivity.this, "领取成功！", Toast.LENGTH_LONG).show();
                    if (coupusAdapter != null) {
                        // The position indexes couponBeans directly, and the row is marked
                        // received locally, so the sheet updates without a new request.
                        couponBeans.get(pos).setIsReceive(1);
                        coupusAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(ProductDetailActivity.this, "领取失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the user's default address in the address row, joining province, city, area and street
     * with no separators. The first entry with isDefault 1 wins; with none, the row keeps its
     * text.
     */
    void getAddressList() {
        Retrofit retrofit = NetUtils.getRetrofit();
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<AddressBean>>> call = getRequest_interface.getAddressList();
        call.enqueue(new retrofit2.Callback<BaseBean<List<AddressBean>>>() {
            private List<AddressBean> data;

            @Override
            public void onResponse(Call<BaseBean<List<AddressBean>>> call, Response<BaseBean<List<AddressBean>>> response) {
                BaseBean<List<AddressBean>> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取地址");
                if (bean != null && bean.getData() != null) {
                    data = bean.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        AddressBean addressBean = data.get(i);
                        if (addressBean.getIsDefault() == 1) {
                            String addressText = "";
                            if (!StringUtils.isEmpty(addressBean.getProvince())) {
                                addressText = addressText + addressBean.getProvince();
                            }
                            if (!StringUtils.isEmpty(addressBean.getCity())) {
                                addressText = addressText + addressBean.getCity();
                            }
                            if (!StringUtils.isEmpty(addressBean.getArea())) {
                                addressText = addressText + addressBean.getArea();
                            }
                            if (!StringUtils.isEmpty(addressBean.getAddress())) {
                                addressText = addressText + addressBean.getAddress();
                            }
                            address.setText(addressText);
                            break;
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AddressBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * 限时秒杀详情
     *
     * @param marketingGoodsId
     * @param goodsId
     */
    void getMiaoshaProductDetail(String marketingGoodsId, String goodsId) {
        // Flash-sale detail, keyed by marketingGoodsId and goodsId with the same location
        // parameters as the plain request. On success setData fills the common sections; then the
        // activity price block gets the price range, old price and remaining stock, and the time
        // row shows the end time once started, or the relabelled start time before.
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        map.put("goodsId", goodsId);
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        Retrofit retrofit = StringUtils.isEmpty(token) ? NetUtils.getRetrofitNotLogin(map) : NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ProductDetailBean>> call = getRequest_interface.getMiaoShaProductDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ProductDetailBean>> call, Response<BaseBean<ProductDetailBean>> response) {
                BaseBean<ProductDetailBean> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取产品详情");
                if (bean != null) {
                    productDetailBean = bean.getData();
                    if (productDetailBean != null) {
                        setData(productDetailBean);
                        price1.setText(productDetailBean.getPriceRange());
                        oldPrice.setText("￥" + productDetailBean.getOldPrice());
                        miaoshaStore.setText("剩余" + productDetailBean.getStock() + "件");
                        // isStart comes from the intent, so the time row does not switch by itself
                        // when the start time passes while the page is open.
                        if (isStart) {
                            endTime.setText(productDetailBean.getEndTime());
                        } else {
                            timeName.setText("开始时间");
                            endTime.setText(productDetailBean.getStartTime());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailBean>> call, Throwable t) {

            }
        });
    }


    /**
     * 超值拼团详情
     *
     * @param marketingGoodsId
     * @param goodsId
     */
    void getPintuanProductDetail(String marketingGoodsId, String goodsId) {
        // Group-buy detail: the same shape as the flash-sale request, including the start/end time
        // switch, sent to the group-buy endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        map.put("goodsId", goodsId);
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        Retrofit retrofit = StringUtils.isEmpty(token) ? NetUtils.getRetrofitNotLogin(map) : NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ProductDetailBean>> call = getRequest_interface.getPintuanProductDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ProductDetailBean>> call, Response<BaseBean<ProductDetailBean>> response) {
                BaseBean<ProductDetailBean> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取产品详情");
                if (bean != null) {
                    productDetailBean = bean.getData();
                    if (productDetailBean != null) {
                        setData(productDetailBean);
                        price1.setText(productDetailBean.getPriceRange());
                        oldPrice.setText("￥" + productDetailBean.getOldPrice());
                        miaoshaStore.setText("剩余" + productDetailBean.getStock() + "件");
                        if (isStart) {
                            endTime.setText(productDetailBean.getEndTime());
                        } else {
                            timeName.setText("开始时间");
                            endTime.setText(productDetailBean.getStartTime());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * （分期购）限时分期详情
     *
     * @param marketingGoodsId
     * @param goodsId
     */
    void getFenqiProductDetail(String marketingGoodsId, String goodsId) {
        // Instalment detail: like the flash-sale request, but it always shows the end time.
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        map.put("goodsId", goodsId);
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        Retrofit retrofit = StringUtils.isEmpty(token) ? NetUtils.getRetrofitNotLogin(map) : NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ProductDetailBean>> call = getRequest_interface.getFenQiProductDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ProductDetailBean>> call, Response<BaseBean<ProductDetailBean>> response) {
                BaseBean<ProductDetailBean> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取产品详情");
                if (bean != null) {
                    productDetailBean = bean.getData();
                    if (productDetailBean != null) {
                        setData(productDetailBean);
                        price1.setText(productDetailBean.getPriceRange());
                        oldPrice.setText("￥" + productDetailBean.getOldPrice());
                        miaoshaStore.setText("剩余" + productDetailBean.getStock() + "件");
                        endTime.setText(productDetailBean.getEndTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 限时预售详情
     *
     * @param marketingGoodsId
     * @param goodsId
     */
    void getYushouProductDetail(String marketingGoodsId, String goodsId) {
        // Presale detail: the same flow as the instalment request, on its own endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        map.put("goodsId", goodsId);
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        Retrofit retrofit = StringUtils.isEmpty(token) ? NetUtils.getRetrofitNotLogin(map) : NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ProductDetailBean>> call = getRequest_interface.getYushouProductDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ProductDetailBean>> call, Response<BaseBean<ProductDetailBean>> response) {
                BaseBean<ProductDetailBean> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取产品详情");
                if (bean != null) {
                    productDetailBean = bean.getData();
                    if (productDetailBean != null) {
                        setData(productDetailBean);
                        price1.setText(productDetailBean.getPriceRange());
                        oldPrice.setText("￥" + productDetailBean.getOldPrice());
                        miaoshaStore.setText("剩余" + productDetailBean.getStock() + "件");
                        endTime.setText(productDetailBean.getEndTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 定金膨胀
     *
     * @param marketingGoodsId
     * @param goodsId
     */
    void getDingjinPengzhangProductDetail(String marketingGoodsId, String goodsId) {
        // Deposit-expansion detail: the same flow as the instalment request, on its own endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        map.put("goodsId", goodsId);
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        Retrofit retrofit = StringUtils.isEmpty(token) ? NetUtils.getRetrofitNotLogin(map) : NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ProductDetailBean>> call = getRequest_interface.getDingjinPengzhangProductDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ProductDetailBean>> call, Response<BaseBean<ProductDetailBean>> response) {
                BaseBean<ProductDetailBean> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取产品详情");
                if (bean != null) {
                    productDetailBean = bean.getData();
                    if (productDetailBean != null) {
                        setData(productDetailBean);
                        price1.setText(productDetailBean.getPriceRange());
                        oldPrice.setText("￥" + productDetailBean.getOldPrice());
                        miaoshaStore.setText("剩余" + productDetailBean.getStock() + "件");
                        endTime.setText(productDetailBean.getEndTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailBean>> call, Throwable t) {

            }
        });
    }


    /**
     * 店铺折扣
     *
     * @param marketingGoodsId
     * @param goodsId
     */
    void getZhekouProductDetail(String marketingGoodsId, String goodsId) {
        // Discount-activity detail: the same flow as the instalment request, on its own endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        map.put("goodsId", goodsId);
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        Retrofit retrofit = StringUtils.isEmpty(token) ? NetUtils.getRetrofitNotLogin(map) : NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ProductDetailBean>> call = getRequest_interface.getZhekouProductDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<ProductDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ProductDetailBean>> call, Response<BaseBean<ProductDetailBean>> response) {
                BaseBean<ProductDetailBean> bean = NetUtils.parseData(response, ProductDetailActivity.this, "获取产品详情");
                if (bean != null) {
                    productDetailBean = bean.getData();
                    if (productDetailBean != null) {
                        setData(productDetailBean);
                        price1.setText(productDetailBean.getPriceRange());
                        oldPrice.setText("￥" + productDetailBean.getOldPrice());
                        miaoshaStore.setText("剩余" + productDetailBean.getStock() + "件");
                        endTime.setText(productDetailBean.getEndTime());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ProductDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Adapter for the service tags, set by setData only when tags exist.
     */
    ServerTabAdapter tabadapter;

    @Override
    protected void onDestroy() {

        if (view9 != null) {
            // The WebView is emptied and its history cleared, then removed from its parent before
            // destroy(), so it is no longer attached to the window when it is torn down.
            view9.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            view9.clearHistory();
            ((ViewGroup) view9.getParent()).removeView(view9);
            view9.destroy();
            view9 = null;
        }
        // The two cached bitmaps are only dropped as references here.
        if (myBarcodeMap != null) {
            myBarcodeMap = null;
        }
        if (bitmap != null) {
            bitmap = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cached images for the share sheet: myBarcodeMap is the QR code made when the sheet first
     * opens with a response, and bitmap is the capture of the share card made on the first share
     * tap. Both are reused until onDestroy.
     */
    Bitmap myBarcodeMap = null;
    Bitmap bitmap = null;

    /**
     * Builds a QR code for the share page address with the product id appended as the id
     * parameter; it reads productDetailBean, so callers check it first.
     */
    void setLogoToBitmap() {
        String url = "http://share.shop.example/shop_goods/index.html" + "?id=" + productDetailBean.getId();
        myBarcodeMap = BarCodeLogoUtils.createQRCode(url);

    }

    /**
     * Share sheet: a bottom-aligned, full-width dialog showing the product picture, name, price
     * and a QR code. Tapping a share option captures share_view as a bitmap, hands it to
     * ShareManager with channel 0 or 1, then closes the dialog. Without a response the card keeps
     * its layout defaults.
     */
    void redBagDialogShow() {
        final Dialog myDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.share_product_dialog_view, null);
        ImageView p_iv = view.findViewById(R.id.p_iv);
        TextView p_name = view.findViewById(R.id.p_name);
        TextView p_price = view.findViewById(R.id.p_price);

        ImageView dewmaImageView = view.findViewById(R.id.barcode);
        LinearLayout share_view = view.findViewById(R.id.share_view);
        LinearLayout weixin_friend_layout = view.findViewById(R.id.weixin_friend_layout);
        LinearLayout weixin_circle_layout = view.findViewById(R.id.weixin_circle_layout);
        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度
        dialogWindow.setAttributes(lp);
        myDialog.show();

        if (productDetailBean != null) {

            // The QR code is created once and reused on later openings.
            if (myBarcodeMap != null) {
                dewmaImageView.setImageBitmap(myBarcodeMap);
            } else {
                setLogoToBitmap();
                if (myBarcodeMap != null) {
                    dewmaImageView.setImageBitmap(myBarcodeMap);
                }
            }
            String productIcon = productDetailBean.getImage0();
            if (!StringUtils.isEmpty(productIcon)) {
                Glide.with(this).load(productIcon).into(p_iv);
            }
            String productName = productDetailBean.getName();
            if (!StringUtils.isEmpty(productName)) {
                p_name.setText(productName);
            }
            if (!StringUtils.isEmpty(productDetailBean.getPriceRange())) {
                p_price.setText("￥" + productDetailBean.getPriceRange());
            }

        }
        // Both share options use this one ShareManager, created each time the sheet opens.
        final ShareManager shareManager = new ShareManager(this);

        // 0：微信好友
        weixin_friend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture is made on the first tap, after the dialog has been shown; later
                // taps, and later share sheets on this page, reuse that first capture.
                if (bitmap == null) {
                    bitmap = ImageUtils.loadBitmapFromView(share_view);
                    shareManager.setShareImageFromBitmap(0, bitmap, "", "wchat");
                } else {
                    shareManager.setShareImageFromBitmap(0, bitmap, "", "wchat");
                }
                myDialog.dismiss();
            }
        });

        // 1：微信朋友圈
        weixin_circle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap == null) {
                    bitmap = ImageUtils.loadBitmapFromView(share_view);
                    shareManager.setShareImageFromBitmap(1, bitmap, "", "wchat");
                } else {
                    shareManager.setShareImageFromBitmap(1, bitmap, "", "wchat");
                }
                myDialog.dismiss();
            }
        });
    }

    /**
     * Loads up to 100 participants (page 1, size 100) of the group buy and opens the list dialog
     * only when at least one comes back.
     */
    void getUserList(String marketingGoodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<PintuanUserBean>>> call = getRequest_interface.getPintuanUserList(map);
        call.enqueue(new retrofit2.Callback<BaseBean<List<PintuanUserBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<PintuanUserBean>>> call, Response<BaseBean<List<PintuanUserBean>>> response) {
                BaseBean<List<PintuanUserBean>> bean = NetUtils.parseData(response, ProductDetailActivity.this, "");
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    setDialog(bean.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<PintuanUserBean>>> call, Throwable t) {

            }
        });

    }

    /**
     * Participant list dialog: choosing a group with state 0 closes it and opens the purchase
     * sheet on page 4 with that group's pinId; other states show a toast.
     */
    void setDialog(List<PintuanUserBean> list) {
        View view = getLayoutInflater().inflate(R.layout.pintuan_userlist_dialog, null);
        ListView lv = view.findViewById(R.id.user_lv);
        ImageView cancle = view.findViewById(R.id.canclebtn);
        final PinTuanUserAdapter adapter = new PinTuanUserAdapter(list, this);
        lv.setAdapter(adapter);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        adapter.setOnClickItemListener(new PinTuanUserAdapter.OnItmClickListener() {
            @Override
            public void onClick(final String pinId, int state) {
                if (state == 0) {
                    showMyDialogTobuy(4, pinId);
                    dialog.dismiss();
                } else {
                    Toast.makeText(ProductDetailActivity.this, "你已参团", Toast.LENGTH_LONG).show();
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 取消提醒
     */
    void removeRemind(String preMarketingId) {
        // Cancels a reminder by preMarketingId. On code 0 it posts the refresh event for the
        // current type, turns the button back to "提醒我" (remind me), and clears the id and
        // isRemind, so the next tap sets a new reminder.
        Logger.d("Test", "提醒2");
        Map<String, String> map = new HashMap<>();
        map.put("preMarketingId", preMarketingId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.delMiaoshaRemind(map);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, ProductDetailActivity.this, "");
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(ProductDetailActivity.this, "取消提醒成功！", Toast.LENGTH_LONG).show();
                    if (superType == 2) {
                        EventBus.getDefault().post(new UpdateMiaoShaoEven());
                    } else if (superType == 3) {
                        EventBus.getDefault().post(new UpdatePintuanEven());
                    }
                    buy.setBackgroundResource(R.drawable.buttonround_blue);
                    buy.setText("提醒我");
                    ProductDetailActivity.this.preMarketingId = null;
                    isRemind = false;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Sets a flash-sale reminder. On code 0 the button becomes "取消提醒" (cancel reminder), isRemind
     * is set, and the preMarketingId from the response is kept because removeRemind needs it.
     */
    void setRemind(String marketingGoodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = postRequest_interface.setMiaoshaRemind(map);
        call.enqueue(new retrofit2.Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseDataAddCode(response, ProductDetailActivity.this, "");
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(ProductDetailActivity.this, "提醒成功！", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new UpdateMiaoShaoEven());
                    buy.setBackgroundResource(R.drawable.buttonround_grey);
                    buy.setText("取消提醒");
                    isRemind = true;
                    if (baseBean.getData() != null) {
                        Map<String, String> maps = baseBean.getData();
                        preMarketingId = maps.get("preMarketingId");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });
    }

    /**
     * Group-buy counterpart of setRemind; it posts UpdatePintuanEven instead and also keeps the
     * returned preMarketingId.
     */
    void setPinRemind(String marketingGoodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("marketingGoodsId", marketingGoodsId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = postRequest_interface.pintuanRemind(map);
        call.enqueue(new retrofit2.Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseDataAddCode(response, ProductDetailActivity.this, "");
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(ProductDetailActivity.this, "提醒成功！", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new UpdatePintuanEven());
                    buy.setBackgroundResource(R.drawable.buttonround_grey);
                    buy.setText("取消提醒");
                    isRemind = true;
                    if (baseBean.getData() != null) {
                        Map<String, String> maps = baseBean.getData();
                        preMarketingId = maps.get("preMarketingId");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });
    }

    /**
     * Loads recommended products for the id and refreshes the grid in place; an empty or failed
     * response keeps the current items.
     */
    void getRecommandData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<RecomProductBean>>> call = getRequest_interface.getRecommandList(map);
        call.enqueue(new retrofit2.Callback<BaseBean<List<RecomProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<RecomProductBean>>> call, Response<BaseBean<List<RecomProductBean>>> response) {
                BaseBean<List<RecomProductBean>> bean = NetUtils.parseData(response, ProductDetailActivity.this, "");
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    plist.clear();
                    plist.addAll(bean.getData());
                    productAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<RecomProductBean>>> call, Throwable t) {

            }
        });
    }
}
