/*
 * Lets the user pick a location either by drilling down from province to city to district in one
 * server-loaded list, or by tapping one of six fixed hot cities, and reports the choice by posting
 * an UpdatePositionAddressEven on EventBus before finishing. getProvince, getCitys and
 * getDistricts each refill the shared citylist in place, sorted with pinyinComparator, then set
 * addressType. The click handler on citylv reads addressType to decide whether a tap loads the
 * next level or saves the district. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.BcAddressAdapter;
import com.telrinix.jiancai.adapter.SortAdapter;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.AddrBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SortModel;
import com.telrinix.jiancai.events.BcAddressEven;
import com.telrinix.jiancai.events.UpdatePositionAddressEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.PinyinComparator;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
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
 * @description: 地区选择
 */

public class AddressChooseActivity extends BaseActivity {

    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.searchEditext)
    ClearEditText searchEditext;
    @BindView(R.id.more_framelayout)
    FrameLayout moreFramelayout;
    @BindView(R.id.indexlv)
    ListView indexlv;
    @BindView(R.id.current_city)
    TextView currentCity;
    @BindView(R.id.hotgv)
    GridView hotgv;
    @BindView(R.id.choosetv)
    TextView choosetv;
    @BindView(R.id.citylv)
    ListView citylv;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Backs the hot-city grid; the grid's click handler reads list by position, so list must stay
     * in the same order the adapter was built with.
     */
    BcAddressAdapter addressAdapter;
    List<String> list = new ArrayList<>();

    SortAdapter cityAddapter;
    PinyinComparator pinyinComparator;
    /**
     * The one list shared by cityAddapter and the citylv click handler; every fetch clears and
     * refills this same instance rather than assigning a new one, so the adapter made in initView
     * keeps showing the current rows.
     */
    List<AddrBean> citylist = new ArrayList<>();

    /**
     * Taken from the "city" intent extra and shown in currentCity only when it is non-empty.
     */
    String ccity;

    /**
     * Level of the next list tap: 1 province, 2 city, 3 district. It changes when that level's
     * rows arrive, so it always matches the rows shown.
     */
    int addressType=1;

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.bc_address_choose_activity;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy; the subscriber method updateCity is only
        // reachable while registered.
        EventBus.getDefault().register(this);

        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        searchEditext.setHint("输入城市名，拼音或首字母查询");

        ccity = getIntent().getStringExtra("city");
        if (!StringUtils.isEmpty(ccity)) {
            currentCity.setText(ccity);
        }

        // Hot cities are fixed names with no ids; picking one posts just the name.
        list.add("广州");
        list.add("深圳");
        list.add("珠海");
        list.add("佛山");
        list.add("中山");
        list.add("东莞");
        addressAdapter = new BcAddressAdapter(this, list);
        hotgv.setAdapter(addressAdapter);

        pinyinComparator = new PinyinComparator();

        cityAddapter = new SortAdapter(this, citylist);
        citylv.setAdapter(cityAddapter);


        // Starts the drill-down; until the province response arrives citylist is empty and
        // addressType is already 1.
        getProvince();

        citylv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes citylist, the same list the adapter draws, so the tapped row and bean
                // match.
                AddrBean bean= citylist.get(i);
                // Example: at level 1 a province tap calls getCitys; when cities arrive the level
                // becomes 2, so the next tap calls getDistricts; after districts arrive it is 3
                // and a tap saves. If a request fails or returns no rows, the list and level stay
                // as they were.
                if (addressType==1){
                    getCitys(bean.getId());
                }else if(addressType==2){
                    getDistricts(bean.getId());
                }else {//保存
                    // The district id goes to the application object while the event carries only
                    // the name, so the receiver of the event has to read the id from
                    // MyApplication.
                    MyApplication.getInstance().setDistricId(bean.getId());
                    EventBus.getDefault().post(new UpdatePositionAddressEven(bean.getName()));
                    finish();
                }
            }
        });
        searchEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        leftiv.setOnClickListener(this);
        choosetv.setOnClickListener(this);
        hotgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Unlike the district path, this posts the city name without touching the stored
                // district id.
                EventBus.getDefault().post(new UpdatePositionAddressEven(list.get(i)));
                finish();
            }
        });
        moreFramelayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.leftiv:
                finish();
                break;
            case R.id.more_framelayout: {
                // navigationLayout comes from BaseActivity; this handler only shows it.
                navigationLayout.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.choosetv:
                // Reloads the provinces; the level goes back to province when they arrive.
                getProvince();

                break;
        }
    }


    private List<SortModel> initData() {
        List<SortModel> sortModelList = new ArrayList<>();
        return sortModelList;


    }

    private List<SortModel> filterData(String filterStr) {
        List<SortModel> sortModelList = new ArrayList<>();
        return sortModelList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCity(BcAddressEven even) {


    }
    void getProvince(){
        // Provinces need no parameters, so the no-argument getRetrofit is used here while the city
        // and district requests pass a params map.
        GetRequest_Interface service = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean< List<AddrBean>>> call = service.getProvinces();
        call.enqueue(new Callback<BaseBean< List<AddrBean>>>() {
            @Override
            public void onResponse(Call<BaseBean< List<AddrBean>>> call, Response<BaseBean< List<AddrBean>>> response) {
                final BaseBean<List<AddrBean>> addrBeanBaseBean = NetUtils.parseData(response, AddressChooseActivity.this, "获取省份");
                if (addrBeanBaseBean != null) {
                    if (addrBeanBaseBean.getData() != null) {
                        if (addrBeanBaseBean.getData().size() > 0) {
                            List<AddrBean> data = addrBeanBaseBean.getData();
                            // Sorting is done on the response list before it is copied, so the
                            // adapter is notified once with rows already in pinyin order.
                            Collections.sort(data, pinyinComparator);
                            // Clearing and adding into the existing list keeps the reference the
                            // adapter holds.
                            citylist.clear();
                            citylist.addAll(data);
                            cityAddapter.notifyDataSetChanged();
                            // The level is set only after the rows are in place, so a tap can
                            // never apply the new level to the old rows.
                            addressType = 1;
                        }
                    }
                }
            }
            // A failure leaves the list and addressType unchanged, so the user stays on the
            // current level.
            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {

            }
        });
    }
    /**
     * The province id is sent twice: in the params map given to getRetrofit and as the argument of
     * getCitys.
     */
    void getCitys(String provinceId){
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId",provinceId);
        GetRequest_Interface service = NetUtils.getRetrofit(params).create(GetRequest_Interface.class);
        Call<BaseBean< List<AddrBean>>> call = service.getCitys(provinceId);
        call.enqueue(new Callback<BaseBean< List<AddrBean>>>() {
            @Override
            public void onResponse(Call<BaseBean< List<AddrBean>>> call, Response<BaseBean< List<AddrBean>>> response) {
                final BaseBean<List<AddrBean>> addrBeanBaseBean = NetUtils.parseData(response, AddressChooseActivity.this, "获取城市");
                if (addrBeanBaseBean != null) {
                    if (addrBeanBaseBean.getData() != null) {
                        if (addrBeanBaseBean.getData().size() > 0) {
                            List<AddrBean> data = addrBeanBaseBean.getData();
                            Collections.sort(data, pinyinComparator);
                            citylist.clear();
                            citylist.addAll(data);
                            cityAddapter.notifyDataSetChanged();
                            addressType = 2;
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * Same shape as getCitys, keyed by cityId; its response moves the level to 3, the saving
     * level.
     */
    void getDistricts(String cityId){
        Map<String, Object> params = new HashMap<>();
        params.put("cityId",cityId);
        GetRequest_Interface service = NetUtils.getRetrofit(params).create(GetRequest_Interface.class);
        Call<BaseBean< List<AddrBean>>> call = service.getDistricts(cityId);
        call.enqueue(new Callback<BaseBean< List<AddrBean>>>() {
            @Override
            public void onResponse(Call<BaseBean< List<AddrBean>>> call, Response<BaseBean< List<AddrBean>>> response) {
                final BaseBean<List<AddrBean>> addrBeanBaseBean = NetUtils.parseData(response, AddressChooseActivity.this, "获取区县");
                if (addrBeanBaseBean != null) {
                    if (addrBeanBaseBean.getData() != null) {
                        if (addrBeanBaseBean.getData().size() > 0) {
                            List<AddrBean> data = addrBeanBaseBean.getData();
                            Collections.sort(data, pinyinComparator);
                            citylist.clear();
                            citylist.addAll(data);
                            cityAddapter.notifyDataSetChanged();
                            addressType = 3;
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {

            }
        });
    }



}
