/*
 * Drives a home tab with a collapsing search header, a banner carousel, a paged grid of function
 * icons, fixed ad and topic images, a horizontal category bar and a bottom child fragment.
 * onActivityCreated wires the views in a set order, then starts network requests whose callbacks
 * sort picture records by position and display type into shared lists and push them into the
 * views. Tapping a category in the horizontal bar switches swichType from 1 to 2, swaps the header
 * and loads a shop list found by a keyword search on the category name; more pages load as the
 * scroll view reaches its bottom. The fragment also handles the camera-permission flow for the
 * scanner, a coupon dialog, a web chat link and location text updates that arrive over EventBus.
 */
package com.telrinix.jiancai.activity.fragement;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.AddressChooseActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.MiaoShaAcitvity;
import com.telrinix.jiancai.activity.NotificationActivity;
import com.telrinix.jiancai.activity.PinTuanAcitvity;
import com.telrinix.jiancai.activity.ScannerActivity;
import com.telrinix.jiancai.activity.SearchIndexActivity;
import com.telrinix.jiancai.adapter.CommonViewPagerAdapter;
import com.telrinix.jiancai.adapter.FuncitonAdapter;
import com.telrinix.jiancai.adapter.FunctionViewPagerAdapter;
import com.telrinix.jiancai.adapter.IndexCoupusListAdapter;
import com.telrinix.jiancai.adapter.IndexHorizeReclerAdapter;
import com.telrinix.jiancai.adapter.IndexShopAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.IndexCouponsBean;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.bean.NevagationBean;
import com.telrinix.jiancai.bean.ServerOtherParamsBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateManTabEven;
import com.telrinix.jiancai.events.UpdatePositionAddressEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.AnimationNestedScrollView;
import com.telrinix.jiancai.widget.ChooseMallBar;
import com.telrinix.jiancai.widget.ClearEditText;
import com.telrinix.jiancai.widget.CustomViewPager;
import com.telrinix.jiancai.widget.ViewIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for three callbacks: taps in the horizontal category bar, the scroll
 * view reaching its bottom, and the scroll distance. These are registered in initHoriView and
 * onActivityCreated.
 */
public class IndexFirstFragement extends BaseFragment implements IndexHorizeReclerAdapter.OnHorizeViewItemClick, AnimationNestedScrollView.OnScrollToBottomListener , AnimationNestedScrollView.OnScrollDistanceListner  {
    //顶部布局

    @BindView(R.id.firsttopview)
    LinearLayout firsttopview;
    @BindView(R.id.goto_catagery)
    LinearLayout gotoCatagery;
    @BindView(R.id.headview1)
    LinearLayout headview1;
    @BindView(R.id.headview2)
    LinearLayout headview2;
    //查找相关
    @BindView(R.id.editext_search)
    ClearEditText editText1;//搜索
    @BindView(R.id.right2y)
    ImageView scanmer;//扫描
    //分类入口
    @BindView(R.id.pintuiv)
    ImageView pintuiv;//拼团列表
    @BindView(R.id.msiv)
    ImageView msiv;//秒杀列表
    //广告位置
    @BindView(R.id.ztggda)
    ImageView ztggda;

    @BindView(R.id.zhuangti0)
    ImageView zhuangti0;
    @BindView(R.id.below_iv)
    ImageView belowIv;

    @BindView(R.id.zhuanti1)
    ImageView zhuanti1;
    @BindView(R.id.zhuanti2)
    ImageView zhuanti2;
    @BindView(R.id.zhuanti3)
    ImageView zhuanti3;
    @BindView(R.id.zhuanti4)
    ImageView zhuanti4;

    @BindView(R.id.zhuanti5)
    ImageView zhuanti5;
    @BindView(R.id.zhuangti6)
    ImageView zhuangti6;
    @BindView(R.id.zhuangti7)
    ImageView zhuangti7;
    @BindView(R.id.zhuangti8)
    ImageView zhuangti8;


    @BindView(R.id.advertisementview)
    ImageView advertisementview;

    //水平recyclerview
    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;

    //垂直recylerview
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    //fragement父容器
    @BindView(R.id.myFirstFrameLayout)
    FrameLayout myFirstFrameLayout;
    //轮播图
    FrameLayout relativeLayout;
    //viewpager
    @BindView(R.id.my_function_viewpage)
    ViewPager myFunctionViewPager;
    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases. After that
     * the bound view fields are null, so the network callbacks check views such as ztggda or myRv
     * before touching them.
     */
    private Unbinder unbinder;
    //轮播图
    CustomViewPager bannerViewPager;
    /**
     * Request code passed to requestPermissions for the camera and matched in
     * onRequestPermissionsResult. It is kept apart from request code 11, which is used for the
     * scanner's activity result.
     */
    final int CAMERA_OK = 2;
    @BindView(R.id.topview)
    ImageView topview;//置顶

    @BindView(R.id.search_sv_view)
    AnimationNestedScrollView sv_view;
    @BindView(R.id.search_ll_search)
    LinearLayout ll_search;
    @BindView(R.id.positionview)
    TextView positionview;//位置
    @BindView(R.id.search_tv_title)
    FrameLayout tv_title;
    @BindView(R.id.rightly)
    FrameLayout rightly;//消息入口
    @BindView(R.id.kefuview)
    ImageView kefuview;//客服
    @BindView(R.id.positonlayout)
    LinearLayout positonlayout;//位置
    @BindView(R.id.pointgroup)
    LinearLayout pointGroup;//viewpager圆点容器
    /**
     * Not bound by ButterKnife: onActivityCreated looks it up inside headview1 before setViewPager
     * adds the banner pager to it.
     */
    LinearLayout viewpagelayout;//viewpagelayout
    @BindView(R.id.trans_tv)
    TextView transTv;
    /**
     * Also looked up inside headview1. initViewPager hands it to the banner pager, and
     * setBannerViewPagerData sets its dot count to the number of banner images.
     */
    ViewIndicator viewIndicator;//viewpager指示器
    @BindView(R.id.catogery)
    LinearLayout catogery;

