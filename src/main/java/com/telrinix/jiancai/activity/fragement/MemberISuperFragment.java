/*
 * Shows the SUPER membership page: a header with price and validity dates, a buy or renew button
 * that opens the payment screen, and benefit sections built at runtime into contentLayout.
 * onActivityCreated wires up the header and starts two independent network requests. getSuperInfor
 * fills the header and stores discountPrice, which the button later sends as the payment amount.
 * getDiyInfor hands the benefit list to setData, which inflates one section per entry. EventBus
 * events refresh the header after a successful payment and rebuild the sections on a type-2 coupon
 * update; registration lasts from onActivityCreated to onDestroyView, so these handlers run only
 * while the bound views exist.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.PayChooseActivity;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.activity.SuperBenefitDetailActivity;
import com.telrinix.jiancai.activity.SuperProductListActivity;
import com.telrinix.jiancai.adapter.MemberChangeGoldAdapter;
import com.telrinix.jiancai.adapter.MemberSuperCoupusAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SuperBenefitBean;
import com.telrinix.jiancai.bean.SuperCoupusBean;
import com.telrinix.jiancai.bean.SuperGoodBean;
import com.telrinix.jiancai.events.UpdateCoupusEven;
import com.telrinix.jiancai.events.UpdateSuperPayEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.NumberUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberISuperFragment  extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onActivityCreated and used by the ad image loader, the product row layout manager and
     * product clicks, so those paths only work after that method has run.
     */
    Context context;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * These four header views are not bound by annotation. They are looked up inside frameLayout
     * in onActivityCreated and stay null until then.
     */
    ImageView setBack2;
    TextView titleText2;
    ImageView naviMore2;
    FrameLayout moreLayout2;
    @BindView(R.id.super_img)
    ImageView superImg;
    @BindView(R.id.open_text)
    TextView openText;
    @BindView(R.id.open_super_btn)
    LinearLayout openSuperBtn;
    @BindView(R.id.ori_price)
    TextView oriPrice;
    @BindView(R.id.valie_date)
    TextView valieDate;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views. After that the
     * annotated fields are null, which the network callbacks test for.
     */
    private Unbinder unbinder;
    /**
     * Raw price string from the last header response. It is null until that response arrives, and
     * in that case the button sends a total of 0.0.
     */
    String discountPrice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_super_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers before the requests start. onDestroyView unregisters, so each registration is
        // matched by one unregister per view lifecycle.
        EventBus.getDefault().register(this);
        context = getContext();
        // These lookups search only frameLayout's descendants, so the header ids must exist inside
        // that container, or titleText2.setText below throws a NullPointerException.
        setBack2 = frameLayout.findViewById(R.id.set_back);
        titleText2 = frameLayout.findViewById(R.id.title_text);
        naviMore2 = frameLayout.findViewById(R.id.navi_more);
        moreLayout2 = frameLayout.findViewById(R.id.more_layout);
        titleText2.setText("SUPER会员");

        moreLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation listener is inherited and may be unset; in that case the tap is
                // ignored.
                if (noClickNavigation != null){
                    noClickNavigation.onNavigate();
                }
            }
        });
        // Both click targets share onClick below, which tells them apart by view id.
        openSuperBtn.setOnClickListener(this);
        getSuperInfor();
        getDiyInfor();
        setBack2.setOnClickListener(this);
    }

    @ Override
    public void onDestroyView(){
        super.onDestroyView();
        // Unbinding nulls the annotated views. From this point, pending callbacks find superImg or
        // contentLayout null and drop their result.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open_super_btn:
                Intent intent = new Intent(getContext(),PayChooseActivity.class);
                intent.putExtra("title","去付款");
                intent.putExtra("type",2);
                // Converts the stored price with 0.0 as the fallback. For example, discountPrice
                // "199" puts 199.0 under totalMoney, while a tap before the header loads puts 0.0.
                double price = !StringUtils.isEmpty(discountPrice)?
                        NumberUtil.convertToDouble(discountPrice,0.0):0.0;
                intent.putExtra("totalMoney", price);
                startActivity(intent);

                break;
            case R.id.set_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Runs on the main thread so it can touch views. A successful payment refetches the header, so
     * the button text and validity dates reflect the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSuperPay(UpdateSuperPayEven even) {
        if (even.isPaySucess()) {
         getSuperInfor();
        }
    }

    /**
     * Fetches the membership summary as a string map read by key. An absent key gives null, which
     * each isEmpty check below treats as missing.
     */
    void getSuperInfor(){
        GetRequest_Interface request_interface = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<Map<String,String>>> call = request_interface.superDetailInfor();
        call.enqueue(new Callback<BaseBean<Map<String,String>>>(){
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {

                // The response can arrive after the view or activity is gone. superImg is null
                // once unbind has run and getActivity() is null after detach, so the result is
                // dropped in either case.
                if (superImg == null || getActivity() == null) {
                    return;
                }
                BaseBean<Map<String,String>> baseBeans = NetUtils.parseData(response, getContext(),"");
                if (baseBeans != null && baseBeans.getData()!=null ){
                    Map<String,String> mapData = baseBeans.getData();
                    String equityImage = mapData.get("equityImage");
                    // Stored in the field, not a local, because the pay button reads it later.
                    discountPrice = mapData.get("discountPrice");
                    String originalPrice = mapData.get("originalPrice");
                    String isVip = mapData.get("isVip");
                    String startTime = mapData.get("startTime");
                    String endTime = mapData.get("endTime");

                    if (!StringUtils.isEmpty(equityImage)) {
                        // This call resolves to the setImageView declared inside this anonymous
                        // callback, not the fragment's method. The header image therefore gets
                        // full screen width and wrap-content height instead of the fixed ratio
                        // used for benefit ads.
                        setImageView(equityImage, superImg);
                    }
                    // Only the exact value "0" counts as not yet a member. Any other value,
                    // including a missing one, takes the renewal branch.
                    if (!StringUtils.isEmpty(isVip) && isVip.equals("0")){
                        // The price labels change only when both prices are present, so a partial
                        // response leaves the layout's default text.
                        if (!StringUtils.isEmpty(discountPrice) && !StringUtils.isEmpty(originalPrice)) {
                            openText.setText("立即开通￥" + discountPrice + "元 / 年");
                            oriPrice.setText("￥" + originalPrice);
                        }
                    }else {//续费
                        if (!StringUtils.isEmpty(discountPrice) && !StringUtils.isEmpty(originalPrice)) {
                            openText.setText("续费￥" + discountPrice + "元 / 年");
                            oriPrice.setText("￥" + originalPrice);
                        }

                        // The validity line becomes visible only when both dates exist, and
                        // nothing here hides it again.
                        if ( !StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                            valieDate.setVisibility(View.VISIBLE);
                            valieDate.setText( "有效日期："+startTime+"~"+endTime);
                        }
                    }
                }
            }

            // Sizes the image to the full screen width with height left to wrap its content, then
            // loads it with Glide tied to the activity.
            void setImageView(String imageUrl, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);

                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                imageView.setLayoutParams(params);
                Glide.with(getActivity()).load(imageUrl).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Appends one section per bean in list order without clearing contentLayout first, so callers
     * that rebuild must remove the old views. otherItem -1 and 1 give an ad section, 0 a coupon
     * row, 2 a product row, and any other value is skipped.
     */
    void setData(List<SuperBenefitBean> superBenefitBeans){
        for (int i=0;i<superBenefitBeans.size();i++){
            final SuperBenefitBean bean = superBenefitBeans.get(i);
            int otherItem = bean.getOtherItem();
            if (otherItem == -1){
                // ads
                setLayoutOne(bean);
            }else if (otherItem == 0){
               //coupus
                setLayoutTwo(bean);
            }else if (otherItem == 1){
                //ads
                setLayoutOne(bean);
            }else if (otherItem ==2){
               //products
                setLayoutThree(bean);
            }
        }
    }

    void setLayoutOne(final SuperBenefitBean bean){
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied. The view takes contentLayout's default params when it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.super_layout_one,null);
        TextView name = view.findViewById(R.id.text_title);
        RelativeLayout gotoDetailLayout =view.findViewById(R.id.goto_detail_layout);
        ImageView imageView =view.findViewById(R.id.img_iv);
        contentLayout.addView(view);
        if (!StringUtils.isEmpty(bean.getName())){
            name.setText(bean.getName());
        }

        if (!StringUtils.isEmpty(bean.getAdsImg())){
          setImageView(bean.getAdsImg(),imageView);
        }

        gotoDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),SuperBenefitDetailActivity.class);
                // Passing the bean as an extra requires SuperBenefitBean to be Serializable or
                // Parcelable. The detail screen also receives type "1".
                intent.putExtra("benefitBean",bean);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
    }

    /**
     * Fits a benefit ad 50 px narrower than the screen at a 684:236 ratio, using integer math. On
     * a 1080 px wide screen that is 1030 wide and 1030*236/684 = 355 high, with the fraction
     * dropped.
     */
    void setImageView(String imageUrl, ImageView imageView){
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int imageWidth = dm.widthPixels - 50;
        int height = imageWidth * 236 / 684;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, height);
        imageView.setLayoutParams(params);
        // Uses the stored context field, so this relies on onActivityCreated having set it.
        Glide.with(context).load(imageUrl).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Builds a coupon section: a title, a horizontal coupon row, and a header that opens the same
     * benefit detail screen as the ad section.
     */
    void setLayoutTwo(final SuperBenefitBean bean){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.super_layout_two,null);
        TextView name = view.findViewById(R.id.text_title);
        TextView des = view.findViewById(R.id.des);
        RelativeLayout gotoDetailLayout =view.findViewById(R.id.goto_detail_layout);
        RecyclerView recyclerView =view.findViewById(R.id.qingjie_rv);
        contentLayout.addView(view);
        if (!StringUtils.isEmpty(bean.getName())){
            name.setText(bean.getName());
        }
        List<SuperCoupusBean> coupons = bean.getCoupons();
        // With no coupons, the RecyclerView gets no adapter or layout manager and shows nothing,
        // while the title and detail link still appear.
        if (coupons != null && coupons.size() > 0){
            MemberSuperCoupusAdapter adapter = new MemberSuperCoupusAdapter(getContext(), coupons);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }

        gotoDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),SuperBenefitDetailActivity.class);
                intent.putExtra("benefitBean",bean);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a product section: a horizontal product row whose items open product detail, and a
     * header that opens the full product list for this benefit.
     */
    void setLayoutThree(final SuperBenefitBean bean){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.super_layout_three,null);
        TextView name = view.findViewById(R.id.text_title);
        RelativeLayout gotoDetailLayout =view.findViewById(R.id.goto_detail_layout);
        RecyclerView recyclerView =view.findViewById(R.id.product_rv);
        contentLayout.addView(view);
        if (!StringUtils.isEmpty(bean.getName())){
            name.setText(bean.getName());
        }

        List<SuperGoodBean> goodss = bean.getGoodss();
        if (goodss != null && goodss.size() > 0){

            MemberChangeGoldAdapter adapter = new MemberChangeGoldAdapter(getContext(), goodss);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new MemberChangeGoldAdapter.OnItemClickListener(){
                @Override
                public void onItemClick(String productId) {
                    // Product detail receives the product id, superType 1, and this benefit's id
                    // under equityId.
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id",productId);
                    intent.putExtra("superType",1);
                    intent.putExtra("equityId",bean.getId());
                    context.startActivity(intent);
                }
            });
        }
        gotoDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),SuperProductListActivity.class);
                intent.putExtra("benefitBean",bean);
                startActivity(intent);
            }
        });
    }


    /**
     * Fetches the benefit sections. An empty or missing list leaves contentLayout untouched, and a
     * failure is ignored without any message.
     */
    void getDiyInfor(){
        GetRequest_Interface request_interface = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<List<SuperBenefitBean>>> call = request_interface.getSuperBenefitInfor();
        call.enqueue(new Callback<BaseBean<List<SuperBenefitBean>>>(){
            @Override
            public void onResponse(Call<BaseBean<List<SuperBenefitBean>>> call, Response<BaseBean<List<SuperBenefitBean>>> response) {

                // Same late-response guard as the header request, here keyed on contentLayout.
                if (contentLayout == null || getActivity() == null) {
                    return;
                }
                BaseBean<List<SuperBenefitBean>> baseBeans = NetUtils.parseData(response, getContext(),"");
                if (baseBeans != null && baseBeans.getData()!=null && baseBeans.getData().size() > 0){
                    setData(baseBeans.getData());
                }
            }
            @Override
            public void onFailure(Call<BaseBean<List<SuperBenefitBean>>> call, Throwable t) {
            }
        });
    }

    /**
     * Only type 2 affects this page. It clears every section first, then rebuilds from the list
     * carried by the event, or refetches from the server when the event carries none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCoupus(UpdateCoupusEven even) {
        if (even.getType()==2){

            contentLayout.removeAllViews();
            if (even.getSuperBenefitList() != null && even.getSuperBenefitList().size()>0){
                setData(even.getSuperBenefitList());
            }else {
                getDiyInfor();
            }
        }

    }
}
