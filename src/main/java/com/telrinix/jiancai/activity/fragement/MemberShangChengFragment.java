/*
 * Shows a member mall screen with a balance taken from GetSuperBean.getYdd(), the market name from
 * shared preferences, and a two-column grid of products fetched from getMarketProductList. The
 * fragment is built through getInstance, which stores an optional GetSuperBean in its arguments.
 * onCreateView binds the views and reads that bean back, and onActivityCreated wires listeners,
 * sets up the adapter over list and starts the requests. When no bean was passed, getSuperInfor
 * fetches one asynchronously before the balance is shown. Clicks on several views all go through
 * one onClick, which switches on the view id to open other activities or finish the host.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.LuckTestActivity;
import com.telrinix.jiancai.activity.MaketProductDetailActivity;
import com.telrinix.jiancai.activity.MyExchangeBillActivity;
import com.telrinix.jiancai.activity.YddDetailActivity;
import com.telrinix.jiancai.adapter.GoldProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.GetSuperBean;
import com.telrinix.jiancai.bean.MarketGoodBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberShangChengFragment extends BaseFragment implements View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.golds)
    TextView golds;
    @BindView(R.id.product_rv)
    RecyclerView productRv;

    /**
     * Unlike the bound fields below with the same ids, these four are looked up only inside
     * frameLayout in onActivityCreated, so they hold the first match under frameLayout.
     */
    ImageView setBack4;
    TextView titleText4;
    ImageView naviMore4;
    FrameLayout moreLayout4;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.set_back)
    ImageView setBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.navi_more)
    ImageView naviMore;
    @BindView(R.id.more_layout)
    FrameLayout moreLayout;

    /**
     * Set in onActivityCreated before the layout manager and adapter are built with it.
     */
    Context context;
    @BindView(R.id.to_get_gold)
    ImageView toGetGold;
    @BindView(R.id.lucky_layout)
    ImageView luckyLayout;
    @BindView(R.id.records)
    TextView records;
    @BindView(R.id.market_name_tv)
    TextView marketNameTv;
    @BindView(R.id.ydd_details)
    LinearLayout yddDetails;

    /**
     * Comes from the arguments, may be null, and is replaced by the fetched data in getSuperInfor.
     */
    GetSuperBean superBean;
    /**
     * Passed to the adapter's constructor and only ever changed in place (clear and addAll), each
     * time followed by an adapter notification.
     */
    List<MarketGoodBean> list = new ArrayList<>();
    GoldProductAdapter adapter;
    /**
     * Nothing in this class changes page from 1, so each getProductList call asks for the first
     * page of pageSize items.
     */
    int page = 1;
    int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_gold_mall_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is null for an instance made without getInstance, which would throw here;
        // with getInstance the key is always present, though the bean may be null.
        superBean = (GetSuperBean) getArguments().getSerializable("superBean");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These lookups need frameLayout, which ButterKnife.bind has already filled in
        // onCreateView.
        setBack4 = frameLayout.findViewById(R.id.set_back);
        titleText4 = frameLayout.findViewById(R.id.title_text);
        naviMore4 = frameLayout.findViewById(R.id.navi_more);
        moreLayout4 = frameLayout.findViewById(R.id.more_layout);

        // The same name goes into the title, with a suffix appended, and into marketNameTv.
        String marketName = SharedPreferencesUtil.getInstance(getContext()).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
        titleText4.setText(marketName + "商城");
        marketNameTv.setText(marketName);
        // setBack4 and the bound setBack below both use this fragment as their listener; onClick
        // routes by id, so both end in the set_back case.
        setBack4.setOnClickListener(this);

        context = getContext();

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        productRv.setLayoutManager(manager);
        adapter = new GoldProductAdapter(context, list, getActivity());
        productRv.setAdapter(adapter);

        // noClickNavigation comes from BaseFragment; when it is unset, the click does nothing.
        moreLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickNavigation != null) {
                    noClickNavigation.onNavigate();
                }
            }
        });
        toGetGold.setOnClickListener(this);
        luckyLayout.setOnClickListener(this);

        // With a bean from the arguments the balance shows at once and no request is made;
        // otherwise golds keeps its layout text until getSuperInfor answers. The getYdd value
        // becomes text by concatenation with an empty string.
        if (superBean == null) {
            getSuperInfor();
        } else {
            golds.setText(superBean.getYdd() + "");
        }
        // The product list is requested on every view creation, whether or not a bean was passed.
        getProductList();

        adapter.setOnItemClickListener(new GoldProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Intent intent = new Intent(getContext(), MaketProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        records.setOnClickListener(this);
        yddDetails.setOnClickListener(this);
        setBack.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so async callbacks that arrive later must check for that,
        // as getSuperInfor does with golds.
        unbinder.unbind();
    }

    /**
     * Only the ids in the switch react; any other view passed in is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_back:
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.lucky_layout:
                Intent intent = new Intent(getContext(), LuckTestActivity.class);
                // Passes type as the int 1.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.records:
                Intent recordsIntent = new Intent(getContext(), MyExchangeBillActivity.class);
                startActivity(recordsIntent);
                break;
            case R.id.ydd_details:
                Intent yddDetailsIntent = new Intent(getContext(), YddDetailActivity.class);
                startActivity(yddDetailsIntent);
                break;
            case R.id.to_get_gold:
                // Only shows a long toast; no navigation happens.
                Toast.makeText(getContext(), "暂未开放！", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Stores superBean (null allowed) under the key that onCreateView reads, so the bean travels
     * with the fragment's arguments.
     */
    public static MemberShangChengFragment getInstance(GetSuperBean superBean) {
        MemberShangChengFragment fragment = new MemberShangChengFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("superBean", superBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On a response with data it replaces superBean and updates golds; on failure, or when
     * parseData yields null or no data, both are left as they were.
     */
    void getSuperInfor() {
        GetRequest_Interface request_interface = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<GetSuperBean>> call = request_interface.getSuperDetail();
        call.enqueue(new Callback<BaseBean<GetSuperBean>>() {
            @Override
            public void onResponse(Call<BaseBean<GetSuperBean>> call, Response<BaseBean<GetSuperBean>> response) {
                BaseBean<GetSuperBean> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        superBean = baseBean.getData();
                        // golds is null once onDestroyView has run, so a response that arrives
                        // after the view is gone updates only superBean.
                        if (superBean != null && golds != null) {
                            golds.setText(superBean.getYdd() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<GetSuperBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends page and pageSize as strings in map, under pageNo and pageSize.
     */
    void getProductList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        GetRequest_Interface request_interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<MarketGoodBean>>> call = request_interface.getMarketProductList(map);
        call.enqueue(new Callback<BaseBean<List<MarketGoodBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<MarketGoodBean>>> call, Response<BaseBean<List<MarketGoodBean>>> response) {
                BaseBean<List<MarketGoodBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean != null) {
                    // On the first page the list is emptied before the new items are added, so a
                    // repeated call replaces items instead of doubling them: two calls that each
                    // return 10 leave 10 items, not 20.
                    if (page == 1) {
                        list.clear();
                    }
                    // The size before the append, which is the adapter position of the first new
                    // item.
                    int count = list.size();
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        list.addAll(baseBean.getData());
                    }
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                            adapter.notifyItemChanged(count, baseBean.getData());
                        }
                    }
                }
            }

            // Network failures are ignored; list and the grid stay as they were.
            @Override
            public void onFailure(Call<BaseBean<List<MarketGoodBean>>> call, Throwable t) {

            }
        });
    }
}
