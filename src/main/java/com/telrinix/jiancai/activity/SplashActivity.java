/*
 * Shows a consent screen with two policy links and an agree button. A tapped link fetches HTML by
 * key name through getHtmContent and opens it in MyWebViewActivity under the link's title. Agree
 * opens GuideActivity and finishes this screen, so Back does not return to it.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class SplashActivity extends BaseActivity {


    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.yinsi_tv)
    TextView yinsiTv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(View contentView) {

        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // The policy links and the agree button are handled by onClick below.
        xieyiTv.setOnClickListener(this);
        yinsiTv.setOnClickListener(this);

        agree.setOnClickListener(this);


       
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.yinsi_tv:
                    // The key name selects which document the server returns. The Chinese text
                    // becomes the web page's title.
                    getHtmContent("privacyPolicy","隐私政策");
                break;
            case R.id.xieyi_tv:
                getHtmContent("servicePolicy","服务协议");

                break;

            case R.id.agree:
                startActivity(new Intent(this, GuideActivity.class));
                // Finishing removes this screen from the back stack.
                finish();
                break;

        }
    }


    /**
     * keyname goes both into the map given to getRetrofit and into the request. The page opens
     * only when the response code is 0 and the data map's "value" entry is non-empty. onFailure is
     * empty, so a network error leaves the screen unchanged.
     */
    void getHtmContent(String keyname, final String title)
    {
        Map<String,String > stringMap=new HashMap<>();
        stringMap.put("keyName",keyname);
        GetRequest_Interface getRequest_interface = NetUtils.getRetrofit(stringMap).create(GetRequest_Interface.class);
        Call<BaseBean<Map<String,String>>>    call = getRequest_interface.getHtmlContent(keyname);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>>
                baseBean = NetUtils.parseDataAddCode(response, SplashActivity.this, "");
                if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                    String htmlContent= baseBean.getData().get("value");

                    if (!StringUtils.isEmpty(htmlContent)) {

                        Intent intent=new Intent(SplashActivity.this,MyWebViewActivity.class);
                        // type 1 is passed along with the HTML text and the title.
                        intent.putExtra("type",1);
                        intent.putExtra("htmlCotent",htmlContent);
                        intent.putExtra("title",title);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });  }






}
