/*
 * Fragment for the member center screen, filled from a GetSuperBean that comes from its arguments,
 * a network request or an EventBus event. onCreateView inflates and binds the layout and reads the
 * bean from the arguments that getInstance stores. onActivityCreated sets fixed labels from
 * SharedPreferences, attaches three horizontal RecyclerViews to the lists the fragment owns, and
 * then either requests the bean or calls setData at once. setData copies the bean into the views
 * and refills the lists in place. onClick opens other activities, loads HTML help text or switches
 * tabs of the host MemberMainActivity, and onDestroyView undoes the binding and the EventBus
 * registration.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.MemberMainActivity;
import com.telrinix.jiancai.activity.MemberMyBenefitsActivity;
import com.telrinix.jiancai.activity.MyWebViewActivity;
import com.telrinix.jiancai.activity.YuexiangCoupusActivity;
import com.telrinix.jiancai.adapter.GoldProductAdapter;
import com.telrinix.jiancai.adapter.MemberCoupusAdapter;
import com.telrinix.jiancai.adapter.SuperRightAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.GetSuperBean;
import com.telrinix.jiancai.bean.MarketGoodBean;
import com.telrinix.jiancai.bean.SuperCoupusBean;
import com.telrinix.jiancai.bean.SuperRightBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateCoupusEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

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

public class MemberIndexFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mybenefit)
    TextView mybenefit;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.gotoyuexiang)
    TextView gotoyuexiang;
    @BindView(R.id.set_back)
    ImageView setBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.navi_more)
    ImageView naviMore;
    @BindView(R.id.white_more_layout1)
    FrameLayout whiteMoreLayout1;
    @BindView(R.id.coupus_lv)
    RecyclerView coupusLv;
    @BindView(R.id.superlayout)
    RelativeLayout superlayout;
    @BindView(R.id.changepic_rv)
    RecyclerView changepicRv;
    @BindView(R.id.yue_coupus_layout)
    RelativeLayout yueCoupusLayout;
    @BindView(R.id.yqi_name)
    TextView yqiName;
    @BindView(R.id.yqi_name1)
    TextView yqiName1;
    @BindView(R.id.yqi_name2)
    TextView yqiName2;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.is_vip_name)
    TextView isVipName;
    @BindView(R.id.my_yqi)
    TextView myYqi;
    @BindView(R.id.ydd_name)
    TextView yddName;
    @BindView(R.id.my_img)
    ImageView myImg;
    @BindView(R.id.market_name)
    TextView marketName;
    @BindView(R.id.right_rv)
    RecyclerView rightRv;
    @BindView(R.id.coupus_layout)
    LinearLayout coupusLayout;
    @BindView(R.id.goto_market)
    RelativeLayout gotoMarket;
    @BindView(R.id.des1)
    TextView des1;
    @BindView(R.id.des2)
    TextView des2;
    @BindView(R.id.des3)
    TextView des3;
    private Unbinder unbinder;


    /**
     * These lists are shared with the adapters; setData clears and refills them rather than
     * replacing them, so each adapter keeps its list instance and only needs notifyDataSetChanged.
     */
    List<SuperCoupusBean> coupus = new ArrayList<>();
    List<MarketGoodBean> pics = new ArrayList<>();
    List<SuperRightBean> rightList = new ArrayList<>();
    /**
     * Set in onActivityCreated and used as the Context for the Intents and adapters created
     * afterwards.
     */
    Context context;

    MemberCoupusAdapter coupusAdapter;
    SuperRightAdapter rightAdapter;
    GoldProductAdapter goldProductAdapter;
    /**
     * Input to setData; replaced by the network response in getSuperInfor or by the bean carried
     * by an UpdateCoupusEven.
     */
    GetSuperBean superBean;
    /**
     * Read from SharedPreferences in onActivityCreated and used only to build the three label
     * texts.
     */
    String yangqiName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_center_activity, container, false);
        // The returned Unbinder is kept so that onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Holds whatever getInstance stored under "superBean", which may be null;
        // onActivityCreated uses null as the signal to fetch the data.
        superBean = (GetSuperBean) getArguments().getSerializable("superBean");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration lasts until the unregister in onDestroyView, so each created view registers
        // the fragment once, and EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        context = getContext();
        titleText.setText("会员中心");
        setBack.setOnClickListener(this);
        yangqiName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.YANG_QI_ZHI);

        // For a stored name "abc", the first label shows the fixed prefix, then "abc+0".
        yqiName.setText("本期" + yangqiName + "+0");
        yqiName1.setText(""+yangqiName);
        yqiName2.setText(yangqiName + "优惠券");
        String marketName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
        this.marketName.setText(marketName+"兑换");

        // The adapters are built over the lists while they are still empty; setData later fills
        // the same lists.
        coupusAdapter = new MemberCoupusAdapter(context, coupus);
        goldProductAdapter = new GoldProductAdapter(getContext(), pics, getActivity());

        // Each RecyclerView gets its own LinearLayoutManager, because a RecyclerView will not take
        // a layout manager that is already attached to another one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        coupusLv.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        changepicRv.setLayoutManager(layoutManager1);
        coupusLv.setAdapter(coupusAdapter);
        changepicRv.setAdapter(goldProductAdapter);
        mybenefit.setOnClickListener(this);
        gotoyuexiang.setOnClickListener(this);
        whiteMoreLayout1.setOnClickListener(this);
        yueCoupusLayout.setOnClickListener(this);


        rightAdapter = new SuperRightAdapter(rightList, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightRv.setLayoutManager(linearLayoutManager);
        rightRv.setAdapter(rightAdapter);

        // The adapters above must exist before this branch, because setData calls
        // notifyDataSetChanged on them.
        if (superBean == null) {
            getSuperInfor();
        } else {
            setData();
        }

        coupusLayout.setOnClickListener(this);

        // Opens the coupon screen and passes the current superBean, the same as the coupon layout
        // clicks in onClick.
        coupusLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YuexiangCoupusActivity.class);
                intent.putExtra("superBean", superBean);
                startActivity(intent);
            }
        });
        superlayout.setOnClickListener(this);
        gotoMarket.setOnClickListener(this);
        yddName.setOnClickListener(this);
    }

    /**
     * Expects a non-null superBean and bound views. An empty avatar or name leaves whatever the
     * view showed before.
     */
    void setData() {
        String imgUrl = superBean.getAvatar();
        if (!StringUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().displayImage(imgUrl, myImg, DisplayImageOptionsUtil.getDisplayRouImageOptions());

        }
        String name = superBean.getName();
        if (!StringUtils.isEmpty(name)) {
            nickName.setText(name);
        }
        // Only the value 1 selects the first label; any other value, such as 0 or 2, selects the
        // second.
        if (superBean.getIsVip() == 1) {
            isVipName.setText("超级会员");
        } else {
            isVipName.setText("普通会员");
        }

        myYqi.setText("" + superBean.getYqv());

        String marketName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
        // Appends the bean's ydd value to the stored market name, so name "M" with ydd 5 shows
        // "M5".
        yddName.setText(marketName+superBean.getYdd());
        // A null or empty coupon list leaves the previous items in place instead of clearing them;
        // the rights and goods lists below follow the same rule.
        if (superBean.getCoupons() != null && superBean.getCoupons().size() > 0) {
            coupus.clear();
            coupus.addAll(superBean.getCoupons());
            coupusAdapter.notifyDataSetChanged();

        }

        List<SuperRightBean> rights=superBean.getRightss();
        if(rights!=null&&rights.size()>0){
            Logger.d("Test","super right"+rights.size());
            rightList.clear();
            rightList.addAll(rights);
            rightAdapter.notifyDataSetChanged();
        }else{
            Logger.d("Test","super right is null");

        }
        List<MarketGoodBean> pic = superBean.getYddGoodss();
        if (pic != null && pic.size() > 0) {
            pics.clear();
            pics.addAll(pic);
            goldProductAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, which the nickName check in getSuperInfor's
        // callback relies on.
        unbinder.unbind();
    EventBus. getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Each view id registered in onActivityCreated is handled by one case. naviMore and the
        // des labels have no listener here.
        switch (view.getId()) {
            case R.id.mybenefit:
                startActivity(new Intent(context, MemberMyBenefitsActivity.class));
                break;
            case R.id.gotoyuexiang:
                getHtmContent("yxzDescription", "羊气值说明");
                break;
            case R.id.set_back:
                getActivity().finish();
                break;
            case R.id.yue_coupus_layout:
                Intent intent = new Intent(context, YuexiangCoupusActivity.class);
                intent.putExtra("superBean", superBean);
                startActivity(intent);
                break;
            case R.id.coupus_layout:
                intent = new Intent(context, YuexiangCoupusActivity.class);
                intent.putExtra("superBean", superBean);

                startActivity(intent);
                break;
            case R.id.white_more_layout1:
                // Does nothing when no navigation listener is set.
                if (noClickNavigation != null) {
                    noClickNavigation.onNavigate();
                }
                break;
            // Casts the host to MemberMainActivity, so this fragment must be hosted by that
            // activity; the three cases pass tab indices 1, 3 and 2.
            case R.id.superlayout:
                ((MemberMainActivity) getActivity()).changerTab(1);
                break;
            case R.id.goto_market:
                ((MemberMainActivity) getActivity()).changerTab(3);
                break;
            case R.id.ydd_name:
                ((MemberMainActivity) getActivity()).changerTab(2);

        }
    }


    /**
     * The request runs asynchronously, and the response can arrive after the view is destroyed.
     * The nickName check skips setData in that case, because unbind has set the views to null. The
     * new bean is still kept in superBean.
     */
    void getSuperInfor() {
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getSuperDetail().enqueue(new Callback<BaseBean<GetSuperBean>>() {
            @Override
            public void onResponse(Call<BaseBean<GetSuperBean>> call, Response<BaseBean<GetSuperBean>> response) {
                BaseBean<GetSuperBean> bean = NetUtils.parseData(response, getContext(), "");
                if (bean != null && bean.getData() != null) {
                    superBean = bean.getData();
                    if (superBean != null && nickName != null) {
                        setData();
                    }
                }

            }

            // On a failure the screen keeps whatever it already shows, and no retry is made.
            @Override
            public void onFailure(Call<BaseBean<GetSuperBean>> call, Throwable throwable) {

            }
        });
    }


    /**
     * Sends key both in the map given to getRetrofit and as the call argument. The Web view opens
     * only when the response code is 0, data is present, the fragment still has a Context and the
     * "value" entry is non-empty.
     */
    void getHtmContent(String key, final String title) {

        Map<String, String> map = new HashMap<>();
        map.put("keyName", key);
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getHtmlContent(key).enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> bean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && getContext() != null) {
                    Map<String, String> map = bean.getData();
                    String content = map.get("value");
                    if (!StringUtils.isEmpty(content)) {
                        Intent intent = new Intent(getContext(), MyWebViewActivity.class);
                        // MyWebViewActivity receives type 1, the HTML text under "htmlCotent" and
                        // the title passed to this method.
                        intent.putExtra("type", 1);
                        intent.putExtra("htmlCotent", content);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });
    }

    /**
     * Stores the bean, which may be null, under the same "superBean" key that onCreateView reads.
     */
    public static MemberIndexFragment getInstance(GetSuperBean superBean) {
        MemberIndexFragment fragment = new MemberIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("superBean", superBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Runs on the main thread, so it can update views directly. Only type 1 events act: with a
     * bean the views are refreshed right away, and without one the data is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCoupus(UpdateCoupusEven even){
        if(even.getType()==1){
            if(even.getSuperBean()!=null){
                superBean=even.getSuperBean();
                setData();
            }else{
                getSuperInfor();
            }
        }
    }

}
