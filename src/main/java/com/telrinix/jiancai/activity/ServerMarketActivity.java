/*
 * Shows one of three HTML service pages in a WebView, chosen by three tab TextViews. initView
 * routes tab clicks to onClick and loads the page for the starting type of 1. onClick bolds the
 * tapped tab, stores its number in type and calls loadHtmlData, which turns type into a key name
 * for getHtmContent. getHtmContent keeps the newest request in htmlCall, and its callback drops
 * any response from an older request, so fast tab switching shows only the last page asked for. A
 * returned HTML fragment has its images stretched to full width and is wrapped in html and body
 * tags before display.
 */
package com.telrinix.jiancai.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import retrofit2.Response;

public class ServerMarketActivity extends BaseActivity {
    @BindView(R.id.avertise_tab)
    TextView avertiseTab;
    @BindView(R.id.operate_tab)
    TextView operateTab;
    @BindView(R.id.train_tab)
    TextView trainTab;
    @BindView(R.id.content)
    WebView content;
    /**
     * Tab number: 1, 2 or 3 picks the key name in loadHtmlData; any other value makes loadHtmlData
     * send no request.
     */
    int type = 1;
    /**
     * The most recent page request. Responses from any other request are ignored.
     */
    Call<BaseBean<Map<String, String>>> htmlCall;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("服务市场", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(ServerMarketActivity.this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Each tab passes clicks to this activity's onClick, where the view id picks the tab.
        avertiseTab.setOnClickListener(this);
        operateTab.setOnClickListener(this);
        trainTab.setOnClickListener(this);
        // The first load uses type 1, so the advertising key is requested before any tab is
        // tapped.
        loadHtmlData();
    }


    @Override
    public void onClick(View view) {
        // The base class sees the click first; ids other than the three tabs match no case and do
        // nothing here.
        super.onClick(view);
        switch (view.getId()) {

            case R.id.avertise_tab:
                // Only the typeface changes between tabs, so exactly one tab is bold after each
                // tap.
                setView(true, avertiseTab);
                setView(false, operateTab);
                setView(false, trainTab);
                type = 1;
                loadHtmlData();
                break;
            case R.id.operate_tab:
                setView(false, avertiseTab);
                setView(true, operateTab);
                setView(false, trainTab);
                type = 2;
                loadHtmlData();
                break;
            case R.id.train_tab:
                setView(false, avertiseTab);
                setView(false, operateTab);
                setView(true, trainTab);
                type = 3;
                loadHtmlData();
                break;
        }

    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * Marks a tab as selected by typeface alone: bold when isSelect is true, normal otherwise.
     */
    void setView(boolean isSelect, TextView tv) {
        if (isSelect) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.server_market_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Maps type to the server key: 1 gives advertisingServices, 2 operationalServices, 3
     * trainingServices.
     */
    void loadHtmlData() {
        if (type == 1) {
            getHtmContent("advertisingServices");
        } else if (type == 2) {
            getHtmContent("operationalServices");
        } else if (type == 3) {
            getHtmContent("trainingServices");
        }
    }

    /**
     * The key name is sent both in the map and as the call argument.
     */
    void getHtmContent(String keyName) {
        Map<String, String> map = new HashMap<>();
        map.put("keyName", keyName);
        GetRequest_Interface request = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        // htmlCall is replaced before enqueue, so when a callback runs it can be compared against
        // the newest request.
        htmlCall = request.getHtmlContent(keyName);
        htmlCall.enqueue(new retrofit2.Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                // An older request can finish after a newer one: tap the operate tab and then the
                // train tab, and if the operate response arrives last, htmlCall already points at
                // the train call, so it is dropped here.
                if (call != htmlCall) {
                    return;
                }


                BaseBean<Map<String, String>> baseBean = NetUtils.parseDataAddCode(response, ServerMarketActivity.this, "");
                if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                    Map<String, String> map = baseBean.getData();
                    // The page body comes under the "value" key; a null or empty value returns
                    // early and leaves the last shown page in place.
                    String html = map.get("value");
                    if (StringUtils.isEmpty(html)) {
                        return;
                    }
                    //为图片设置宽度
                    html = html.replaceAll("<img", "<img width=\"100%\"");
                    html = "<html><body>" + html + "</body></html>";
                    content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }

        });
    }
}
