/*
 * Shows the details of a designer passed in the starting intent and sends an appointment request
 * for that designer. initView reads the serialized "designerDetailBean" extra and, if it is
 * present, setData fills the name, level, description and avatar views. A click on the appointment
 * button first checks for a saved login token and opens LoginActivity if there is none. Otherwise
 * it checks the designer id, the name and the phone, then posts them through makeAppointment. The
 * Retrofit callback shows a toast and closes the screen only when the parsed response code is 0.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DesignerDetailBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 预约服务
 */

public class MakeAppointmentActivity extends BaseActivity {

    @BindView(R.id.desiginer_iv)
    ImageView desiginerIv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.position_name)
    TextView positionName;
    @BindView(R.id.custom_name)
    EditText customName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.make_appointment_btn)
    TextView makeAppointmentBtn;
    /**
     * Null when the intent has no such extra; setData and the click handler both check for that
     * case.
     */
    DesignerDetailBean designerDetailBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.make_appointment_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("预约服务",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        designerDetailBean = (DesignerDetailBean)getIntent().getSerializableExtra("designerDetailBean");
        makeAppointmentBtn.setOnClickListener(this);
        if (designerDetailBean != null){
            setData();
        }
    }

    /**
     * Needs a non-null designerDetailBean. Each view is set only for a non-empty value, so an
     * empty field keeps whatever text the layout gives it.
     */
    void setData(){
        String name = designerDetailBean.getName();
        String description = designerDetailBean.getDescription();
        String avatar = designerDetailBean.getAvatar();
        String shopType2 = designerDetailBean.getShopType2();
        if (!StringUtils.isEmpty(name)) {
            // Written as this.name because the local variable name hides the TextView field.
            this.name.setText(name);
        }
        if (!StringUtils.isEmpty(shopType2)) {
            level.setText(shopType2);
        }

        if (!StringUtils.isEmpty(description)) {
            positionName.setText(description);
        }
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().displayImage(avatar,desiginerIv,
                    DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.make_appointment_btn:{
                //调用预约接口
                String token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                // An empty or missing token counts as logged out, so no checks run and no request
                // is sent.
                if (StringUtils.isEmpty(token)){
                    gotoLogin();
                }else {
                    // The empty default means a missing bean fails the id check below and shows
                    // the designer id error.
                    String pid = "";
                    if (designerDetailBean != null){
                        pid = designerDetailBean.getId();
                    }
                    String customNameT = customName.getText().toString();
                    String phoneT = phone.getText().toString();
                    // The checks run in order and stop at the first empty value, so only one toast
                    // shows; with both name and phone empty, only the name prompt appears.
                    if (StringUtils.isEmpty(pid)){
                        Toast.makeText(this,"设计师Id有误！",Toast.LENGTH_LONG).show();
                    }else if (StringUtils.isEmpty(customNameT)){
                        Toast.makeText(this,"请输入你的称呼！",Toast.LENGTH_LONG).show();
                    }else if (StringUtils.isEmpty(phoneT)){
                        Toast.makeText(this,"请输入你的电话！",Toast.LENGTH_LONG).show();
                    }else {
                        makeAppointment(pid,customNameT,phoneT);
                    }

                }
                break;
            }
        }
    }

    @Override
    void gotoLogin() {
        startActivity(new Intent(this,LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up views in the window's decor view, so it must run after
        // super.onCreate so the layout is in place.
        ButterKnife.bind(this);
    }

    /**
     * Sends four form fields, with orderApp always "0". The same map goes to both getRetrofit and
     * the request. The call is enqueued, so the method returns before any reply arrives.
     */
    void makeAppointment(String pid,String name,String phone){
        Map<String, String> params = new HashMap<>();
        params.put("pid",pid);
        params.put("name",name);
        params.put("phone",phone);
        params.put("orderApp","0");
        NetUtils.getRetrofit(params)
                .create(PostRequest_Interface.class)
                .makeAppointment(params)
                .enqueue(new retrofit2.Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, MakeAppointmentActivity.this, "");
                        // Success needs both a non-null parsed bean and code 0. A null result or
                        // any other code shows the failure toast and keeps the screen open, so the
                        // user can submit again.
                        if (baseBean != null && baseBean.getCode() == 0){
                            Toast.makeText(MakeAppointmentActivity.this,"预约成功！",Toast.LENGTH_LONG).show();
                            finish();
                        }else {
                            Toast.makeText(MakeAppointmentActivity.this,"预约失败！",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        // Runs when no usable response arrives, for example on a network error,
                        // and shows the same failure toast as a rejected request.
                        Toast.makeText(MakeAppointmentActivity.this,"预约失败！",Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }
}
