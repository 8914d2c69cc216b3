/*
 * Shows the details of one case: author name and avatar, release time, title, shop type, house
 * type, price, follow state and an HTML body. initView reads the case id from the launching
 * intent, and only a non-empty id makes getData request the case. When the response carries data,
 * setData fills the views. Only non-empty fields overwrite the layout's text, and the body is
 * loaded into a WebView after its image tags are made full-width.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ManagerSeverCaseDetailBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CaseDetailActivity extends BaseActivity{
    @BindView(R.id.designer_iv)
    ImageView designerIv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.case_title)
    TextView caseTitle;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.content_wb)
    WebView contentWb;
    /**
     * Case id taken from the intent extra "id".
     */
    String id;

    @Override
    protected boolean isNeedMoreBtn(){
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("案例详情",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true,R.color.white);
        editLeft(R.mipmap.back);
        // Without an id extra nothing is requested, and the views keep their layout contents.
        id = getIntent().getStringExtra("id");
        if(!StringUtils.isEmpty(id)){
            getData(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.case_detail_activity;
    }

    void setData(ManagerSeverCaseDetailBean bean){
        String titleText = bean.getTitle();
        String type = bean.getHouseType();
        String offer = bean.getOffer();
        String content = bean.getContent();
        String authorName = bean.getAuthorName();
        String shopType = bean.getShopType2();
        String releaseTime = bean.getReleaseTime();
        int isFollow = bean.getIsFollow();
        String authorAvatar = bean.getAuthorAvatar();

        // Each text field is written only when it is non-empty, so a missing value leaves the
        // view's current text.
        if(!StringUtils.isEmpty(titleText)){
            caseTitle.setText(titleText);
        }
        if(!StringUtils.isEmpty(authorName)){
            name.setText(authorName);
        }
        // The avatar is loaded only when a URL is present, using the rounded display options.
        if(!StringUtils.isEmpty(authorAvatar)) ImageLoader.getInstance().displayImage(authorAvatar,designerIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        if(!StringUtils.isEmpty(releaseTime)){
            time.setText(releaseTime);
        }
        if(!StringUtils.isEmpty(shopType)){
            level.setText(shopType);
        }
        if(!StringUtils.isEmpty(type)){
            houseType.setText(type);
        }
        if(!StringUtils.isEmpty(offer)) {
            money.setText(offer);
        }
        if(!StringUtils.isEmpty(content) && content != null && !content.equals("")){
            // Every "<img" gets width="100%" so images scale to the WebView's width. replaceAll
            // treats its first argument as a regular expression.
            String html = content.replaceAll("<img","<img width=\"100%\"");
            // Removes each opening p tag with exactly this style. The escaped quotes in the
            // pattern match plain double quotes in the HTML, and the matching closing tags are
            // left in place.
            html = html.replaceAll("<p style=\\\"margin: 28px 0 0;text-indent: 28px;padding: 0;line-height: 28px\\\">","");
            // The body is wrapped in a minimal HTML document and loaded as UTF-8 text with no base
            // URL.
            contentWb.loadDataWithBaseURL(null,"<html><body>"
                    + html + "</body></html>","text/html","utf-8",null);
        }
        // isFollow 1 shows the followed label, and any other value shows the follow label.
        if(isFollow == 1){
            focus.setText("已关注");
        }else {
            focus.setText("关注");
        }
    }

    void getData(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ManagerSeverCaseDetailBean>> call = getRequest_interface.getManageSeverCaseDetail(params);
        call.enqueue(new Callback<BaseBean<ManagerSeverCaseDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ManagerSeverCaseDetailBean>> call, Response<BaseBean<ManagerSeverCaseDetailBean>> response) {
                BaseBean<ManagerSeverCaseDetailBean> bean = NetUtils.parseData(response,CaseDetailActivity.this,"");
                // A null bean or null data leaves the screen unchanged.
                if(bean !=null && bean.getData()!=null){
                    setData(bean.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ManagerSeverCaseDetailBean>> call, Throwable throwable) {
                // A failed request only shows a load-failed toast, and the views stay unfilled.
                Toast.makeText(CaseDetailActivity.this,"加载失败",Toast.LENGTH_LONG).show();
            }
        });
    }

}