    /**
     * Holds one inflated grid page per group of up to ten function icons. setmImages appends to
     * it, and getIndexPicList clears it together with the dots in pointGroup before rebuilding, so
     * both stay the same length.
     */
    List<View> mList = new ArrayList<>();
    /**
     * Function-icon records with position 1 and display type 2, taken from the last response that
     * contained any.
     */
    List<IndexPictureBean> functions = new ArrayList<>();
    /**
     * Banner records with position 0 and display type 1. They are kept in the same order as the
     * banner images, so the pager's current item indexes this list.
     */
    List<IndexPictureBean> viewPaperList = new ArrayList<>();
    /**
     * Categories for the horizontal bar. Entry 0 is the local home entry added by initHData, and
     * server categories are appended after it, so bar index 0 means the home page.
     */
    List<NevagationBean> hlistdata = new ArrayList<>();
    /**
     * Shop results shown by indexShopAdapter in category mode. Page 1 replaces them, and later
     * pages append through addMore.
     */
    List<ShopBean> shops = new ArrayList<>();

    //水平指示器
    IndexHorizeReclerAdapter horizeReclerAdapter;
    //展示adapter
    IndexShopAdapter indexShopAdapter;
    //发现fragement
    BottomFragement bottomFirstFragement;
    //1 :展示首页 2： 展示具体分类
    int swichType = 1;
    int headType = 1;
    /**
     * True while a later page request is in flight, so repeated bottom-of-scroll callbacks don't
     * request the same page twice. It is cleared by addMore or by a failed later request.
     */
    boolean isMore = false;
    /**
     * Index of the selected function page, updated by the page-change listener in setFunctions.
     */
    int choosePosition = 0;//选择位置
    /**
     * Login token read in onActivityCreated; the message entry reads it again on every tap.
     */
    String token;
    /**
     * Pixel limits for the header animation. initView computes them from dp values and the screen
     * width, and its scroll listener combines them.
     */
    private float TV_TITLE_MAX_TOP_MARGIN;
    private float LL_SEARCH_MAX_WIDTH;
    private float LL_SEARCH_MIN_TOP_MARGIN;
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float LL_SEARCH_MIN_WIDTH;
    /**
     * Layout params of ll_search, kept so the scroll listener can change topMargin and width in
     * place and then reapply them.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    //推荐
    @BindView(R.id.choose_view)
    ChooseMallBar chooseView;

    // 推广广告
    List<IndexPictureBean> speadverments = new ArrayList<>();
    //专题横着的小图片
    List<IndexPictureBean> specitionhorilittles = new ArrayList<>();
    //专题竖着的小图片
    List<IndexPictureBean> specitionverilittles = new ArrayList<>();
    //底部导航栏
    List<IndexPictureBean> bankList = new ArrayList<>();

    /**
     * Page number of the category shop list, starting at 1. onScrollBottomListener increments it
     * before requesting, and a failed later request decrements it back.
     */
    int page = 1;
    int pageSize = 10;
    long classifyId = 0;//当前显示的分类id
    /**
     * Name of the chosen category. keyWordSearch sends it as the keyword parameter, so the
     * category list is a keyword search on this name.
     */
    String className = "";//当前显示内容的分类名称


