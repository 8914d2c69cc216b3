/*
 * List screen for the user's saved delivery addresses. It subscribes to EventBus in initView and
 * unsubscribes in onDestroy. getAddressList fetches the addresses into a list that the adapter
 * shares, and refreshes the adapter in place. "Add new" opens the add screen, and the
 * UpdateAddressEven posted when that screen saves triggers a reload here. Tapping a row returns
 * that address with result code 3 and closes the screen.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddressAdapter;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.events.UpdateAddressEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettingAddressActivity extends BaseActivity {

    @BindView(R.id.address_lv)
    RecyclerView addressLv;
    @BindView(R.id.add_new)
    TextView addNew;
    AddressAdapter addressAdapter;
    /**
     * The adapter holds this same list instance. Updates must change it in place with clear and
     * addAll, then notify the adapter.
     */
    List<AddressBean> list = new ArrayList<>();

    @Override
    protected void initView(View view) {

        // Registered here and unregistered in onDestroy, so events arrive for as long as this
        // screen exists.
        EventBus.getDefault().register(this);

        changeColor(R.color.white, null);
        editeTitleAndColor("收货地址", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        addressAdapter = new AddressAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        addressLv.setLayoutManager(manager);
        addressLv.setAdapter(addressAdapter);
        addNew.setOnClickListener(this);
        getAddressList();

        addressAdapter.setOnClickRootListner(new AddressAdapter.OnClickRootListner() {
            @Override
            public void onClickView(int position) {
                Intent intent = new Intent();
                // The AddressBean goes into the intent through putExtra, under the same key that
                // the add/edit screen reads.
                intent.putExtra("addressBean", list.get(position));
                // Result code 3 is what the caller receives together with the chosen address.
                setResult(3, intent);
                finish();
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_new:
                // Started without a result request; the list learns of changes only through the
                // EventBus event.
                startActivity(new Intent(SettingAddressActivity.this, SettingAddAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_address_layout;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * Replaces the whole list only when both the parsed response and its data are non-null. A null
     * result leaves the current rows unchanged.
     */
    void getAddressList() {
        Retrofit retrofit = NetUtils.getRetrofit();
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        request.getAddressList().enqueue(new Callback<BaseBean<List<AddressBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AddressBean>>> call, Response<BaseBean<List<AddressBean>>> response) {
                BaseBean<List<AddressBean>> baseBean = NetUtils.parseData(response, SettingAddressActivity.this, "获取地址");
                if (baseBean != null) {
                    List<AddressBean> addressBeanList = baseBean.getData();
                    if (addressBeanList != null) {
                        list.clear();
                        list.addAll(addressBeanList);
                        addressAdapter.notifyDataSetChanged();
                    }
                }
            }

            // A failure shows a message and leaves the old list on screen.
            @Override
            public void onFailure(Call<BaseBean<List<AddressBean>>> call, Throwable t) {
                Toast.makeText(SettingAddressActivity.this, "获取地址失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload and adapter update run on the UI thread. Only
     * events whose isIsfresh() is true trigger a fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddressList(UpdateAddressEven even) {
        if (even.isIsfresh()) {
            getAddressList();
        }
    }
}
