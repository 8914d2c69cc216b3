/*
 * Shows the user's profile header and follow counts on a "me" screen, and sends taps on its many
 * tiles to other activities. onCreateView inflates and binds the views. onActivityCreated
 * registers with EventBus, points every tile's click listener at onClick, adds the child
 * BottomFragement and fills the header from SharedPreferences through setData(null). onClick
 * rereads the stored token on each tap; most entries send a user without one to LoginActivity, and
 * the shop entries first make a network call and choose the screen from the response code. Scroll
 * callbacks show or hide the title and ask the bottom fragment to refresh at the bottom. EventBus
 * handlers keep the counts and header current until onDestroyView unbinds the views and
 * unregisters.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.AfterSaleActivity;
import com.telrinix.jiancai.activity.BrowseActivity;
import com.telrinix.jiancai.activity.CardListActivity;
import com.telrinix.jiancai.activity.DaoJiaServerActivity;
import com.telrinix.jiancai.activity.HomeCommunityActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.LotteryRecordActivity;
import com.telrinix.jiancai.activity.ManagerServerMainActivity;
import com.telrinix.jiancai.activity.MemberMainActivity;
import com.telrinix.jiancai.activity.MiaoShaAcitvity;
import com.telrinix.jiancai.activity.MyFocuseActivity;
import com.telrinix.jiancai.activity.MyMoneyActivity;
import com.telrinix.jiancai.activity.MyOrdersActivity;
import com.telrinix.jiancai.activity.MyWebViewActivity;
import com.telrinix.jiancai.activity.NotificationActivity;
import com.telrinix.jiancai.activity.PinTuanAcitvity;
import com.telrinix.jiancai.activity.ServerArticalActivity;
import com.telrinix.jiancai.activity.ServerMarketActivity;
import com.telrinix.jiancai.activity.SettingActivity;
import com.telrinix.jiancai.activity.ShopApplyIndexActivity;
import com.telrinix.jiancai.activity.ShopApplyStatusActivity;
import com.telrinix.jiancai.activity.ShopHelpActivity;
import com.telrinix.jiancai.activity.SplitSaleCenterActivity;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MyShopInforBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.ClearUserDataEven;
import com.telrinix.jiancai.events.UpdateContentEven;
import com.telrinix.jiancai.events.UpdateFocusProductEven;
import com.telrinix.jiancai.events.UpdateFocusShopEven;
import com.telrinix.jiancai.events.UpdatePeopleEven;
import com.telrinix.jiancai.events.UpdateUserEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MeFragementScrollView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click, scroll-to-bottom and scroll-stop listener, so every handler lives
 * in this class; the bound views below exist only between onCreateView and onDestroyView.
 */
