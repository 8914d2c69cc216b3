/*
 * Shows the member's benefits page: it labels counts with a name read from shared preferences,
 * fills two grids from one Retrofit request, and opens a detail screen for tapped items that are
 * lit. initView wires each adapter to its list field before getData runs, so the response callback
 * only needs to refill those same lists and notify the adapters. The callback then passes the bean
 * and the two list sizes to setData, which rewrites the three count labels. Clicks on the bound
 * layouts are routed to onClick, which itself handles only the back button.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.BenefitAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MyBenefitBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberMyBenefitsActivity extends BaseActivity {
    @BindView(R.id.gold_layout)
    LinearLayout goldLayout;

    @BindView(R.id.yangqi_gv)
    MyGridView yangqiGv;
    @BindView(R.id.super_gv)
    MyGridView superGv;

    /**
     * Label prefix read once in initView; every count label is built as this name followed by
     * fixed text.
     */
    String yangqiName;
    @BindView(R.id.yqi_name3)
    TextView yqiName3;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.member_index_layout)
    LinearLayout memberIndexLayout;
    @BindView(R.id.super_layout)
    LinearLayout superLayout;
    @BindView(R.id.market_name_tv1)
    TextView marketNameTv1;

    @BindView(R.id.gold_center_layout)
    LinearLayout goldCenterLayout;
    @BindView(R.id.market_name_tv2)
    TextView marketNameTv2;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.dianliang)
    TextView dianliang;
    @BindView(R.id.super_name)
    TextView superName;

    BenefitAdapter yangqiAdapter;
    BenefitAdapter superAdapter;

    /**
     * Each list is handed to its BenefitAdapter in initView and afterwards only cleared and
     * refilled, never reassigned, so the adapter keeps seeing the same instance; each row is a map
     * read by the keys isLightUp and equityId.
     */
    List<Map<String,String>>yanqi_benefit_list=new ArrayList<>();
    List<Map<String,String>>super_benefit_list=new ArrayList<>();

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        // If the stored value is null, string concatenation puts the text null in front of each
        // label below.
        yangqiName = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.YANG_QI_ZHI);
        changeColor(R.color.white, null);
        editeTitleAndColor("我的权益", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // Placeholder shown until the response arrives; setData replaces it with the same prefix,
        // real counts and no parentheses.
        yqiName3.setText(yangqiName+"权益（0/0）");

        superLayout.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        memberIndexLayout.setOnClickListener(this);

        // The adapters hold the list objects themselves, so they must exist before getData can
        // call notifyDataSetChanged on them.
        yangqiAdapter=new BenefitAdapter(yanqi_benefit_list,this);
        yangqiGv.setAdapter(yangqiAdapter);

        superAdapter=new BenefitAdapter(super_benefit_list,this);
        superGv.setAdapter(superAdapter);

        getData();

        yangqiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Only rows whose isLightUp value is exactly the string 1 open the detail screen; a
              // missing key or any other value makes the tap do nothing.
              String isLight=  yanqi_benefit_list.get(position).get("isLightUp");
              if(isLight!=null&&isLight.equals("1")){
                  Intent intent=new Intent(MemberMyBenefitsActivity.this,SuperBenefitDetailActivity.class);
                  // Both grids send type 0, so the two kinds of item differ only by the equityId
                  // taken from the tapped row.
                  intent.putExtra("type","0");
                  intent.putExtra("equityId",yanqi_benefit_list.get(position).get("equityId"));
                  startActivity(intent);
              }
            }
        });

        superGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String isLight=  super_benefit_list.get(position).get("isLightUp");
                if(isLight!=null&&isLight.equals("1")){
                    Intent intent=new Intent(MemberMyBenefitsActivity.this,SuperBenefitDetailActivity.class);
                    intent.putExtra("type","0");
                    intent.putExtra("equityId",super_benefit_list.get(position).get("equityId"));
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.member_my_benefits_layout;
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views first; only set_back is matched here, so taps on
        // the four layouts registered in initView reach only super.onClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.set_back:
                finish();
                break;
        }
    }

    void getData(){
        // Retrofit delivers these callbacks on the Android main thread, which is why the adapters
        // and text views are touched directly inside them.
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getMyBenefits().enqueue(new Callback<BaseBean<MyBenefitBean>>() {
            @Override
            public void onResponse(Call<BaseBean<MyBenefitBean>> call, Response<BaseBean<MyBenefitBean>> response) {
                // A null result from parseData, or a response with no data, leaves the grids and
                // labels as they were.
                BaseBean<MyBenefitBean> baseBean = NetUtils.parseData(response, MemberMyBenefitsActivity.this, "");
                if(baseBean!=null){
                    if(baseBean.getData()!=null){
                       MyBenefitBean myBenefitBean= baseBean.getData();
                       int yqv_total=0;
                       int super_total=0;

                       // A null or empty group skips this block: its total stays 0 and its list
                       // keeps whatever it held before.
                       if(myBenefitBean.getYqvEquity()!=null&&myBenefitBean.getYqvEquity().size()>0){
                           yqv_total=  myBenefitBean.getYqvEquity().size();
                           yanqi_benefit_list.clear();
                           yanqi_benefit_list.addAll(myBenefitBean.getYqvEquity());
                           yangqiAdapter.notifyDataSetChanged();
                       }

                       if(myBenefitBean.getSuperEquity()!=null&&myBenefitBean.getSuperEquity().size()>0){
                           super_total=  myBenefitBean.getSuperEquity().size();
                           super_benefit_list.clear();
                           super_benefit_list.addAll(myBenefitBean.getSuperEquity());
                           superAdapter.notifyDataSetChanged();
                       }

                       // Called even when both groups were empty, in which case the two group
                       // labels show totals of 0.
                       setData(myBenefitBean,yqv_total,super_total);

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<MyBenefitBean>> call, Throwable t) {
                Toast.makeText(MemberMyBenefitsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lit counts come from server fields, while the two totals are the list sizes measured in
     * getData. Example: 2 lit out of 5 yqv items gives the prefix followed by 权益2/5.
     */
    void setData(MyBenefitBean myBenefitBean,int yqv_total,int super_total){

        int yqv_light_up=  myBenefitBean.getYqvEquityLightUpNum();
        int super_light_up=  myBenefitBean.getSuperEquityLightUpNum();
        int total_light_up=  myBenefitBean.getTotalLightUpNum();
        int total_not_light_up=  myBenefitBean.getTotalNotLightUpNum();

        // Unlike the two group labels, the overall label puts the server's not-lit count after the
        // slash, so 3 lit and 4 not lit reads 已点亮权益3/4.
        dianliang.setText("已点亮权益"+total_light_up+"/"+total_not_light_up);
        superName.setText("SUPER权益"+super_light_up+"/"+super_total);
        yqiName3.setText(yangqiName+"权益"+yqv_light_up+"/"+yqv_total);
    }

}
