/*
 * Runs the distribution centre screen: it fetches the member's distribution summary, fills the
 * profile, income and count views, and sets labels and navigation by member type. type starts at
 * -1, meaning not a promoter. A successful fetch replaces it with the fetched value, and a
 * response with code 1114 resets it to -1. onClick routes each entry to another screen, or shows
 * the join dialog while type is -1. The join path runs: dialog, WeChat share, share-success
 * callback, tobecomeSeller request and, on success, a fresh getData so the screen updates to the
 * new type.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SplitSaleDetailBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplitSaleCenterActivity extends BaseActivity {


    @BindView(R.id.my_iv)
    ImageView myIv;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_text)
    TextView myText;
    @BindView(R.id.all_benefits)
    TextView allBenefits;
    @BindView(R.id.can_cash)
    TextView canCash;
    @BindView(R.id.goto_cash)
    TextView gotoCash;
    @BindView(R.id.my_shop_layout)
    LinearLayout myShopLayout;
    @BindView(R.id.benefit_layout)
    LinearLayout benefitLayout;
    @BindView(R.id.today_benefit)
    TextView todayBenefit;
    @BindView(R.id.today_orders)
    TextView todayOrders;
    @BindView(R.id.new_customer)
    TextView newCustomer;
    @BindView(R.id.my_customer)
    TextView myCustomer;
    @BindView(R.id.my_goods)
    TextView myGoods;
    @BindView(R.id.my_order_detail_layout)
    LinearLayout myOrderDetailLayout;
    @BindView(R.id.mycustomer_layout)
    LinearLayout mycustomerLayout;
    @BindView(R.id.represent_layout)
    LinearLayout representLayout;

    /**
     * Set only from a code 0 response. type leaves -1 only in setData, which reads this bean, so
     * bean is non-null whenever type is not -1.
     */
    SplitSaleDetailBean bean;
    /**
     * -1 means not a promoter; viewType and the shop entry also handle 0 and 1. Any other value
     * leaves the labels unchanged and makes the shop entry do nothing.
     */
    int type = -1;

    @BindView(R.id.my_shop_layout_text)
    TextView myShopLayoutText;
    @BindView(R.id.level_layout)
    TextView levelLayout;
    @BindView(R.id.my_shop_layout_text2)
    TextView myShopLayoutText2;

    @Override
    protected int getContentViewResId() {
        return R.layout.split_sale_center_layout;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        setisTranslucentStatus(true);
        editeTitle("分销中心");
        editeMoreIcon(R.mipmap.white_more);
        changeColor(R.drawable.gradient_blackbg,null);
        myText.setOnClickListener(this);
        myShopLayout.setOnClickListener(this);
        myOrderDetailLayout.setOnClickListener(this);
        mycustomerLayout.setOnClickListener(this);
        representLayout.setOnClickListener(this);
        benefitLayout.setOnClickListener(this);
        gotoCash.setOnClickListener(this);
        // Views keep their layout defaults until the summary response arrives.
        getData();
    }

    /**
     * Applies the level badge, share button text and shop texts for the current type. For -1 it
     * also shows the join dialog, so every 1114 response, and every setData with type -1, shows it
     * again.
     */
    void viewType(){
        if(type == -1){
            setDialog();
            levelLayout.setBackgroundResource(R.drawable.buttonround_4blue);
            levelLayout.setText("普通会员");
            myText.setText("我要代言");
            myShopLayoutText.setText("开通小店");
            myShopLayoutText2.setText("专属个人分销小店");


        }else if(type ==0){
            levelLayout.setBackgroundResource(R.drawable.buttonround_4blue);
            levelLayout.setText("推广员");
            myText.setText("分享专属海报");
            myShopLayoutText.setText("开通小店");
            myShopLayoutText2.setText("专属分销小店");


        }else if(type == 1){
            levelLayout.setBackgroundResource(R.drawable.buttonround_4dporig2);
            levelLayout.setText("分销商");
            myText.setText("分享专属海报");
            myShopLayoutText.setText("我的小店");
            myShopLayoutText2.setText("设置我的小店");

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.set_back:
                finish();
                break;
            case R.id.benefit_layout:

                // Each entry below follows the same rule: type -1 shows the join dialog instead of
                // opening a screen.
                if(type == -1){
                    setDialog();
                }else{
                    startActivity(new Intent(SplitSaleCenterActivity.this, BenefitReportActivity.class));

                }
                break;

            case R.id.goto_cash:

                if(type == -1){
                    setDialog();
                }else{
                    startActivity(new Intent(SplitSaleCenterActivity.this, MyMoneyWithDrawActivity.class));

                }
                break;
            case R.id.my_shop_layout:

                // Type 0 opens shop setup, and type 1 opens shop settings with the distributor id;
                // bean is non-null here because type is no longer -1.
                if(type == -1){
                    setDialog();
                }else if(type == 0){
                    startActivity(new Intent(SplitSaleCenterActivity.this, OpenMyShopActivity.class));

                }else if(type == 1){
                    Intent intent = new Intent(SplitSaleCenterActivity.this, MyShopSettingActivity.class);
                    intent.putExtra("distributorId",bean.getDistributorId());
                   startActivity(intent);

                }
                break;
            case R.id.my_order_detail_layout:

                if(type == -1){
                    setDialog();
                }else{
                    startActivity(new Intent(SplitSaleCenterActivity.this, MySplitOrdersActivity.class));

                }
                break;
            case R.id.mycustomer_layout:

                if(type == -1){
                    setDialog();
                }else{
                    startActivity(new Intent(SplitSaleCenterActivity.this, SplitCustomerListActivity.class));

                }
                break;

            case R.id.my_text:

                if(type == -1){
                    setDialog();
                }else{
                    Intent intent = new Intent(SplitSaleCenterActivity.this, ShareShopPosterActivity.class);
                    intent.putExtra("distributorId",bean.getDistributorId());
                    // The poster screen receives the current type along with the distributor id.
                    intent.putExtra("type",type);
                    startActivity(intent);

                }
                break;
            case R.id.represent_layout:

                if(type == -1){
                    setDialog();
                }else{
                    startActivity(new Intent(SplitSaleCenterActivity.this, MySplitRepresentActivity.class).putExtra("type", type));

                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a new dialog on every call from the not-a-seller layout. The share button starts the
     * share flow and then closes the dialog; cancel only closes it.
     */
    void setDialog(){

        View view = getLayoutInflater().inflate(R.layout.is_not_a_seller_dialog, null);
        ImageView cancelBtn = view.findViewById(R.id.cancle_btn);
        TextView  shareBtn = view.findViewById(R.id.share_btn);
        final Dialog dialog = new Dialog(this);//创建Dialog
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent window background means only the inflated layout's own background is
        // drawn, and wrap-content sizes the dialog to that layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params =window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // The modified attributes must be written back before the size change takes effect.
        window.setAttributes(params);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToRigister();
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * Builds a registration link by appending the stored member number to the share address, then
     * opens a share panel limited to WeChat and WeChat Moments. With no member number stored,
     * nothing opens and the join request is never sent.
     */
    void shareToRigister(){
        String number = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.MEMBER_NO);
        if(!StringUtils.isEmpty(number)) {
            String url = "https://api.share.example/r/" + number;
            new ShareAction(SplitSaleCenterActivity.this).withTargetUrl(url)
                .withTitle("汇建材佳品 享美好生活")
                .withText("让您享受一站式建材家居购物体验，轻松购物，放心无忧！")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
        }
    }

 /**
  * Copies the summary into the views and into type, then calls viewType last so the labels match
  * the type just read.
  */
 void setData(){
     String avatar = bean.getAvatar();
     String nick = bean.getNick();
     type = bean.getType();
     double sumIncome =  bean.getSumIncome();
     double canWithdraw = bean.getCanWithdraw();
     double todayIncome = bean.getTodayIncome();
     int todayOrderNum = bean.getTodayOrderNum();
     int todayIncreaseAccountNum = bean.getTodayIncreaseAccountNum();
     int myShopGoodsNum = bean.getMyShopGoodsNum();
     int myAccountNum = bean.getMyAccountNum();



     if(!StringUtils.isEmpty(avatar)){
         ImageLoader.getInstance().displayImage(avatar, myIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
     }
     if(!StringUtils.isEmpty(nick)){
         myName.setText(nick);
     }
     // Numbers are shown through string concatenation, so a double of 12.0 appears as "12.0" and
     // 3.5 as "3.5", with no fixed decimals or currency format.
     allBenefits.setText(""+sumIncome);
     canCash.setText("可提现收益"+canWithdraw+"元");
     todayBenefit.setText(""+todayIncome);
     todayOrders.setText(""+todayOrderNum);
     newCustomer.setText(""+todayIncreaseAccountNum);
     myCustomer.setText(""+myAccountNum+"个客户");
     myGoods.setText(""+myShopGoodsNum+"个商品");

     viewType();
 }

    void getData(){
        GetRequest_Interface request = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<SplitSaleDetailBean>> call = request.getSplitSaleDetail();
        call.enqueue(new Callback<BaseBean<SplitSaleDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<SplitSaleDetailBean>> call, Response<BaseBean<SplitSaleDetailBean>> response) {

                BaseBean<SplitSaleDetailBean> beans = NetUtils.parseDataAddCode(response, SplitSaleCenterActivity.this,"");
                // Only code 0 and 1114 change the screen. Other codes and failures leave it as it
                // was. A 1114 after the screen is left shows no join dialog.
                if (beans != null && beans.getCode() == 0) {
                    // Stored before setData, which reads every value from this field.
                    bean = beans.getData();
                    setData();

                }else if(beans != null && beans.getCode() == 1114 && !isFinishing()){//不是推广员
                    // Reset to -1 even if an earlier response set a promoter type, so every entry
                    // goes back to showing the join dialog.
                    type = -1;
                    viewType();

                }
            }

            @Override
            public void onFailure(Call<BaseBean<SplitSaleDetailBean>> call, Throwable t) {
                // Only transport failures reach this point; the screen keeps its current state and
                // no retry is scheduled.
                Toast.makeText(SplitSaleCenterActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to make the member a seller. On code 0 the summary is reloaded so type and
     * labels reflect the change; any other outcome, including a failed call, leaves the screen
     * unchanged.
     */
    void tobeSeller(){
        GetRequest_Interface request = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<Object>> call = request.tobecomeSeller();
        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {

                BaseBean<Object> beans = NetUtils.parseDataAddCode(response,SplitSaleCenterActivity.this,"");
                if (beans != null && beans.getCode() == 0) {
                    getData();

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Only a successful share triggers tobeSeller; errors and cancellations are only logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("Test", "微信分享" + platform + "分享成功");//分享成功的platform是对应的平台
            tobeSeller();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.d("Test", "微信分享失败");
            if (t != null) {
                Logger.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.d("Test", "微信分享取消");
        }
    };

}
