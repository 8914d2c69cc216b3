/*
 * Shows a designer's profile above a two-column grid of their demos, loaded page by page from a
 * single detail endpoint. getData sends designerId with pageNo and pageSize. The first successful
 * reply fills the header through setData, and each reply adds its demo maps to list, which backs
 * the adapter. page, isNext and isLoading are shared by getData and the scroll listener, so the
 * next page loads only at the bottom and only when no request is pending. The follow button
 * toggles through setFocuseProduct or deleFocuseProduct; both update the same bean and post an
 * UpdatePeopleEven.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.DesignerProAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DesignerDetailBean;
import com.telrinix.jiancai.events.UpdatePeopleEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MyNetScollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodServerActivity extends BaseActivity {
    @BindView(R.id.s_back)
    ImageView sBack;
    @BindView(R.id.toplayout)
    LinearLayout toplayout;
    @BindView(R.id.myworks)
    RecyclerView myworks;
    @BindView(R.id.nestScrollview)
    MyNetScollview nestScrollview;
    /**
     * Filled by the first successful response and null before then, which the follow handler
     * checks for.
     */
    DesignerDetailBean designerDetailBean;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.position_name)
    TextView positionName;
    @BindView(R.id.casenum)
    TextView casenum;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.fans)
    TextView fans;
    DesignerProAdapter adapter;
    @BindView(R.id.designer_iv)
    ImageView designerIv;
    @BindView(R.id.yuyue)
    TextView yuyue;
    String designerId;

    @Override
    protected int getContentViewResId() {
        return R.layout.good_server_layout;
    }

    /**
     * Demo entries from all loaded pages, in order. The adapter reads this same list, so every
     * change must be followed by a notify call.
     */
    List<Map<String,String>> list=new ArrayList<>();

    @Override
    protected void initView(View view) {
        GridLayoutManager layoutManager=new GridLayoutManager(this,2);
        myworks.setLayoutManager(layoutManager);
        adapter=new DesignerProAdapter(this,list);
        myworks.setAdapter(adapter);
        nestScrollview.smoothScrollTo(0,0);
        myworks.smoothScrollToPosition(0);
        // The designerId from the launching intent is reused for every later page request.
        designerId=getIntent().getStringExtra("designerId");
        getData(designerId);

        sBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nestScrollview.setOnScrollToBottomListener(new MyNetScollview.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Loads the next page only at the bottom, while more pages may exist and no
                // request is pending. page is advanced before the call and stepped back in
                // onFailure.
                if(isBottom&&isNext&&!isLoading){
                    page=page+1;
                     getData(designerId);
                }
            }
        });
        yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GoodServerActivity.this,MakeAppointmentActivity.class);
                intent.putExtra("designerDetailBean",designerDetailBean);
                startActivity(intent);
            }
        });

        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(designerDetailBean==null){
                    return;
                }
                // isFollow 1 means already followed, so a click unfollows; any other value
                // follows.
                if(designerDetailBean.getIsFollow()==1) {
                    deleFocuseProduct(designerDetailBean.getId());
                }else {
                    setFocuseProduct(designerDetailBean.getId());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * isNext turns false when a page returns fewer than pageSize demos. isLoading is true from the
     * request until either callback runs.
     */
    boolean isNext=true;
    boolean isLoading=false;

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    /**
     * page is 1-based. pageSize is sent to the server and is also used to detect the last page.
     */
    int page=1;
    int pageSize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
/**
 * Copies bean fields into the header. Empty strings leave the layout's default text, while the
 * case and fan counts are always written.
 */
void setData(){
    String name_s=designerDetailBean.getName();
    String description=designerDetailBean.getDescription();
    String avatar=designerDetailBean.getAvatar();
    String shopType2=designerDetailBean.getShopType2();
    if(!StringUtils.isEmpty(name_s)){
        name.setText(name_s);
    }
    if(!StringUtils.isEmpty(shopType2)){
        level.setText(shopType2);
    }
    if(!StringUtils.isEmpty(description)){
        positionName.setText(description);
    }
    casenum.setText(designerDetailBean.getCaseNum() + "");
    if(designerDetailBean.getIsFollow()==1){
        focus.setText("已关注");
    }else {
        focus.setText("关注");
    }
    fans.setText(designerDetailBean.getFollowNum() + "");
    if(!StringUtils.isEmpty(avatar)){
        ImageLoader.getInstance().displayImage(avatar,designerIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
    }
}
    void getData(String designerID){
        final Map<String, String> params = new HashMap<>();
        // Set before the request, so a second bottom event during the call is ignored.
        isLoading=true;
        params.put("designerId", designerID);
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);
        NetUtils.getRetrofit(params).create(GetRequest_Interface.class).getDesignerDetail(params).enqueue(new Callback<BaseBean<DesignerDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<DesignerDetailBean>> call, Response<BaseBean<DesignerDetailBean>> response) {
                isLoading=false;
                BaseBean<DesignerDetailBean> baseBean = NetUtils.parseData(response,GoodServerActivity.this,"");
                if(baseBean!=null&&baseBean.getData()!=null){
                    // The header is filled only from the first reply; later pages don't refresh
                    // it, and the follow state is then kept in this bean.
                    if(designerDetailBean==null){
                        designerDetailBean=baseBean.getData();
                        setData();
                    }
                    // Item count before this page, used as the insert position for pages after the
                    // first.
                    int oldPosition=list.size();
                    if (page == 1) {
                        list.clear();

                    }
                     List<Map<String,String>> mapList=baseBean.getData().getDemos();
                        if (mapList != null && mapList.size() > 0) {
                            list.addAll(mapList);
                        }
                        // Example with pageSize 10: page 1 returns 10 demos, so isNext stays true.
                        // Page 2 returns 4, the list grows to 14, items 10 to 13 are inserted, and
                        // isNext turns false, so page 3 is never requested.
                        if(mapList==null||mapList.size()<pageSize){
                            isNext=false;
                        }
                    // Page 1 refreshes the whole grid; later pages insert only their new range, so
                    // existing items are not rebound.
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (mapList != null && mapList.size() > 0) {
                            adapter.notifyItemRangeInserted(oldPosition, mapList.size());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean<DesignerDetailBean>> call, Throwable t) {
                isLoading=false;
                // Rolling back means the next bottom scroll requests the same page again; page
                // never drops below 1.
                if(page>1){
                    page=page-1;
                }

            }
        });
    }

    /**
     * Sends the follow request with the designer id. On code 0 it marks the bean followed, updates
     * the label and posts UpdatePeopleEven(true) for any subscribers.
     */
    void setFocuseProduct(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "3");
        NetUtils.getRetrofit(params).create(PostRequest_Interface.class).addFocuse(id, "3").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // The parsed result must also carry code 0 before any state changes; other codes
                // leave the label and bean as they were.
                BaseBean baseBean = NetUtils.parseDataAddCode(response, GoodServerActivity.this, "产品取消关注");
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        Toast.makeText(GoodServerActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                        designerDetailBean.setIsFollow(1);
                        focus.setText("已关注");
                        EventBus.getDefault().post(new UpdatePeopleEven(true));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }
    /**
     * Unfollow counterpart of setFocuseProduct: the id goes under the key ids, and code 0 sets
     * isFollow to 0 and posts UpdatePeopleEven(false).
     */
    void deleFocuseProduct(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("ids", id);
        params.put("type", "3");
        NetUtils.getRetrofit(params).create(PostRequest_Interface.class).delFocus(id, "3").enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean baseBean = NetUtils.parseDataAddCode(response, GoodServerActivity.this, "产品取消关注");
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        Toast.makeText(GoodServerActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                        designerDetailBean.setIsFollow(0);
                        focus.setText("关注");
                        EventBus.getDefault().post(new UpdatePeopleEven(false));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }
}
