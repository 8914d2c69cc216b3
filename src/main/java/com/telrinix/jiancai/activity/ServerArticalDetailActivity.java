/*
 * Shows one article fetched by the id from the intent and lets the user toggle a like mark on it.
 * initView configures the title bar, starts getData when an id is present and wires the like icon.
 * getData stores the response in serverArticalBean, and setData copies it into the views,
 * rendering the HTML body in a WebView. A tap sends an add or remove request based on isFollow. On
 * a zero result code, the flag and icon are updated and an UpdateContentEven is posted on the
 * default EventBus.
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

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerArticalBean;
import com.telrinix.jiancai.events.UpdateContentEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ServerArticalDetailActivity extends BaseActivity {


    /**
     * Article id from the intent; the follow requests also send this value.
     */
    String id;
    @BindView(R.id.artice_title)
    TextView articeTitle;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content_wbview)
    WebView contentWbview;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.read)
    TextView read;
    @BindView(R.id.read_num)
    TextView readNum;

    /**
     * The last loaded article, null until getData succeeds. Each successful toggle keeps it in
     * step with the follow state.
     */
    ServerArticalBean serverArticalBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ServerArticalDetailActivity.this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.server_artical_detail_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("资讯详情", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(ServerArticalDetailActivity.this, true, R.color.white);
        editLeft(R.mipmap.back);

        id = getIntent().getStringExtra("id");
        // Without an id no request is sent, and the screen keeps its layout defaults.
        if(!StringUtils.isEmpty(id)) {
            getData(id);
        }

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // article not loaded yet
                if (serverArticalBean == null) {
                    return;
                }
                // isFollow 0 means not followed, so a tap follows; any other value unfollows. Both
                // requests pass the type code "4" unchanged.
                if(serverArticalBean.getIsFollow() == 0) {
                    setFocuseContetn(serverArticalBean.getId(), "4");
                }else{
                    deleFocuseContent(serverArticalBean.getId(), "4");
                }

            }
        });

    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * Copies serverArticalBean into the views. It is only called on getData's success path, so the
     * bean is non-null here.
     */
    void setData() {
        String mTitle = serverArticalBean.getTitle();
        String mtime = serverArticalBean.getTime();
        // An empty title or time leaves the layout's existing text in place instead of blanking
        // it.
        if(!StringUtils.isEmpty(mTitle)) {
            articeTitle.setText(mTitle);
        }
        if(!StringUtils.isEmpty(mtime)) {
            time.setText(mtime);
        }

        String content = serverArticalBean.getContent();
        if (!StringUtils.isEmpty(content)) {
            // Every opening img tag gets a 100% width attribute so pictures scale to the WebView
            // width. replaceAll reads "<img" as a regex, which matches literally because it has no
            // special characters.
            content = content.replaceAll("<img", "<img width=\"100%\"");
            String html = "<html><body>" + content + "</body></html>";
            // The body is wrapped in a minimal html/body shell and loaded with a null base URL.
            contentWbview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // Appending an empty string turns the counts into text; an int passed straight to setText
        // would be read as a string resource id.
        likeNum.setText(serverArticalBean.getLikeNum()+"");
        readNum.setText(serverArticalBean.getReadNum()+"");

        // A value of 1 shows the added icon; anything else shows the plain one.
        if(serverArticalBean.getIsFollow() == 1) {
            like.setImageResource(R.mipmap.like_add_icon);
        }else{
            like.setImageResource(R.mipmap.like_icon);
        }
    }

    void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_Interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ServerArticalBean>> call = getRequest_Interface.getArticalDetail(map);
        call.enqueue(new Callback<BaseBean<ServerArticalBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ServerArticalBean>> call, Response<BaseBean<ServerArticalBean>> response) {
                BaseBean<ServerArticalBean> bean = NetUtils.parseData(response,
                        ServerArticalDetailActivity.this, "");
                // A null result from parseData or an empty data field leaves the screen unchanged.
                if (bean != null && bean.getData() != null) {
                    serverArticalBean = bean.getData();
                    setData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ServerArticalBean>> call, Throwable t) {
                // Only failures that reach onFailure show this toast.
                Toast.makeText(ServerArticalDetailActivity.this, "加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    void setFocuseContetn(String ids, String type) {

        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.addFocuse(id, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseDataAddCode(response,
                        ServerArticalDetailActivity.this, "产品取消关注");
                // Only a zero code counts as success, so the local flag and icon change after the
                // server confirms, not before.
                if (bean != null && bean.getCode() == 0) {
                    Toast.makeText(ServerArticalDetailActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                    serverArticalBean.setIsFollow(1);
                    like.setImageResource(R.mipmap.like_add_icon);
                    // Tells subscribers the article became followed (true); the unfollow path
                    // posts false.
                    EventBus.getDefault().post(new UpdateContentEven(true));

                }
            }

            // Failures are ignored here, leaving the flag and icon as they were.
            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }
    void deleFocuseContent(String ids, String type) {

        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.delFocus(id, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseDataAddCode(response,
                        ServerArticalDetailActivity.this, "产品取消关注");
                // Mirrors the follow case: on success the flag goes back to 0 and the plain icon
                // returns.
                if (bean != null && bean.getCode() == 0) {
                    EventBus.getDefault().post(new UpdateContentEven(false));
                    Toast.makeText(ServerArticalDetailActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                    serverArticalBean.setIsFollow(0);
                    like.setImageResource(R.mipmap.like_icon);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }
}
