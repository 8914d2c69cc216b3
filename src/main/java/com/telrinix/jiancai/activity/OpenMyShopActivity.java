/*
 * Gathers a shop name, contact name and phone number from bound text views and submits them as an
 * application to open a shop. Clicking the confirm button checks the three fields in a fixed order
 * and stops at the first empty one with a toast. Only when all three have text does apply build a
 * form map and send it asynchronously through Retrofit. A parsed reply with code 0 opens the
 * success screen, any other parsed reply shows the server message, and a transport failure shows a
 * retry message.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenMyShopActivity extends BaseActivity {

    @BindView(R.id.commit_btn)
    TextView commitBtn;                 //确认开店
    @BindView(R.id.shop_name_text)
    TextView shopNameText;              //店铺名称
    @BindView(R.id.real_name_text)
    TextView realNameText;              //联系人
    @BindView(R.id.contact_phone)
    TextView contactPhone;              //联系电话

    @Override
    protected int getContentViewResId() {
        return R.layout.open_my_shop;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields through the generated binding class, so they stay null
        // until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("开通小店", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shopName = shopNameText.getText().toString();
                String realname = realNameText.getText().toString();
                String phone = contactPhone.getText().toString();
                // The order of checks fixes which prompt appears. With shop name and phone both
                // empty, only the shop name prompt shows, and no request is sent until every field
                // has text.
                if(StringUtils.isEmpty(shopName)){
                    Toast.makeText(OpenMyShopActivity.this,"请输入店铺名称",Toast.LENGTH_LONG).show();
                } else if(StringUtils.isEmpty(realname)){
                    Toast.makeText(OpenMyShopActivity.this,"请输入联系人姓名",Toast.LENGTH_LONG).show();
                } else if(StringUtils.isEmpty(phone)){
                    Toast.makeText(OpenMyShopActivity.this,"请输入联系电话",Toast.LENGTH_LONG).show();
                } else {
                    // The arguments are passed as realName, phone, name to match apply's parameter
                    // order, not the order the fields were read.
                    apply(realname,phone,shopName);
                }
            }
        });
    }

    /**
     * The map keys are the form field names the endpoint receives. The same map goes to both
     * getRetrofit and the request method.
     */
    void apply(String realName,String phone,String name){
        Map<String,String> map = new HashMap<>();
        map.put("realName",realName);
        map.put("phone",phone);
        map.put("name",name);
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).toApplySplitSeller(map)
                .enqueue(new Callback<BaseBean<Object>>() {
                    @Override
                    public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                        // Returns null when the reply cannot be used, and in that case neither
                        // branch below runs, so this screen shows nothing further.
                        BaseBean<Object> base = NetUtils.parseDataAddCode(response,OpenMyShopActivity.this,"");
                        // Only code 0 counts as success. Any other parsed code falls through to
                        // show the server message.
                        if(base != null && base.getCode() == 0){
                            Intent intent = new Intent(OpenMyShopActivity.this,MyShopApplySucessActivity.class);
                            startActivity(intent);
                        } else if(base != null) {
                            Toast.makeText(OpenMyShopActivity.this,base.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                        // Reached when no usable HTTP response arrives, such as a connection
                        // error, rather than for an error code inside a parsed reply.
                        Toast.makeText(OpenMyShopActivity.this,"网络请求失败，请稍后重试",Toast.LENGTH_LONG).show();

                    }
                });
    }
}
