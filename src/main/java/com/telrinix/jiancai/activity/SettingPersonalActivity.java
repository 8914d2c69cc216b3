/*
 * Shows the privacy settings screen, whose one row loads the privacy policy text from the server
 * and opens it in MyWebViewActivity. A click on yinsiRl calls getHtmContent with a key and a
 * title, and that method sends an asynchronous Retrofit request. When the response code is 0 and
 * the data map holds a non-empty "value", it starts the web view screen with that content and the
 * title.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingPersonalActivity extends BaseActivity {
    @BindView(R.id.yinsi_rl)
    RelativeLayout yinsiRl;

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_personal_layout;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("隐私设置", R.color.button_onclick_text);
        setisTranslucentStatus(false);//不侵入状态栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // The row's clicks go to this activity's onClick, which hands other ids to the base class
        // first.
        yinsiRl.setOnClickListener(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife到window
        ButterKnife.bind(this);
    }
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.yinsi_rl://隐私政策
                getHtmContent("privacyPolicy","隐私政策");
                break;

        }
    }

    //获取网页内容并跳转显示
    void getHtmContent(String keyname,String title ) {
        //创建一个Map
        Map<String, Object> paramsMap = new HashMap<>();
        // The key goes into the map given to NetUtils.getRetrofit and is also the argument of
        // getHtmlContent.
        paramsMap.put("keyName", keyname);

        //获取Retrofit实例,并将请求数据传入
        GetRequest_Interface request = NetUtils.getRetrofit(paramsMap).create(GetRequest_Interface.class);
        //对发送请求进行封装
        Call<BaseBean<Map<String,String>>> call = request.getHtmlContent(keyname);
        //发送网络请求(异步)
        call.enqueue(new Callback<BaseBean<Map<String,String>>>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {
                BaseBean<Map<String,String>> mBean = NetUtils.parseDataAddCode(response, SettingPersonalActivity.this,"");
                // Only code 0 is handled; with any other code this method does nothing and the
                // user stays on this screen.
                switch(mBean.getCode()){
                    case 0:
                        Map<String, String> data = mBean.getData();
                        // A null data map is treated like a missing value, so no screen is opened.
                        String contentSet = data != null ? data.get("value") : null;
                        if(!StringUtils.isEmpty(contentSet)){
                            //跳转显示网页
                            Intent  intent = new  Intent(SettingPersonalActivity.this,MyWebViewActivity.class);
                            // The type 1 flag, the HTML text and the title travel as extras; how
                            // they are shown is decided by MyWebViewActivity.
                            intent.putExtra("type",1);
                            intent.putExtra("htmlCotent",contentSet);
                            intent.putExtra("title",title);
                            startActivity(intent);
                        }
                        break;
                }
            }
            //请求失败时回调
            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable throwable) {

            }
        });
    }

}