public class MeFragement extends BaseFragment implements View.OnClickListener,
        MeFragementScrollView.OnScrollToBottomListener, MeFragementScrollView.StopCall {


    @BindView(R.id.right1)
    ImageView right1;

    @BindView(R.id.right_msg)
    FrameLayout rightMsg;
    /**
     * Container that initFragement fills with the child BottomFragement.
     */
    @BindView(R.id.myFrameLayout)
    FrameLayout myFrameLayout;
    @BindView(R.id.my_scrollview)
    MeFragementScrollView myScrollview;
    @BindView(R.id.member_layout)
    LinearLayout memberLayout;
    @BindView(R.id.split_salse_layout)
    LinearLayout splitSalseLayout;
    @BindView(R.id.myiv)
    ImageView myiv;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.p_focuse_ly)
    LinearLayout pFocuseLy;
    @BindView(R.id.s_focuse_ly)
    LinearLayout sFocuseLy;
    @BindView(R.id.d_focuse_ly)
    LinearLayout dFocuseLy;
    @BindView(R.id.n_focuse_ly)
    LinearLayout nFocuseLy;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.shop_apply)
    LinearLayout shopApply;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.shop_num)
    TextView shopNum;
    @BindView(R.id.daren_num)
    TextView darenNum;
    @BindView(R.id.content_num)
    TextView contentNum;

    //我的  头部的  功能   标题 颜择值和数量
    @BindView(R.id.yqi_name)
    TextView yqiName;
    @BindView(R.id.market_name_tv)
    TextView marketNameTv;
    @BindView(R.id.left1)
    LinearLayout left1;
    @BindView(R.id.zuji)
    ImageView zuji;
    @BindView(R.id.vi1)
    View vi1;
    //订单  五大状态跳转的  模块
    @BindView(R.id.daifu_layout)
    LinearLayout daifuLayout;
    @BindView(R.id.daifa_layout)
    LinearLayout daifaLayout;
    @BindView(R.id.daishou_layout)
    LinearLayout daishouLayout;
    @BindView(R.id.daipin_layout)
    LinearLayout daipinLayout;
    @BindView(R.id.tui_layout)
    LinearLayout tuiLayout;

    //        四个模块 服务的 跳转
    @BindView(R.id.super_layout)
    RelativeLayout superLayout;
    @BindView(R.id.shopper_help)
    LinearLayout shopperHelp;
    @BindView(R.id.server_market)
    ImageView serverMarket;
    @BindView(R.id.card_layout)
    LinearLayout cardLayout;
    /**
     * Visible only while stopSlide reports that the scroll view has stopped.
     */
    @BindView(R.id.title_textview)
    TextView titleview;


    //全部 服务 选择
    @BindView(R.id.gold_layout)
    LinearLayout goldLayout;
    @BindView(R.id.yue_layout)
    LinearLayout yueLayout;
    @BindView(R.id.rules_layout)
    LinearLayout rulesLayout;
    @BindView(R.id.zhuangxiudai_layout)
    LinearLayout zhuangxiudaiLayout;
    @BindView(R.id.my_pintuan)
    LinearLayout myPintuan;
    @BindView(R.id.yuyue_layout)
    LinearLayout yuyueLayout;
    @BindView(R.id.lucky_layout)
    LinearLayout luckyLayout;
    @BindView(R.id.the_more_layout)
    LinearLayout theMoreLayout;


    /**
     * Assigned in initFragement, which onActivityCreated calls before any bottom-scroll callback
     * can reach addMore, where refresh is called on it directly.
     */
    BottomFragement bottomFragement;
    @BindView(R.id.gjfu_iv)
    ImageView gjfuIv;
    @BindView(R.id.zxgj_iv)
    ImageView zxgjIv;
    @BindView(R.id.djfw_iv)
    ImageView djfwIv;
    @BindView(R.id.jjsq_iv)
    ImageView jjsqIv;
    @BindView(R.id.ybqsxy_iv)
    ImageView ybqsxyIv;
    @BindView(R.id.jczx_iv)
    ImageView jczxIv;
    @BindView(R.id.jccl_iv)
    ImageView jcclIv;
    @BindView(R.id.sjzs_layout)
    LinearLayout sjzsLayout;
    /**
     * Rewritten from SharedPreferences at the start of every onClick; gotoFocusActivity reads this
     * field, so it holds the current token when reached through onClick.
     */
    String token;
    /**
     * Stored text shown in yqiName with a literal 0 after it, read once when the activity is
     * created.
     */
    String yangqiName;
    /**
     * Holds the ButterKnife binding so onDestroyView can release the views bound here.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.me_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroyView, so the @Subscribe handlers, which all write
        // to bound views, only receive events while those views exist.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The market name and the stored prefix are read once here; nothing later in this class
        // rereads them.
        String marketName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
        yangqiName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.YANG_QI_ZHI);

        //填充
        yqiName.setText(yangqiName + "0");
        marketNameTv.setText(marketName);
        setting.setOnClickListener(this);

        // Reaching the bottom calls onScrollBottomListener, which leads to addMore and the bottom
        // fragment's refresh.
        myScrollview.setOnScrollToBottomListener(this);

        memberLayout.setOnClickListener(this);
        splitSalseLayout.setOnClickListener(this);

        // Registered through the class rather than through myScrollview, so the scroll view class
        // holds this fragment as the receiver of stopSlide.
        MeFragementScrollView.setStopCall(this);

        pFocuseLy.setOnClickListener(this);
        sFocuseLy.setOnClickListener(this);
        dFocuseLy.setOnClickListener(this);
        nFocuseLy.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        zuji.setOnClickListener(this);
        shopApply.setOnClickListener(this);

        goldLayout.setOnClickListener(this);
        daifuLayout.setOnClickListener(this);
        daifaLayout.setOnClickListener(this);
        daishouLayout.setOnClickListener(this);
        daipinLayout.setOnClickListener(this);
        tuiLayout.setOnClickListener(this);

        //服务的  跳转

        superLayout.setOnClickListener(this);
        rightMsg.setOnClickListener(this);
        myiv.setOnClickListener(this);
        myname.setOnClickListener(this);
        yueLayout.setOnClickListener(this);
        rulesLayout.setOnClickListener(this);
        shopperHelp.setOnClickListener(this);
        serverMarket.setOnClickListener(this);
        cardLayout.setOnClickListener(this);

        zhuangxiudaiLayout.setOnClickListener(this);
        myPintuan.setOnClickListener(this);
        yuyueLayout.setOnClickListener(this);
        luckyLayout.setOnClickListener(this);
        theMoreLayout.setOnClickListener(this);
        gjfuIv.setOnClickListener(this);
        zxgjIv.setOnClickListener(this);
        djfwIv.setOnClickListener(this);
        jczxIv.setOnClickListener(this);
        jcclIv.setOnClickListener(this);
        jjsqIv.setOnClickListener(this);
        ybqsxyIv.setOnClickListener(this);
        sjzsLayout.setOnClickListener(this);

        // Must run before the user can scroll to the bottom, because addMore uses the fragment
        // created here.
        initFragement();
        // null selects the SharedPreferences path of setData, so the header starts from stored
        // values before any UpdateUserEven arrives.
        setData(null);
    }

    /**
     * A null bean fills the header from SharedPreferences; a non-null bean, passed in by
     * updateUserInfor, overwrites all four counts with its own values. The bean's counts are only
     * shown, not stored, so the increment handlers below still start from the stored values.
     */
    void setData(UserBean userBean) {
        //头像
        if (userBean == null) {
            String imgPath = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.MYPHOTO);
            // The avatar is loaded only when a path exists; otherwise myiv keeps whatever image it
            // already shows, such as the one clearData set.
            if (imgPath != null && !imgPath.equals("")) {
                ImageLoader.getInstance().displayImage(imgPath, myiv, DisplayImageOptionsUtil.getDisplayRouImageOptions());

            }

            String nickName = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.NICKNAME);
            if (nickName != null && !nickName.equals("")) {
                myname.setText(nickName);
            } else {
                // With no nickname the fixed sign-up or login prompt is shown; tapping it leads to
                // LoginActivity through onClick when no token is stored.
                myname.setText("注册/登录");
            }

            String sNum = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM);

            if (!StringUtils.isEmpty(sNum)) {

                shopNum.setText(sNum);
            } else {

                // Shop and product counts fall back to 0 when nothing is stored.
                shopNum.setText("0");
            }

            String gNum = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.GOODS_FOLLOW_NUM);

            if (!StringUtils.isEmpty(gNum)) {

                productNum.setText(gNum);
            } else {

                productNum.setText("0");
            }

            String peop = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.FOCUS_PEOPLE_NUM);

            String cont = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.FOCUS_CONTENT_NUM);

            // Unlike shop and product, the people and content counts keep their current text when
            // no value is stored.
            if (!StringUtils.isEmpty(peop)) {

                darenNum.setText(peop);
            }

            if (!StringUtils.isEmpty(cont)) {

                contentNum.setText(cont);
            }
        } else {
            String imgPath = userBean.getAvatar();
            if (imgPath != null && !imgPath.equals("")) {
                ImageLoader.getInstance().displayImage(imgPath, myiv, DisplayImageOptionsUtil.getDisplayRouImageOptions());

            }
            String name = userBean.getNick();
            if (name != null && !name.equals("")) {
                myname.setText(name);
            } else {
                myname.setText("注册/登录");
            }
            // Concatenating with "" turns each count into label text, so a follow count of 3 shows
            // as "3".
            shopNum.setText(userBean.getSupplierFollowNum() + "");
            productNum.setText(userBean.getGoodsFollowNum() + "");
            darenNum.setText(userBean.getExpertFollowNum() + "");
            contentNum.setText(userBean.getArticleFollowNum() + "");
        }
    }

    @Override
    public void stopSlide(int scrollstate) {
        // 状态 2：scrollview 停下的回调，其余为滑动中
        if (scrollstate == 2) {
            titleview.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout while scrolling, so
            // nothing around it shifts.
            titleview.setVisibility(View.INVISIBLE);
        }
    }

    //scrollView 滑到底部的监听事件
    @Override
    public void onScrollBottomListener(boolean isBottom) {
        // Only a true value loads more; a false report is ignored.
        if (isBottom) {
            addMore();
        }
    }

    /**
     * Does nothing besides passing the bottom-of-scroll signal to the child fragment's refresh.
     */
    void addMore() {


        //触发底部fragment 的 接口
        bottomFragement.refresh();
    }

    /**
     * The tab number i goes in the "tranTab" extra; onClick passes 1 to 4 for the p, s, d and n
     * follow tiles in that order. With no token the user goes to login and no tab is opened.
     */
    void gotoFocusActivity(int i) {
        if (!StringUtils.isEmpty(token)) {

            Intent intent = new Intent(this.getContext(), MyFocuseActivity.class);
            intent.putExtra("tranTab", i);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * Shared by the three entries that are not yet open: zhuangxiudai_layout, the_more_layout and
     * ybqsxy_iv.
     */
    void toastMsg() {
        Toast.makeText(getContext(), "功能优化中，暂未开放!", Toast.LENGTH_LONG).show();
    }

    /**
     * title is both the "keyName" query value and the argument of getHtmlContent. Only code 0 with
     * a non-empty "value", while the fragment is attached, opens the web view, with type 1, the
     * HTML content and toolTitle as its title. Any other result, and any network failure, does
     * nothing here beyond what parseDataAddCode does.
     */
    void getHtmContent(String title, String toolTitle) {

        Map<String, String> maps = new HashMap<>();
        maps.put("keyName", title);


        GetRequest_Interface get_post = NetUtils.getRetrofit(maps).create(GetRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = get_post.getHtmlContent(title);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> baseBean = NetUtils.parseDataAddCode(response, MeFragement.this.getContext(), "");
                if (baseBean.getCode() == 0 && baseBean.getData() != null && getContext() != null) {
                    String value = baseBean.getData().get("value");
                    if (!StringUtils.isEmpty(value)) {

                        Intent intent = new Intent(MeFragement.this.getContext(), MyWebViewActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("htmlCotent", value);
                        intent.putExtra("title", toolTitle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });
    }


    /**
     * Reading the token on every tap means a login or logout made elsewhere takes effect on the
     * next tap without any event. Entries that never check it are rules, shopper help, server
     * market, pintuan, yuyue, the four service images, the two ServerArticalActivity images and
     * the toast entries.
     */
    @Override
    public void onClick(View v) {

        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        switch (v.getId()) {
            // The avatar and the name react only when no token is stored; for a signed-in user a
            // tap does nothing.
            case R.id.myiv:
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                }
                break;
            case R.id.myname:
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                }
                break;
            case R.id.setting:
                if (!StringUtils.isEmpty(token)) {

                    Intent intent = new Intent(this.getContext(), SettingActivity.class);
                    getContext().startActivity(intent);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.member_layout:
                if (!StringUtils.isEmpty(token)) {
                    startActivity(new Intent(this.getContext(), MemberMainActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.split_salse_layout:
                if (!StringUtils.isEmpty(token)) {

                    startActivity(new Intent(this.getContext(), SplitSaleCenterActivity.class));

                } else {
                    gotoLogin();
                }

                break;
            case R.id.right_msg:
                if (!StringUtils.isEmpty(token)) {
                    startActivity(new Intent(this.getContext(), NotificationActivity.class));

                } else {

                    gotoLogin();
                }
                break;
            //四个模块  的关注   跳转
            case R.id.p_focuse_ly:
                gotoFocusActivity(1);
                break;
            case R.id.s_focuse_ly:
                gotoFocusActivity(2);
                break;
            case R.id.d_focuse_ly:
                gotoFocusActivity(3);
                break;
            case R.id.n_focuse_ly:
                gotoFocusActivity(4);
                break;

            //全部 订单  跳转

            case R.id.order_layout:
                if (!StringUtils.isEmpty(token)) {
                    startActivity(new Intent(this.getContext(), MyOrdersActivity.class));
                } else {
                    gotoLogin();
                }
                break;

            case R.id.daifu_layout:

                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(this.getContext(), MyOrdersActivity.class);
                    intent.putExtra("orderType", 2);
                    startActivity(intent);

                } else {
                    gotoLogin();
                }

                break;
            case R.id.daifa_layout:


                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(this.getContext(), MyOrdersActivity.class);
                    intent.putExtra("orderType", 3);
                    startActivity(intent);

                } else {
                    gotoLogin();
                }

                break;
            case R.id.daishou_layout:


                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(this.getContext(), MyOrdersActivity.class);
                    intent.putExtra("orderType", 4);
                    startActivity(intent);

                } else {
                    gotoLogin();
                }
                break;
            case R.id.daipin_layout:


                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(this.getContext(), MyOrdersActivity.class);
                    intent.putExtra("orderType", 5);
                    startActivity(intent);

                } else {

                    gotoLogin();
                }
                break;

            case R.id.tui_layout:
                if (!StringUtils.isEmpty(token)) {
                    startActivity(new Intent(this.getContext(), AfterSaleActivity.class));
                } else {
                    gotoLogin();
                }

                break;

            //可用卡券

            case R.id.card_layout:
                if (!StringUtils.isEmpty(token)) {
                    startActivity(new Intent(this.getContext(), CardListActivity.class));
                } else {
                    gotoLogin();
                }

                break;
            //服务 里面的  六个 跳转

            case R.id.zuji:
                if (!StringUtils.isEmpty(token)) {

                    startActivity(new Intent(this.getContext(), BrowseActivity.class));
                } else {

                    gotoLogin();
                }
                break;
            case R.id.rules_layout:


                // Works without a token; the first argument is the key sent to the server and the
                // second becomes the web view title.
                getHtmContent("rulesCenter", "规则中心");
                break;
            case R.id.yue_layout:
                if (!StringUtils.isEmpty(token)) {
                    startActivity(new Intent(this.getContext(), MyMoneyActivity.class));
                } else {
                    gotoLogin();
                }

                break;

            case R.id.shopper_help:

                getHtmContent("supplierHelp", "商家帮助");
                break;

            case R.id.server_market:


                startActivity(new Intent(this.getContext(), ServerMarketActivity.class));
                break;


            // The screen opened is chosen by getMyShopInfor from the response code, not here.
            case R.id.shop_apply:


                if (!StringUtils.isEmpty(token)) {
                    getMyShopInfor();
                } else {

                    gotoLogin();
                }

                break;
            // gold_layout and super_layout open MemberMainActivity with "transTab" 2 and 1, while
            // member_layout passes no tab; this key differs from the "tranTab" used by
            // gotoFocusActivity.
            case R.id.gold_layout:
                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), MemberMainActivity.class);
                    intent.putExtra("transTab", 2);
                    startActivity(intent);
                } else {
                    gotoLogin();
                }

                break;
            case R.id.super_layout:
                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), MemberMainActivity.class);
                    intent.putExtra("transTab", 1);
                    startActivity(intent);
                } else {
                    gotoLogin();
                }


                break;
            case R.id.zhuangxiudai_layout:
                toastMsg();
                break;
            case R.id.my_pintuan:
                startActivity(new Intent(this.getContext(), PinTuanAcitvity.class));
                break;
            case R.id.yuyue_layout:
                startActivity(new Intent(this.getContext(), MiaoShaAcitvity.class));

                break;
            case R.id.lucky_layout:
                // Same token guard as the other cases, with the branches in reverse order.
                if (StringUtils.isEmpty(token)) {

                    gotoLogin();
                } else {

                    startActivity(new Intent(this.getContext(), LotteryRecordActivity.class));
                }

                break;

            case R.id.the_more_layout:
                toastMsg();
                break;
            // gjfu_iv and zxgj_iv start the same activity with no extras, so both images lead to
            // the same screen.
            case R.id.gjfu_iv:
                startActivity(new Intent(getContext(), ManagerServerMainActivity.class));

                break;
            case R.id.zxgj_iv:
                startActivity(new Intent(getContext(), ManagerServerMainActivity.class));

                break;
            case R.id.djfw_iv:
                startActivity(new Intent(getContext(), DaoJiaServerActivity.class));

                break;
            // jczx_iv and jccl_iv share ServerArticalActivity and differ only in "type", 1 here
            // and 2 below.
            case R.id.jczx_iv:
                Intent intentjczx = new Intent(getContext(), ServerArticalActivity.class);
                intentjczx.putExtra("type", 1);

                startActivity(intentjczx);

                break;

            case R.id.jccl_iv:
                Intent intent = new Intent(getContext(), ServerArticalActivity.class);
                intent.putExtra("type", 2);


                startActivity(intent);

                break;

            case R.id.jjsq_iv:
                startActivity(new Intent(getContext(), HomeCommunityActivity.class));
                break;
            case R.id.ybqsxy_iv:

                toastMsg();
                break;
            // Uses the same shop request as shop_apply, but code 0 opens the help screen instead
            // of the status screen.
            case R.id.sjzs_layout:

                if (!StringUtils.isEmpty(token)) {
                    getMyShopInforToHelp();
                } else {

                    gotoLogin();
                }
                break;
        }

    }


    /**
     * Starts login without waiting for a result; the header here changes only when an
     * UpdateUserEven arrives later.
     */
    void gotoLogin() {


        startActivity(new Intent(this.getContext(), LoginActivity.class));
    }


    //检测是否有店铺
    void getMyShopInfor() {

        // Built with no query map, unlike the call in getHtmContent.
        GetRequest_Interface get_post = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<MyShopInforBean>> call = get_post.getMyShopInfor();
        call.enqueue(new Callback<BaseBean<MyShopInforBean>>() {
            @Override
            public void onResponse(Call<BaseBean<MyShopInforBean>> call, Response<BaseBean<MyShopInforBean>> response) {
                BaseBean<MyShopInforBean> baseBean = NetUtils.parseDataAddCode(response, MeFragement.this.getContext(), "获取入驻商家信息");
                // Opens nothing once the fragment has left its activity.
                if (baseBean != null && getContext() != null) {
                    if (baseBean.getCode() == 0) {

                        Intent intent = new Intent(MeFragement.this.getContext(), ShopApplyStatusActivity.class);
                        // The bean travels inside the Intent, so it is one of the Serializable or
                        // Parcelable types that putExtra accepts.
                        intent.putExtra("shopInfor", baseBean.getData());
                        startActivity(intent);
                    } else if (baseBean.getCode() == 1027) {

                        Intent intent = new Intent(MeFragement.this.getContext(), ShopApplyIndexActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<MyShopInforBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Same request and 1027 branch as getMyShopInfor; only the code 0 destination differs,
     * ShopHelpActivity with the shop id.
     */
    void getMyShopInforToHelp() {

        GetRequest_Interface get_post = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<MyShopInforBean>> call = get_post.getMyShopInfor();
        call.enqueue(new Callback<BaseBean<MyShopInforBean>>() {
            @Override
            public void onResponse(Call<BaseBean<MyShopInforBean>> call, Response<BaseBean<MyShopInforBean>> response) {
                BaseBean<MyShopInforBean> baseBean = NetUtils.parseDataAddCode(response, MeFragement.this.getContext(), "获取入驻商家信息");
                // Opens nothing once the fragment has left its activity.
                if (baseBean != null && getContext() != null) {

                    if (baseBean.getCode() == 0) {
                        Intent intent = new Intent(MeFragement.this.getContext(), ShopHelpActivity.class);
                        // Missing data sends a null "shopId" rather than throwing while the Intent
                        // is built.
                        intent.putExtra("shopId", baseBean.getData() != null ? baseBean.getData().getId() : null);


                        startActivity(intent);
                    } else if (baseBean.getCode() == 1027) {

                        Intent intent = new Intent(MeFragement.this.getContext(), ShopApplyIndexActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<MyShopInforBean>> call, Throwable t) {
            }
        });
    }


    /**
     * Resets only the avatar, the name and the shop and product counts; the people and content
     * counts and every stored value stay as they were. The name becomes empty, not the login
     * prompt that setData shows.
     */
    void clearData() {
        myiv.setImageResource(R.mipmap.ic_lottery);
        myname.setText("");

        shopNum.setText("0");
        productNum.setText("0");
    }

    @Override
    public void onDestroyView() {
        // Undoes both bindings made for this view, so no event reaches views that have been
        // unbound.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    //添加底层fragement

    void initFragement() {
        // BottomFragement is this fragment's own child in myFrameLayout, kept off the back stack,
        // so a back press leaves it in place. A recreated view keeps the one restored with it.
        bottomFragement = (BottomFragement) getChildFragmentManager().findFragmentById(R.id.myFrameLayout);
        if (bottomFragement != null) {
            return;
        }
        bottomFragement = new BottomFragement();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.myFrameLayout, bottomFragement);
        transaction.commit();
    }

    /**
     * An event without a UserBean is ignored and leaves the header as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfor(UpdateUserEven event) {
        if (event != null && event.getUserBean() != null) {
            setData(event.getUserBean());
        }
    }

    /**
     * Steps the stored product count by one and writes it back before showing it. A stored "5"
     * with a removal becomes "4", and a stored "0" stays "0" because the count never goes below
     * zero. With nothing stored the event is ignored and neither the stored value nor the label
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProductNum(UpdateFocusProductEven event) {


        String gNum = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.GOODS_FOLLOW_NUM);

        if (!StringUtils.isEmpty(gNum)) {

            int num = Integer.parseInt(gNum);

            if (event.isAdd()) {
                num += 1;
            } else {
                if (num > 0) {
                    num -= 1;
                }

            }
            SharedPreferencesUtil.getInstance(getContext()).putString(SharedPreferencesUtil.GOODS_FOLLOW_NUM, num + "");
            productNum.setText(num + "");
        }
    }

    /**
     * Same step-and-store pattern for the shop count: a stored "2" with an add becomes "3" in both
     * SharedPreferences and shopNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopNum(UpdateFocusShopEven event) {


        String sNum = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM);

        if (!StringUtils.isEmpty(sNum)) {

            int num = Integer.parseInt(sNum);

            if (event.isAdd()) {
                num += 1;
            } else {
                if (num > 0) {
                    num -= 1;
                }

            }
            SharedPreferencesUtil.getInstance(getContext()).putString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM, num + "");
            shopNum.setText(num + "");
        }
    }


    /**
     * Same pattern for the people count, stored under FOCUS_PEOPLE_NUM and shown in darenNum; a
     * stored "1" with a removal becomes "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePeoNum(UpdatePeopleEven event) {


        String peop = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.FOCUS_PEOPLE_NUM);

        if (!StringUtils.isEmpty(peop)) {

            int num = Integer.parseInt(peop);

            if (event.isAdd()) {
                num += 1;
            } else {
                if (num > 0) {
                    num -= 1;
                }

            }
            SharedPreferencesUtil.getInstance(getContext()).putString(SharedPreferencesUtil.FOCUS_PEOPLE_NUM, num + "");
            darenNum.setText(num + "");
        }
    }


    /**
     * Same pattern for the content count: a stored "7" with an add becomes "8" in both
     * FOCUS_CONTENT_NUM and contentNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateContentNum(UpdateContentEven event) {


        String cont = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.FOCUS_CONTENT_NUM);

        if (!StringUtils.isEmpty(cont)) {

            int num = Integer.parseInt(cont);

            if (event.isAdd()) {
                num += 1;
            } else {
                if (num > 0) {
                    num -= 1;
                }

            }
            SharedPreferencesUtil.getInstance(getContext()).putString(SharedPreferencesUtil.FOCUS_CONTENT_NUM, num + "");
            contentNum.setText(num + "");
        }
    }

    /**
     * The event carries nothing that is used; any ClearUserDataEven resets the header through
     * clearData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserData(ClearUserDataEven event) {
        clearData();
    }
}