    /**
     * Caches the search bar's layout params and the dp-based limits, then installs the listener
     * that narrows and lifts the search bar as the page scrolls. It must run after ButterKnife
     * binding, and it needs a Context for the dp and screen-width conversions.
     */
    private void initView() {
        searchLayoutParams = (ViewGroup.MarginLayoutParams) ll_search.getLayoutParams();
        titleLayoutParams = (ViewGroup.MarginLayoutParams) tv_title.getLayoutParams();


        LL_SEARCH_MIN_TOP_MARGIN = CommonUtil.dp2px(getContext(), 4.5f);
        LL_SEARCH_MAX_TOP_MARGIN = CommonUtil.dp2px(getContext(), 49f);
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dp2px(getContext(), 30f);
        LL_SEARCH_MIN_WIDTH = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dp2px(getContext(), 82f);

        TV_TITLE_MAX_TOP_MARGIN = CommonUtil.dp2px(getContext(), 11.5f);


//      滑动监听
        this.sv_view.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float scroll) {

                // Each scroll pixel lifts the search bar one pixel, narrows it by 1.3 pixels and
                // moves the title fade by half a pixel. Example on a 1080 px wide screen at 3x
                // density: the bar starts 990 px wide with a 147 px top margin and reaches its 834
                // px minimum width at 120 px of scroll.
                float LL_SEARCH_TOP_MARGIN_OFFSET = scroll;
                float LL_SEARCH_WIDTH_OFFSET = scroll * 1.3f;
                float TV_TITLE_TOP_MARGIN_OFFSET = scroll * 0.5f;

                float lL_SEARCH_TOP_MARGIN = LL_SEARCH_MAX_TOP_MARGIN - LL_SEARCH_TOP_MARGIN_OFFSET;
                float lL_SEARCH_WIDTH = LL_SEARCH_MAX_WIDTH - LL_SEARCH_WIDTH_OFFSET;
                float tV_TITLE_TOP_MARGIN = TV_TITLE_MAX_TOP_MARGIN - TV_TITLE_TOP_MARGIN_OFFSET;
                // Alpha falls linearly from 255 at scroll 0 to 0 when half the scroll equals the
                // title's maximum margin. With 11.5 dp at 3x density that margin is 34.5 px, so
                // alpha reaches 0 at 69 px of scroll, and the check below holds it there.
                float alpha = tV_TITLE_TOP_MARGIN * 255.0f / TV_TITLE_MAX_TOP_MARGIN;
                // These clamps stop the bar from shrinking below its minimum width or rising above
                // its minimum top margin, however far the page scrolls.
                if (lL_SEARCH_WIDTH < LL_SEARCH_MIN_WIDTH) {

                    lL_SEARCH_WIDTH = LL_SEARCH_MIN_WIDTH;
                }
                if (lL_SEARCH_TOP_MARGIN < LL_SEARCH_MIN_TOP_MARGIN) {
                    lL_SEARCH_TOP_MARGIN = LL_SEARCH_MIN_TOP_MARGIN;
                }

                if (alpha < 0)
                    alpha = 0;

                // Only the alpha of the location text's colors changes; the colors themselves stay
                // as the layout set them.
                positionview.setTextColor(positionview.getTextColors().withAlpha((int) alpha));
                // The 900 compares raw pixels, not dp. On the example screen above, the width
                // drops to 900 or below once scroll passes about 69 px, and the two images dim to
                // half opacity.
                if (lL_SEARCH_WIDTH > 900) {
                    belowIv.setAlpha(1f);
                    advertisementview.setAlpha(1f);
                } else {
                    belowIv.setAlpha(0.5f);
                    advertisementview.setAlpha(0.5f);
                }

                // Width and margin are truncated to whole pixels before being applied;
                // setLayoutParams then triggers a new layout with them.
                searchLayoutParams.topMargin = (int) lL_SEARCH_TOP_MARGIN;
                searchLayoutParams.width = (int) lL_SEARCH_WIDTH;
                ll_search.setLayoutParams(searchLayoutParams);

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates without attaching, because the fragment manager attaches the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.index_first_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers with EventBus so updatePosition receives location changes. onDestroyView
        // unregisters, which ties the registration to the view's lifetime.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        String noView = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.NO_VIEW);
        // The coupon request is made only for a logged-in user who has not closed the coupon
        // dialog before. Closing that dialog stores NO_VIEW as "1".
        if (!StringUtils.isEmpty(token)) {
            if (StringUtils.isEmpty(noView) || !noView.equals("1"))
                getCoupons();
        }

        // These three views sit inside headview1 and are looked up by hand. setViewPager needs
        // viewpagelayout and initViewPager needs viewIndicator, so the lookups must come first.
        relativeLayout = headview1.findViewById(R.id.viewpager_parent);
        viewpagelayout = headview1.findViewById(R.id.viewpagelayout);
        viewIndicator = headview1.findViewById(R.id.main_index_vp_ind);
        // Order matters here. setViewPager creates bannerViewPager before initViewPager configures
        // it, and initHoriView creates horizeReclerAdapter before getNevagationList's callback
        // notifies it.
        setViewPager();
        initViewPager();
        setFunctions();
        initView();
        initDatas();
        initHoriView();
        // The shop adapter wraps the shared shops list, so later changes to shops appear after a
        // notify call. It is attached to myRv only when a category is chosen.
        indexShopAdapter = new IndexShopAdapter(getContext(), shops);
        sv_view.setOnScrollToBottomListener(this);
        sv_view.setOnScrollDistanceListner(this);
        // The list starts with a fixed size and nested scrolling off, so the outer
        // AnimationNestedScrollView does the scrolling. addMore and onScrollBottomListener toggle
        // both settings while items are inserted.
        myRv.setHasFixedSize(true);
        myRv.setNestedScrollingEnabled(false);


        // initFragement must run before the two listeners below, because both call into
        // bottomFirstFragement.
        initFragement();
        // The ChooseMallBar and the child fragment's own selector mirror each other: a choice made
        // on either one is set on the other.
        chooseView.setListener(new ChooseMallBar.OnChooseMallListener() {
            @Override
            public void click(int position) {
                bottomFirstFragement.setChooseType(position);
            }

        });
        bottomFirstFragement.setOnChooseListener(new BottomFragement.OnChooseListener() {
            @Override
            public void onChoose(int choose) {
                chooseView.setChooseType(choose);
            }
        });
        topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sv_view.scrollTo(0, 0);
                sv_view.smoothScrollTo(0, 0);
            }
        });
        // Gaining focus and being tapped both open SearchIndexActivity. The click listener covers
        // a field that already has focus, because then no focus change fires.
        editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    gotoSearchActivity();
                }
            }
        });
        editText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearchActivity();
            }
        });
        msiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MiaoShaAcitvity.class);
                getContext().startActivity(intent);
            }
        });
        pintuiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PinTuanAcitvity.class);
                getContext().startActivity(intent);
            }
        });

        rightly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The token is read again on each tap, since the user may have logged in after
                // onActivityCreated stored it. Without a token, the tap opens LoginActivity
                // instead.
                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), NotificationActivity.class);
                    startActivity(intent);
                } else {
                    gotoLogin();
                }
            }
        });

        // Both requests run asynchronously. The null position and display type are passed on as
        // given, and the callback sorts whatever records come back by each record's own position
        // and display type.
        getNevagationList();
        getIndexPicList(null, null);
        this.positionview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddressChooseActivity.class);
                // The current location text goes along as the "city" extra.
                intent.putExtra("city", positionview.getText().toString());
                getContext().startActivity(intent);
            }
        });
        positonlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddressChooseActivity.class);
                intent.putExtra("city", positionview.getText().toString());
                getContext().startActivity(intent);
            }
        });
        gotoCatagery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts UpdateManTabEven(1, 0, false) for another subscriber to act on; this
                // fragment has no subscriber method for it.
                EventBus.getDefault().post(new UpdateManTabEven(1, 0, false));
            }
        });
        ztggda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the picture record set by getIndexPicList. It stays null until a
                // record with an image URL arrives, so taps before then do nothing.
                IndexPictureBean bean = (IndexPictureBean) ztggda.getTag();
                if (bean != null)
                    CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(), bean.getTargetId(), bean.getContent(), bean.getUrl());
            }
        });
        zhuangti0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexPictureBean bean = (IndexPictureBean) zhuangti0.getTag();
                if (bean != null)
                    CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(), bean.getTargetId(), bean.getContent(), bean.getUrl());
            }
        });

        scanmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoScan();
            }
        });
        kefuview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the web chat link from two values. The nickname comes from preferences,
                // or the default visitor label if none is stored. The client id is the stored user
                // id, or else a random visitor id.
                String visitor = "访客";
                String userId = "";
                // Math.random() lies in [0,1), so mr lies in [1000,10000) and the cast gives 1000
                // to 9999. For example, 0.5 gives 5.5 * 1000 = 5500 and the id "visitor_5500".
                double mr = (Math.random() * 9 + 1) * 1000;

                String uuid = "visitor_" + ((int) mr);
                String nickname = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.NICKNAME);
                if (!StringUtils.isEmpty(nickname)) {
                    visitor = nickname;
                }
                userId = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.USERID);
                if (!StringUtils.isEmpty(userId))
                    uuid = userId;

                ServerOtherParamsBean serverOtherParamsBean = new ServerOtherParamsBean();
                serverOtherParamsBean.setNickName(visitor);
                Gson gson = new Gson();
                // Serialises the nickname bean to JSON with Gson, then URL-encodes it and the
                // client id, so braces, quotes and Chinese text survive as query values.
                String otherQ = gson.toJson(serverOtherParamsBean);
                String url = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&otherParams=" + Uri.encode(otherQ) + "&clientId=" + Uri.encode(uuid);
                // goToPage is called with urlType 0 and null target data to open the built URL.
                CommonUtil.goToPage(getContext(), 0, null, null, null, url);
            }
        });
    }

    void gotoLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Builds one page view per group of ten records, each a five-column grid (two rows when full),
     * plus one indicator dot per page. For example, 23 records give pages of 10, 10 and 3 with
     * three dots, the first one selected. It appends to mList and pointGroup, so getIndexPicList
     * clears both before calling it again.
     */
    void setmImages(List<IndexPictureBean> datas) {
        List<List<IndexPictureBean>> listODatas = splitList(datas, 10);
        for (int k = 0; k < listODatas.size(); k++) {
            final List<IndexPictureBean> oneList = listODatas.get(k);

            //viewpager每页显示的数据
            Log.d("Test", "功能第" + k + oneList.size());
            View view = getActivity().getLayoutInflater().inflate(R.layout.function_view_page, null);

            RecyclerView recyclerView = view.findViewById(R.id.function_rview);
            FuncitonAdapter funcitonAdapter = new FuncitonAdapter(getContext(), oneList);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.setAdapter(funcitonAdapter);
            funcitonAdapter.setOnItemClickListener(new FuncitonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(IndexPictureBean bean) {
                    if (bean != null)
                        CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(),
                                bean.getTargetId(), bean.getContent(), bean.getUrl());
                }
            });
            mList.add(view);
            //进行小圆圈的设置
            ImageView pointView = new ImageView(getContext());
            pointView.setImageResource(R.drawable.shape_point_selector);
            // Each dot is 36 by 12 raw pixels, with a 6-pixel gap before every dot but the first.
            // The selector drawable shows which dot is selected.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(36, 12);
            if (k > 0) {
                layoutParams.leftMargin = 6;
                pointView.setSelected(false);
            } else {
                pointView.setSelected(true);
            }
            pointView.setLayoutParams(layoutParams);
            pointGroup.addView(pointView);
        }
    }

    /**
     * 方法功能:把一个大的List按照指定数目均分为小的List
     * 输入值：
     * 返回值：
     */
    private List<List<IndexPictureBean>> splitList(List<IndexPictureBean> items, int size) {
        int listSize = items.size();
        // Ceiling division: 23 items with size 10 give (23 + 9) / 10 = 3 pages. An empty list
        // gives 0 pages and an empty result.
        int page = (listSize + (size - 1)) / size;// 页数
        List<List<IndexPictureBean>> listArray = new ArrayList<List<IndexPictureBean>>(page);// 创建list数组,用来保存分割后的list
        for (int i = 0; i < page; i++) { // 按照数组大小遍历
            // The last page's end is clamped to listSize, so in the example above page 3 covers
            // indices 20 up to 23, exclusive.
            int end = (i + 1) * size;
            if (end >= listSize) {
                end = listSize;
            }
            // subList returns views backed by items, not copies, so each page shares its elements
            // with the list passed in.
            listArray.add(items.subList(i * size, end)); // 将分割后的视图增加到保存的数组中
        }
        return listArray;
    }

    /**
     * Configures the banner pager that setViewPager built, so it must run after it. A tap opens
     * the target of the record at the pager's current item, which relies on viewPaperList and the
     * pager's images being in the same order, as setBannerViewPagerData builds them.
     */
    void initViewPager() {
        bannerViewPager.setViewPagerAdapter(new CommonViewPagerAdapter());
        bannerViewPager.setOffscreenPageLimit(5);
        bannerViewPager.setViewPagerOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexPictureBean bean = viewPaperList.get(bannerViewPager.getCurrentItem());
                CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(),
                        bean.getTargetId(), bean.getContent(), bean.getUrl());
            }
        });

        bannerViewPager.setIndicator(viewIndicator);
    }

    /**
     * Creates the banner pager in code, full screen width with 35 px side padding, and adds it to
     * viewpagelayout. The height keeps a 467:169 ratio to the padded width: on a 1080 px screen,
     * (1080 - 70) * 169 / 467 gives 365 px after integer division.
     */
    void setViewPager() {
        bannerViewPager = new CustomViewPager(getContext());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int h = (screenWidth - 70) * 169 / 467;
        bannerViewPager.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, h));
        bannerViewPager.setPadding(35, 0, 35, 0);
        viewpagelayout.addView(bannerViewPager);
        bannerViewPager.setChangePagerListener(new CustomViewPager.ChangePagerListener() {
            @Override
            public void changeBg(int color) {

            }
        });

    }

    /**
     * Rebuilds the banner from viewPaperList with one image view per record. It calls reset before
     * adding the new images, sets the indicator count to match, then starts auto-switching. An
     * empty list still resets the pager and sets a count of zero.
     */
    void setBannerViewPagerData() {
        List<ImageView> bannerList = new ArrayList<>();
        if (viewPaperList != null && viewPaperList.size() > 0) {
            for (int i = 0; i < viewPaperList.size(); i++) {
                IndexPictureBean b = viewPaperList.get(i);
                ImageView bannerImage = getRoundBannerImageByUrlt(getActivity(), getContext(), b.getImage());
                bannerList.add(bannerImage);
            }
        }
        bannerViewPager.reset();
        bannerViewPager.addAll(bannerList);
        bannerViewPager.getIndicator().setIndicatorViewNum(bannerList.size());
        bannerViewPager.startAutoSwitch();
    }

    /**
     * Builds the function pages from functions and attaches a fresh adapter over mList. The page
     * listener then moves the selected dot: it selects the new page's dot, clears the previous
     * one, and stores the index in choosePosition and in last.
     */
    void setFunctions() {


        setmImages(functions);

        FunctionViewPagerAdapter functionViewPagerAdapter = new FunctionViewPagerAdapter(mList);
        myFunctionViewPager.setAdapter(functionViewPagerAdapter);
        myFunctionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int last = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Taking the index modulo the page count keeps it within pointGroup's children,
                // which match the pages in mList one for one.
                position = position % mList.size();
                pointGroup.getChildAt(position).setSelected(true);
                pointGroup.getChildAt(last).setSelected(false);
                choosePosition = position;
                last = position;
            }

            @Override
            public void onPageScrollStateChanged(int mstate) {
            }
        });
    }

    //跳转到搜索界面
    void gotoSearchActivity() {
        Intent intent = new Intent(getContext(), SearchIndexActivity.class);
        getActivity().startActivity(intent);

    }

    /**
     * Handles reaching the bottom according to the mode. In category mode it loads the next page
     * unless one is already loading; in home mode it asks the child fragment to refresh.
     */
    @Override
    public void onScrollBottomListener(boolean isBottom) {
        if (isBottom) {
            if (swichType == 2) {
                if (!isMore) {
                    //避免重复加载
                    isMore = true;
                    // Fixed size is turned off and nested scrolling on while new items are
                    // inserted; addMore restores both afterwards.
                    myRv.setHasFixedSize(false);
                    myRv.setNestedScrollingEnabled(true);
                    // page is incremented before the request, so keyWordSearch's callback sees the
                    // new value; a failure decrements it back.
                    page++;
                    keyWordSearch((page) + "", pageSize + "");
                }
            } else if (swichType == 1) {
                bottomFirstFragement.refresh();
            }

        }
    }

    @Override
    public void onDistance(int distance) {
        //滑动的距离
        if(swichType==1){
            // Applies in home mode only. Once the page has scrolled further than firsttopview's
            // height, the ChooseMallBar replaces the catogery strip, and scrolling back swaps them
            // again. A height of zero, as before layout has measured the view, changes nothing.
            int h = firsttopview.getMeasuredHeight();
            if (h > 0) {
                if (distance > h) {
                    chooseView.setVisibility(View.VISIBLE);
                    catogery.setVisibility(View.GONE);
                } else {
                    chooseView.setVisibility(View.GONE);
                    catogery.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Handles a tap in the horizontal category bar. Index 0 is the local home entry from
     * initHData: it shows headview1 and returns to home mode. Any other index switches to category
     * mode, shows headview2 and loads page 1 of that category's shops by name. Either way, the bar
     * highlights the tapped entry and the page jumps to the top.
     */
    @Override
    public void onItemClick(int position, NevagationBean bean) {


        if (position == 0) {
            //首页显示
            swichType = 1;
            headType = 1;
            headview1.setVisibility(View.VISIBLE);
            headview2.setVisibility(View.GONE);
        } else {
            //1 :展示首页 2： 展示具体分类
            swichType = 2;
            headview2.setVisibility(View.VISIBLE);
            headview1.setVisibility(View.GONE);
            //推荐界面隐藏
            chooseView.setVisibility(View.GONE);
            catogery.setVisibility(View.VISIBLE);
            //显示列表
            page = 1;
            classifyId = bean.getId();
            className = bean.getName();
            setShowView(classifyId);
        }
        horizeReclerAdapter.setChoosePosition(position);
        horizeReclerAdapter.notifyDataSetChanged();
        sv_view.scrollTo(0, 0);
        sv_view.smoothScrollTo(0, 0);
    }

    /**
     * Appends a later page and notifies only the inserted range. With 10 shops shown and 10 new
     * ones, p is 10 and the insert covers positions 10 to 19; null or empty input notifies a range
     * of zero length. Clearing isMore here lets the next bottom-of-scroll load another page.
     */
    void addMore(List<ShopBean> datas) {
        int p = shops.size();
        if (datas != null && datas.size() > 0)
            shops.addAll(datas);
        myRv.setHasFixedSize(false);
        myRv.setNestedScrollingEnabled(true);
        indexShopAdapter.notifyItemRangeInserted(p, shops.size() - p);
        isMore = false;
        myRv.setHasFixedSize(true);
        myRv.setNestedScrollingEnabled(false);
    }

    //初始化水平布局控件
    void initHoriView() {
        // initHData runs before the adapter is created, so the bar starts with just the home
        // entry. getNevagationList later appends the server categories to the same list.
        initHData();
        horizeReclerAdapter = new IndexHorizeReclerAdapter(hlistdata, getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        idRecyclerviewHorizontal.setAdapter(horizeReclerAdapter);
        horizeReclerAdapter.setOnHorizeViewItemClick(this);
    }

    /**
     * 展示列表
     */
    void setShowView(long classifyId) {
        // Switches myRv to a vertical list, resets to page 1 and attaches the shop adapter before
        // requesting. The callback's page-1 branch then replaces any previous category's shops.
        setLayManager(1);
        page = 1;
        myRv.setAdapter(indexShopAdapter);
        keyWordSearch((page) + "", pageSize + "");


    }


    /**
     * 只设置布局
     *
     * @param result 1 为纵向列表，其他为两列网格
     */
    void setLayManager(int result) {
        if (result == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            myRv.setLayoutManager(linearLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            myRv.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Clears the category list and adds a home entry that sets only its name, so its other fields
     * keep the bean's defaults.
     */
    void initHData() {
        hlistdata.clear();
        NevagationBean nevagationBean = new NevagationBean();
        nevagationBean.setName("首页");
        hlistdata.add(nevagationBean);
    }


    /**
     * Undoes the EventBus registration made in onActivityCreated and the binding made in
     * onCreateView, keeping both in step with the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 获取导航列表
     *
     */
    public void getNevagationList() {
        // Appends the server categories after the home entry and refreshes the bar. A missing or
        // empty list leaves only the home entry, and failures are only logged.
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getNevagationList()
                .enqueue(new Callback<BaseBean<List<NevagationBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<NevagationBean>>> call, Response<BaseBean<List<NevagationBean>>> response) {
                        BaseBean<List<NevagationBean>> baseBean = NetUtils.parseData(response, getContext(), "导航分类");
                        if (baseBean != null) {
                            List<NevagationBean> bs = response.body().getData();
                            if (bs != null && bs.size() > 0) {
                                hlistdata.addAll(bs);
                                horizeReclerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<NevagationBean>>> call, Throwable t) {
                        Logger.d("Test", "请求导航列表失败 3" + t.getMessage());
                    }
                });
    }

    /**
     * 获取图片广告位
     *
     */
    public void getIndexPicList(String position, String displayType) {
        // The two filters go into the map given to NetUtils.getRetrofit as well as into the
        // request call itself.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("position", position);
        paramas.put("displayType", displayType);
        NetUtils.getRetrofit(paramas).create(GetRequest_Interface.class).getIndexPicList(position, displayType)
                .enqueue(new Callback<BaseBean<List<IndexPictureBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<IndexPictureBean>>> call, Response<BaseBean<List<IndexPictureBean>>> response) {
                        // Returns early if the fragment has lost its context, or its view has been
                        // unbound, since the request started.
                        if (getContext() == null || ztggda == null)
                            return;
                        BaseBean<List<IndexPictureBean>> baseBean = NetUtils.parseData(response, getContext(), "图片");
                        // Local buckets collect each slot's records. Only a non-empty bucket
                        // replaces the matching shared list below, so a response missing a slot
                        // keeps what that slot showed before.
                        List<IndexPictureBean> bannerList = new ArrayList<>();
                        List<IndexPictureBean> functionList = new ArrayList<>();
                        List<IndexPictureBean> speadList = new ArrayList<>();
                        List<IndexPictureBean> horiList = new ArrayList<>();
                        List<IndexPictureBean> veriList = new ArrayList<>();

                        // This local bankList shadows the field of the same name; the field is
                        // reached as IndexFirstFragement.this.bankList further down.
                        List<IndexPictureBean> bankList = new ArrayList<>();

                        if (baseBean != null) {
                            List<IndexPictureBean> bs = baseBean.getData();
                            if (bs != null && bs.size() > 0) {
                                for (int i = 0; i < bs.size(); i++) {
                                    IndexPictureBean pictureBean = bs.get(i);
                                    int position = pictureBean.getPosition();
                                    int displayType = pictureBean.getDisplayType();
                                    String url = pictureBean.getImage();
                                    // Records are routed by their pair of position and display
                                    // type: 0/1 banner, 1/2 function icons, 2/6 the ztggda image,
                                    // 3/6 the two entry images, 4/7 the zhuangti0 image, 5/7 and
                                    // 6/7 the two topic rows, 7/8 bottom navigation data, and 8/10
                                    // the small top ad. Any other pair is ignored.
                                    if (position == 0 && displayType == 1) {
                                        bannerList.add(pictureBean);
                                    } else if (position == 1 && displayType == 2) {
                                        functionList.add(pictureBean);
                                    } else if (position == 2 && displayType == 6) {
                                        // Single-image slots are shown at once and tagged with
                                        // their record, so the tap listeners set in
                                        // onActivityCreated can open its target. A record with a
                                        // null or empty URL is skipped, which leaves any earlier
                                        // tag in place.
                                        if (url != null && !url.equals("")) {
                                            ImageLoader.getInstance().displayImage(url, ztggda, DisplayImageOptionsUtil.getDisplayImageOptions());
                                            ztggda.setTag(pictureBean);
                                        }
                                    } else if (position == 3 && displayType == 6) {
                                        speadList.add(pictureBean);
                                    } else if (position == 4 && displayType == 7) {
                                        if (url != null && !url.equals("")) {
                                            ImageLoader.getInstance().displayImage(url, zhuangti0, DisplayImageOptionsUtil.getDisplayImageOptions());
                                            zhuangti0.setTag(pictureBean);
                                        }
                                    } else if (position == 5 && displayType == 7) {
                                        horiList.add(pictureBean);
                                    } else if (position == 6 && displayType == 7) {
                                        veriList.add(pictureBean);
                                    } else if (position == 7 && displayType == 8) {
                                        bankList.add(pictureBean);
                                    } else if (position == 8 && displayType == 10) {

                                        Logger.d("Test", "顶部小广告" + url);
                                        if (url != null && !url.equals("")) {
                                            // URLs ending in "gif" are loaded through Glide's
                                            // asGif so the animation plays; other URLs go through
                                            // Glide's default load.
                                            if (url.endsWith("gif")) {

                                                Glide.with(getContext()).
                                                        asGif()
                                                        .load(url)
                                                        .into(advertisementview);
                                            } else
                                                Glide.with(getContext())
                                                        .load(url)
                                                        .into(advertisementview);
                                        }
                                        if (url == null || !url.endsWith("gif"))
                                            ImageLoader.getInstance().displayImage(url, advertisementview, DisplayImageOptionsUtil.getDisplayImageOptions());

                                        // The listener captures this record, so the ad opens the
                                        // target of the last 8/10 record in the response.
                                        advertisementview.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CommonUtil.goToPage(getContext(), pictureBean.getUrlType(), pictureBean.getTarget(),
                                                        pictureBean.getTargetId(), pictureBean.getContent(),
                                                        pictureBean.getUrl());
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        if (bannerList != null && bannerList.size() > 0) {
                            // The banner list is replaced and the pager rebuilt together, so
                            // viewPaperList indexes still match the pager's images for the tap
                            // handler.
                            viewPaperList.clear();
                            viewPaperList.addAll(bannerList);
                            setBannerViewPagerData();
                        }
                        if (functionList != null && functionList.size() > 0) {
                            // functions, mList and the dots are cleared before setFunctions, so
                            // the rebuilt pages and dots do not add to the old ones.
                            functions.clear();
                            mList.clear();
                            pointGroup.removeAllViews();
                            Logger.d("Test", "flist" + functionList.size());
                            functions.addAll(functionList);
                            setFunctions();
                        }
                        if (speadList != null && speadList.size() > 0) {

                            speadverments.clear();
                            speadverments.addAll(speadList);
                        }
                        if (horiList != null && horiList.size() > 0) {
                            specitionhorilittles.clear();
                            specitionhorilittles.addAll(horiList);
                        }
                        if (veriList != null && veriList.size() > 0) {
                            specitionverilittles.clear();
                            Logger.d("Test", "hslist" + veriList.size());

                            specitionverilittles.addAll(veriList);
                        }
                        // addPicData runs on every response and reapplies images from the shared
                        // lists, even when this response brought none for them.
                        addPicData();
                        if (bankList != null && bankList.size() > 0) {
                            // Bottom navigation data is used in three places: it is stored on the
                            // application object, copied into this fragment's field, and handed to
                            // the child fragment.
                            MyApplication.getInstance().setBankList(bankList);
                            IndexFirstFragement.this.bankList.clear();
                            IndexFirstFragement.this.bankList.addAll(bankList);
//                            底部导航栏数据更新
                            bottomFirstFragement.refreshData(IndexFirstFragement.this.bankList);
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<IndexPictureBean>>> call, Throwable t) {
                    }
                });
    }

    /**
     * Maps list positions to fixed image views. The first two entry records go to pintuiv and
     * msiv, the first four horizontal topic records to zhuanti1 to zhuanti4, and the first four
     * vertical ones to zhuanti5 and zhuangti6 to zhuangti8. Records beyond those counts are
     * ignored, and a shorter list leaves the remaining views unchanged.
     */
    void addPicData() {
        if (speadverments != null && speadverments.size() > 0) {
            for (int i = 0; i < speadverments.size(); i++) {
                IndexPictureBean bean = speadverments.get(i);
                if (i == 0) {

                    setGlidePic(bean, pintuiv);
                } else if (i == 1) {
                    setGlidePic(bean, msiv);
                }
            }
        }
        if (specitionhorilittles != null && specitionhorilittles.size() > 0) {
            for (int i = 0; i < specitionhorilittles.size(); i++) {
                IndexPictureBean bean = specitionhorilittles.get(i);
                if (i == 0) {
                    setGlidePic(bean, zhuanti1);
                } else if (i == 1) {
                    setGlidePic(bean, zhuanti2);
                } else if (i == 2) {
                    setGlidePic(bean, zhuanti3);
                } else if (i == 3) {
                    setGlidePic(bean, zhuanti4);
                }
            }
        }
        if (specitionverilittles != null && specitionverilittles.size() > 0) {
            for (int i = 0; i < specitionverilittles.size(); i++) {
                IndexPictureBean bean = specitionverilittles.get(i);
                if (i == 0) {
                    setGlidePic(bean, zhuanti5);
                } else if (i == 1) {
                    setGlidePic(bean, zhuangti6);
                } else if (i == 2) {
                    setGlidePic(bean, zhuangti7);
                } else if (i == 3) {
                    setGlidePic(bean, zhuangti8);
                }
            }
        }
    }

    /**
     * Loads the image with Universal Image Loader when the URL is non-empty, then tags the view
     * with the record and sets a listener that opens the tagged record's target. The tag is set
     * even for an empty URL, so the view stays tappable without an image.
     */
    void setGlidePic(IndexPictureBean bean, ImageView imageView) {
        String url = bean.getImage();
        if (url != null && !url.equals("")) {
            ImageLoader.getInstance().displayImage(url, imageView, DisplayImageOptionsUtil.getDisplayImageOptions());
        }
        imageView.setTag(bean);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read from the tag at tap time, so a later setGlidePic call on the
                // same view changes where the tap leads.
                if (imageView.getTag() != null) {
                    IndexPictureBean bean = (IndexPictureBean) imageView.getTag();
                    CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(),
                            bean.getTargetId(), bean.getContent(),
                            bean.getUrl());
                }
            }
        });
    }

    /**
     * Reuses a BottomFragement the child fragment manager already holds in myFirstFrameLayout, as
     * after the fragment is recreated, and adds a new one only otherwise. This keeps a single
     * child in the container.
     */
    void initFragement() {
        bottomFirstFragement = (BottomFragement) getChildFragmentManager().findFragmentById(R.id.myFirstFrameLayout);
        if (bottomFirstFragement != null)
            return;
        bottomFirstFragement = new BottomFragement();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.myFirstFrameLayout, bottomFirstFragement);
        // commit() is asynchronous, but the reference is held directly, so the listeners set just
        // after can use it before the transaction runs.
        transaction.commit();
    }

    /**
     * Shows a full-width dialog with a transparent window background. Touches outside are ignored,
     * so only its own close image dismisses it.
     */
    void redBagDialogShow() {
        final Dialog myDialog = new Dialog(getContext());
        View view = getActivity().getLayoutInflater().inflate(R.layout.red_bag_dialog, null);
        ImageView disapear = view.findViewById(R.id.disapear);
        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//中间的位置
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        disapear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Lists the offered coupons under the response's title. Closing with the close image stores
     * NO_VIEW as "1", which stops onActivityCreated from requesting coupons again. Tapping the
     * claim button sends the coupon id to receiveCoupons and dismisses without storing the flag.
     */
    void counponsDialogShow(IndexCouponsBean couponBean) {
        final Dialog myDialog = new Dialog(getContext());
        View view = getActivity().getLayoutInflater().inflate(R.layout.coupons_index_dialog, null);
        ImageView disapear = view.findViewById(R.id.disapear);
        TextView getCoupons = view.findViewById(R.id.get_coupons);
        TextView name = view.findViewById(R.id.name);
        ListView couponsLv = view.findViewById(R.id.coupus_lv);
        IndexCoupusListAdapter couponAdapter = new IndexCoupusListAdapter(couponBean.getCoupons(), getContext());
        couponsLv.setAdapter(couponAdapter);
        name.setText(couponBean.getTitle());
        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//中间的位置
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        disapear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.getInstance(getContext()).putString(SharedPreferencesUtil.NO_VIEW, "1");
                myDialog.dismiss();
            }
        });
        getCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveCoupons(couponBean.getId());
                myDialog.dismiss();
            }
        });
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * On Android 6.0 and above, the camera permission is checked at run time; if missing, it is
     * requested and onRequestPermissionsResult opens the scanner once it is granted. Below that
     * version the permission is granted at install, so the scanner opens directly. Every path
     * starts ScannerActivity with request code 11.
     */
    void gotoScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请相机权限
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        CAMERA_OK);
            } else {
                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                startActivityForResult(intent, 11);
            }
        } else {
            Intent intent = new Intent(getActivity(), ScannerActivity.class);
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_OK) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                startActivityForResult(intent, 11);
            } else {
                Toast.makeText(getActivity(), "请手动打开相机权限", Toast.LENGTH_SHORT).show();
                // 没有获取到权限，做特殊处理
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only the scanner's result: request code 11 with RESULT_OK and a non-empty "text"
        // extra. Anything else is ignored.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                String result = intent.getStringExtra("text");
                if (result != null && !result.equals("")) {
                    Logger.d("Test", "解析的二维码结果：" + result);
                    // Known share-page links are rewritten to the app's own scheme by swapping the
                    // page prefix plus "?" for the app prefix plus "?", which keeps the query
                    // string. If that exact prefix plus "?" does not occur, replace changes
                    // nothing and the link opens as scanned. Other text is opened as a URI just as
                    // it is.
                    if (result.contains("/shop_goods/shop_tit")) {
                        String shareUrl = "http://share.shop.example/shop_goods/shop_tit.html";
                        String appUrl = "shopapp://app-house.example:8888/ShopDetail";
                        Uri url = Uri.parse(result.replace(shareUrl + "?", appUrl + "?"));
                        startActivity(new Intent(Intent.ACTION_VIEW, url));
                    } else if (result.contains("/shop_goods/index")) {
                        String shareUrl = "http://share.shop.example/shop_goods/index.html";
                        String appUrl = "shopapp://app-house.example:8888/ProductDetail";
                        Uri url = Uri.parse(result.replace(shareUrl + "?", appUrl + "?"));
                        startActivity(new Intent(Intent.ACTION_VIEW, url));
                    } else {
                        Uri url = Uri.parse(result);
                        startActivity(new Intent(Intent.ACTION_VIEW, url));
                    }
                }
            }
        }
    }

    /**
     * Builds one banner image sized from the screen width: 90 px narrower than the screen, with a
     * height of (width - 90) * 169 / 467. On a 1080 px screen that gives 990 px wide and 900 * 169
     * / 467 = 325 px high. A null or empty URL returns the sized view without an image; otherwise
     * Glide loads into it, stretched by FIT_XY.
     */
    public static ImageView getRoundBannerImageByUrlt(Activity activity, Context context, String url) {
        ImageView bannerImage = new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // 获取当前屏幕的分辨率
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int bannerWidth = metrics.widthPixels - 90;
        // 根据需求确定Banner的高度
        int h = (bannerWidth - 90) * 169 / 467;
        bannerImage.setLayoutParams(new ViewGroup.LayoutParams(bannerWidth, h));
        if (url == null || url.equals(""))
            return bannerImage;
        Glide.with(context).load(url).into(bannerImage);
        return bannerImage;
    }

    /**
     * 关键字查询列表
     *
     */
    void keyWordSearch(String page, String pageSize) {
        // Builds the query from the category name, the location and area stored on the application
        // object, and the paging values, leaving out any that are null. The callback branches on
        // the page field, not on this argument, so the field must be set before the call, as
        // setShowView and onScrollBottomListener do.
        Map<String, String> params = new HashMap<>();
        if (className != null)
            params.put("keyword", className);
        String longitude = MyApplication.getInstance().getLongitude();
        if (longitude != null)
            params.put("longitude", longitude);

        String latitude = MyApplication.getInstance().getLatitude();
        if (latitude != null)
            params.put("latitude", latitude);

        String districeid = MyApplication.getInstance().getDistricId();
        if (districeid != null)
            params.put("areaId", districeid);

        if (page != null)
            params.put("pageNo", page);
        if (pageSize != null)
            params.put("pageSize", pageSize);
        NetUtils.getRetrofit(params).create(GetRequest_Interface.class).getSearchResultListBykeyw(params)
                .enqueue(new Callback<BaseBean<List<ShopBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<ShopBean>>> call, Response<BaseBean<List<ShopBean>>> response) {
                        // Stops if the fragment is detached or unbound by the time the response
                        // arrives.
                        if (getContext() == null || myRv == null)
                            return;
                        BaseBean<List<ShopBean>> baseBean = NetUtils.parseData(response, getContext(), "获取商品列表");
                        if (baseBean != null) {
                            // Page 1 replaces the list and notifies it as a whole. A later page
                            // appends through addMore, and an empty later page changes nothing.
                            if (IndexFirstFragement.this.page == 1) {
                                shops.clear();
                            }
                            if (IndexFirstFragement.this.page == 1) {
                                if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                                    shops.addAll(baseBean.getData());
                                }
                                indexShopAdapter.notifyDataSetChanged();
                                myRv.setHasFixedSize(true);
                                myRv.setNestedScrollingEnabled(false);
                            } else {
                                if (baseBean.getData() != null && baseBean.getData().size() > 0) {

                                    addMore(baseBean.getData());
                                }

                            }
                        } else if (IndexFirstFragement.this.page > 1) {
                            IndexFirstFragement.this.page--;
                            isMore = false;
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<ShopBean>>> call, Throwable t) {
                        Logger.d("Test", "获取错误 2" + t.getMessage());
                        if (IndexFirstFragement.this.page > 1) {
                            IndexFirstFragement.this.page--;
                            isMore = false;
                        }
                    }
                });
    }

    /**
     * 获取首页优惠券
     *
     */
    void getCoupons() {
        // Shows the coupon dialog only when the response has at least one coupon and isGet is 0.
        // Network failures are silent.
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getIndexCoupons()
                .enqueue(new Callback<BaseBean<IndexCouponsBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<IndexCouponsBean>> call, Response<BaseBean<IndexCouponsBean>> response) {
                        if (getContext() == null)
                            return;
                        BaseBean<IndexCouponsBean> baseBean = NetUtils.parseData(response, getContext(), "");
                        if (baseBean != null && baseBean.getData() != null) {
                            IndexCouponsBean couponsBean = baseBean.getData();
                            if (couponsBean.getCoupons() != null && couponsBean.getCoupons().size() > 0 && couponsBean.getIsGet() == 0) {
                                counponsDialogShow(couponsBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<IndexCouponsBean>> call, Throwable t) {
                    }
                });
    }

    /**
     * 领优惠券
     * id.顾客优惠券ID
     */
    void receiveCoupons(String id) {

        // Posts the coupon id and shows the success toast only for a parsed response with code 0.
        // Any other parsed result shows the failure toast, while a network failure shows nothing.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        NetUtils.getRetrofit(params).create(PostRequest_Interface.class).receiveIndexCoupons(params)
                .enqueue(new Callback<BaseBean<Object>>() {
                    @Override
                    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                        if (getContext() == null)
                            return;
                        BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                        if (baseBean != null && baseBean.getCode() == 0) {
                            Toast.makeText(getContext(), "领取成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "领取失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                    }
                });
    }

    /**
     * Runs on the main thread, as ThreadMode.MAIN requests, so it can set the location text even
     * when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePosition(UpdatePositionAddressEven even) {
        positionview.setText(even.getMsg());
    }

    void initDatas() {
    }
}
