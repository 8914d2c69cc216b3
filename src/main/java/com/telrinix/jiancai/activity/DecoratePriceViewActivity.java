/*
 * Shows an online decoration price estimate for a city and area taken from the launching intent.
 * initView styles the title and status bar, reads the "city" and "area" extras, and starts an
 * asynchronous request with them. When the response parses to a non-null body with non-null data,
 * the bean is stored and setData writes the total and each room's amount into the bound text
 * views. A network failure shows a toast. A null parse result or null data leaves the views as
 * they were.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DecoratePriceBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DecoratePriceViewActivity extends BaseActivity {
    @BindView(R.id.pre_decorate_all_price)
    TextView preDecorateAllPrice;
    @BindView(R.id.woshi_price)
    TextView woshiPrice;
    @BindView(R.id.keting_price)
    TextView ketingPrice;
    @BindView(R.id.weishengjian_price)
    TextView weishengjianPrice;
    @BindView(R.id.chufang_price)
    TextView chufangPrice;
    @BindView(R.id.canting_price)
    TextView cantingPrice;
    @BindView(R.id.other_price)
    TextView otherPrice;
    /**
     * Null until a response with data arrives; setData reads it without a null check, so it must
     * only run after this is assigned.
     */
    DecoratePriceBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }


    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("在线装修估价",R.color.button_onclick_text);

        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);

        // Either extra is null if the intent lacks it, and that null goes into the request map
        // unchanged.
        String city=getIntent().getStringExtra("city");
        String area=getIntent().getStringExtra("area");
        getPrice(city,area);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.decorate_price_view_acitvity;

    }

    /**
     * Only reached after bean has been set from non-null response data. preDecorateAllPrice shows
     * getSumAmount, otherPrice shows getOtherAmount, cantingPrice shows getDiningroom and
     * ketingPrice shows getDrawingroom.
     */
    void setData()
    {
        double woshi=bean.getBedroom();
        double canting=bean.getDiningroom();
        double chufang=bean.getKitchen();
        double keting=bean.getDrawingroom();
        double weishengjian=bean.getBathroom();
        double other=bean.getOtherAmount();
        double sum=bean.getSumAmount();
        // Amounts are concatenated as doubles, so 1200 shows as "￥1200.0" and 12000000 shows as
        // "￥1.2E7", following Double.toString.
        preDecorateAllPrice.setText("￥"+sum);
        woshiPrice.setText("￥"+woshi);
        ketingPrice.setText("￥"+keting);
        weishengjianPrice.setText("￥"+weishengjian);
        chufangPrice.setText("￥"+chufang);
        cantingPrice.setText("￥"+canting);
        otherPrice.setText("￥"+other);
    }

    void getPrice(String city,String area)
    {
        Map<String,String> map=new HashMap<>();
        map.put("city",city);
        map.put("area",area);
        // The same parameter map is passed both to build the Retrofit instance and as the
        // request's parameters.
        GetRequest_Interface request_interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        retrofit2.Call<BaseBean<DecoratePriceBean>> call=request_interface.getDecoratePrice(map);
        // Retrofit on Android delivers these callbacks on the main thread by default, which is why
        // setData can update views directly.
        call.enqueue(new retrofit2.Callback<BaseBean<DecoratePriceBean>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseBean<DecoratePriceBean>> call, Response<BaseBean<DecoratePriceBean>> response) {
                // A null result from parseData is treated as nothing to show; this callback raises
                // no toast for it.
                BaseBean<DecoratePriceBean> baseBean = NetUtils.parseData(response,DecoratePriceViewActivity.this,"");
                if (baseBean != null) {
                    if(baseBean.getData()!=null)
                    {
                        bean=baseBean.getData();
                        setData();
                    }

                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseBean<DecoratePriceBean>> call, Throwable t) {
                // Retrofit calls onFailure for transport or conversion errors, as opposed to
                // responses the server did answer.
                Toast.makeText(DecoratePriceViewActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
