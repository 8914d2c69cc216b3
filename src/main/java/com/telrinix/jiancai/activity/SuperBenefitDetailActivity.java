/*
 * Shows one member benefit in one of two modes, chosen by the benefit's otherItem value. One mode
 * shows an image banner, a claimable coupon list and a description; the other shows a product
 * list. The benefit comes from the launching intent as a serialized bean, or is fetched by
 * equityId through getData, whose callback calls setData just as the intent path does. Claiming a
 * coupon goes through getCoupus, which marks it received locally and posts an UpdateCoupusEven. An
 * expired-coupon reply instead triggers getDiyInfor, which reloads the coupons and broadcasts the
 * whole benefit list. The coups list is shared by the coupon adapter and these callbacks, so it is
 * changed in place and each change is followed by notifyDataSetChanged.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SuperCoupusListAdapter;
import com.telrinix.jiancai.adapter.SuperProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SuperBenefitBean;
import com.telrinix.jiancai.bean.SuperCoupusBean;
import com.telrinix.jiancai.bean.SuperGoodBean;
import com.telrinix.jiancai.events.UpdateCoupusEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperBenefitDetailActivity extends BaseActivity {
    //标题
    @BindView(R.id.benefit_title)
    TextView benefitTitle ;
    //内容列表
    @BindView(R.id.content_rv)
    RecyclerView contentRv ;
    //描述
    @BindView(R.id.benefit_detail)
    TextView benefitDetail ;
    @BindView(R.id.title_view_layout)
    LinearLayout titleViewLayout ;

    @BindView(R.id.all_blanks)
    TextView allBlanks ;

    @BindView(R.id.product_rv)
    RecyclerView productRv ;

    @BindView(R.id.top_layout)
    ScrollView topLayout ;

    @BindView(R.id.webview)
    WebView webview ;
    /**
     * Built once in initView over coups, so every refresh must mutate coups rather than replace
     * it.
     */
    SuperCoupusListAdapter coupusAdapter ;
    SuperProductAdapter adapter ;
    //优惠券列表
    List<SuperCoupusBean> coups = new ArrayList<>() ;
    SuperBenefitBean bean ;
    String equityId ;
    /**
     * Overwritten in initView by the intent's "type" extra, which then goes to the coupon adapter
     * and to each claim request. If the extra is absent, getStringExtra makes this null.
     */
    String type = "1" ;
    /**
     * Product list handed to SuperProductAdapter. setData swaps in the bean's goods only when they
     * are non-empty; otherwise the adapter gets this empty list.
     */
    List<SuperGoodBean> list = new ArrayList<>() ;
    @Override
    protected int getContentViewResId() {
        return R.layout.super_benefit_activity ;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("super会员权益",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // The "benefitBean" extra takes priority over "equityId": the network fetch runs only when
        // no bean was passed.
        bean = (SuperBenefitBean) getIntent().getSerializableExtra("benefitBean") ;
        equityId = getIntent().getStringExtra("equityId") ;
        type = getIntent().getStringExtra("type") ;
        // The adapter must exist before setData or the getData callback fills coups.
        coupusAdapter = new SuperCoupusListAdapter(coups,this, type) ;
        LinearLayoutManager manager = new LinearLayoutManager(this) ;
        contentRv.setLayoutManager(manager);
        contentRv.setAdapter(coupusAdapter);
        // A tapped coupon reports its own equity and coupon ids, and the activity's type field is
        // added to them here.
        coupusAdapter.setOnItemClicklistener(new SuperCoupusListAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(int position,String equityId,String couponId) {
                getCoupus(position,equityId,couponId,type);
            }
        });
        // With neither extra present, nothing fills the screen.
        if (bean != null){
            setData();
        }else{
            if (equityId != null){
                getData(equityId);
            }
        }
        // Handled in onClick, which opens the brand list for this benefit.
        allBlanks.setOnClickListener(this);

    }

    /**
     * Lays out the screen from bean, which must be non-null. otherItem 2 selects the product list.
     * Any other value shows the scroll area: 1 also shows the all_blanks link, and 0 also shows
     * the titled coupon list. For example, otherItem 1 shows the banner, the link and the
     * description, but hides the title and the coupon list.
     */
    void setData(){
        if (bean.getOtherItem() != 2){
            topLayout.setVisibility(View.VISIBLE);
            productRv.setVisibility(View.GONE);
            if (bean.getOtherItem() == 1){
                allBlanks.setVisibility(View.VISIBLE);
            }else{
                allBlanks.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(bean.getAdsImg())){
                // The ad image is wrapped in minimal HTML with width 100% so the WebView scales it
                // to its own width. For example, a URL u becomes <html><body><p><img width="100%"
                // src="u"/></p></body></html>.
                String body = "<p><img src=\""+bean.getAdsImg()+"\"/></p>";
                String content = body.replaceAll("<img", "<img width=\"100%\"");
                String html = "<html><body>"+content+"</body></html>";
                webview.loadDataWithBaseURL(null,html, "text/html", "utf-8",null);
            }
            if (bean.getOtherItem() == 0){
                // With an empty name, the title and coupon list keep the visibility they already
                // had.
                if (!StringUtils.isEmpty(bean.getName())){
                    titleViewLayout.setVisibility(View.VISIBLE);
                    benefitTitle.setText(bean.getName());
                    contentRv.setVisibility(View.VISIBLE);
                    if (bean.getCoupons() != null && bean.getCoupons().size() > 0){
                        // Coupons are appended to the shared list the adapter already holds, then
                        // the adapter is told to redraw.
                        coups.addAll(bean.getCoupons());
                        coupusAdapter.notifyDataSetChanged();
                    }
                }

            }else{
                titleViewLayout.setVisibility(View.GONE);
                contentRv.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(bean.getDescription())){
                benefitDetail.setText(bean.getDescription());
            }
        }else{
            // The screen title changes for product-list mode.
            editeTitleAndColor("super商品列表",R.color.button_onclick_text);
            topLayout.setVisibility(View.GONE);
            productRv.setVisibility(View.VISIBLE);
            if (bean.getGoodss() != null && bean.getGoodss().size() > 0){
                list = bean.getGoodss() ;
            }
            // The product adapter and its layout manager are created only in this mode, so adapter
            // stays null in the other mode.
            adapter = new SuperProductAdapter(this,list) ;
            LinearLayoutManager manager = new LinearLayoutManager(this) ;
            productRv.setLayoutManager(manager);
            productRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new SuperProductAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String id,String equityId) {
                    // Opens the product page with superType 1 and the product and equity ids that
                    // the adapter reports.
                    Intent intent = new Intent(SuperBenefitDetailActivity.this, ProductDetailActivity.class) ;
                    intent.putExtra("superType",1) ;
                    intent.putExtra("equityId",equityId) ;
                    intent.putExtra("id",id) ;
                    SuperBenefitDetailActivity.this.startActivity(intent);
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        //加载空内容
        if (webview != null) {
            // Blank content and cleared history are loaded before the WebView is detached from its
            // parent and destroyed.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            // A null webview is what getData's callback checks to skip setData once the screen is
            // gone.
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first; this method then handles its own ids.
        super.onClick(view);
        int id = view.getId() ;
        switch (id){
            case R.id.all_blanks:
                Intent intent = new Intent(this,SuperBrankBenefitActivity.class) ;
                // The whole bean is passed on under the same "benefitBean" key, and
                // SuperBrankBenefitActivity requests brands by its id.
                intent.putExtra("benefitBean",bean) ;
                startActivity(intent);
                break;
        }
    }
    /**
     * Fits an image to the full screen width, with height WRAP_CONTENT. The empty
     * click listener makes taps do nothing.
     */
    void setImageView(String res , ImageView iv){
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setAdjustViewBounds(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels ;
        int h = LinearLayout.LayoutParams.WRAP_CONTENT ;
        iv.setLayoutParams(new LinearLayout.LayoutParams(w,h));
        Glide.with(this)
                .load(res)
                .into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding class, which looks them up from
        // the window's decor view.
        ButterKnife.bind(this);
    }


    /**
     *  领取优惠券
     */
    void getCoupus(final int position,String equityId, String couponId, String type){
        // The same map of equityId, couponId and type is passed both to getRetrofit and to the
        // request.
        Map<String,String> map = new HashMap<>() ;
        map.put("equityId",equityId) ;
        map.put("couponId",couponId) ;
        map.put("type",type) ;
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getCoupus(map).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // The reply's code is branched on: 0 marks the coupon claimed, 1036 reloads the
                // list, and any other code or a null result changes nothing.
                BaseBean<String> tempBean = NetUtils.parseDataAddCode(response,SuperBenefitDetailActivity.this,"") ;
                if (tempBean != null && tempBean.getCode() == 0){
                    // A refresh can replace coups, so the claimed coupon is looked up in
                    // bean.getCoupons() rather than indexed by the same position.
                    coups.get(position).setIsReceive(1);
                    // indexOf relies on SuperCoupusBean.equals. A result of -1 leaves the bean's
                    // coupons unchanged.
                    int beanIndex = bean.getCoupons() == null ? -1 : bean.getCoupons().indexOf(coups.get(position));
                    if (beanIndex >= 0){
                        bean.getCoupons().get(beanIndex).setIsReceive(1);
                    }
                    coupusAdapter.notifyDataSetChanged();
                    //通知优惠券状态已更新
                    EventBus.getDefault().post(new UpdateCoupusEven(2)) ;
                }else if (tempBean != null && tempBean.getCode() == 1036){
                    Toast.makeText(SuperBenefitDetailActivity.this,"该优惠券已过期，刷新页面重新加载",Toast.LENGTH_LONG).show();
                    // The coupon list is reloaded rather than the claim being retried.
                    getDiyInfor();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }
    /**
     * Fetches every benefit, rebuilds coups from the entry with otherItem 0, then posts the full
     * list in an UpdateCoupusEven.
     */
    void getDiyInfor(){
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getSuperBenefitInfor().enqueue(new Callback<BaseBean<List<SuperBenefitBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<SuperBenefitBean>>> call, Response<BaseBean<List<SuperBenefitBean>>> response) {
                BaseBean<List<SuperBenefitBean>> tempBean = NetUtils.parseData(response,SuperBenefitDetailActivity.this,"") ;
                if (tempBean != null){
                    if (tempBean.getData() != null && tempBean.getData().size() > 0){
                        //更新 coups 集合
                        for (int i = 0 ; i < tempBean.getData().size() ; i++){
                            // This local bean shadows the field, so the displayed bean is not
                            // replaced; only coups changes.
                            SuperBenefitBean bean = tempBean.getData().get(i) ;
                            // If several entries have otherItem 0, the last one's coupons are the
                            // ones left in coups.
                            if (bean.getOtherItem() == 0){
                                coups.clear();
                                if (bean.getCoupons() != null){
                                    coups.addAll(bean.getCoupons());
                                }
                                coupusAdapter.notifyDataSetChanged();
                            }
                        }
                        UpdateCoupusEven even = new UpdateCoupusEven(2) ;
                        even.setSuperBenefitList(tempBean.getData());
                        EventBus.getDefault().post(even);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<SuperBenefitBean>>> call, Throwable t) {

            }
        });
    }
    /**
     * Loads the benefit by equityId when no bean came with the intent, then lays it out through
     * setData.
     */
    void getData(String equityId){
        Map<String,String> map = new HashMap<>() ;
        map.put("equityId",equityId) ;
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getBenefitDetail(map).enqueue(new Callback<BaseBean<SuperBenefitBean>>() {
            @Override
            public void onResponse(Call<BaseBean<SuperBenefitBean>> call, Response<BaseBean<SuperBenefitBean>> response) {
                BaseBean<SuperBenefitBean> tempBean = NetUtils.parseData(response,SuperBenefitDetailActivity.this,"") ;
                if (tempBean != null){
                    // A late reply is ignored once onDestroy has released the WebView, or when the
                    // data is missing.
                    if (tempBean.getData() != null && webview != null){
                        bean = tempBean.getData() ;
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<SuperBenefitBean>> call, Throwable t) {

            }
        });
    }
}
