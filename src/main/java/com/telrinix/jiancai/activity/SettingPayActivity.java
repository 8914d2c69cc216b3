/*
 * Payment settings menu with four rows, each gated on real-name verification status read from
 * SharedPreferences in initView. When unverified, any row opens a dialog offering to start
 * verification. When verified, the password row re-reads the SET_PAY_PASSWORD flag and opens
 * either the set-password or the modify-password screen. The other three rows only show a "not yet
 * available" toast.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

/**
 * description :   设置支付
 */
public class SettingPayActivity extends BaseActivity{
    @BindView(R.id.pay_password_layout)
    RelativeLayout payPasswordLayout;//支付密码
    @BindView(R.id.zhiwen_rl)
    RelativeLayout zhiwenRl;//指纹支付
    @BindView(R.id.xiaoe_rl)
    RelativeLayout xiaoeRl;//小额免密
    @BindView(R.id.yinhanka_rl)
    RelativeLayout yinhankaRl;//银行卡管理
    /**
     * True when the SET_PAY_PASSWORD preference equals "1"; the password row recomputes it on
     * every click.
     */
    boolean isModify=false;
    /**
     * 1 means verified and 0 means not. It is computed only in initView, so onClick uses the value
     * from when the screen was set up.
     */
    int status=1;

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_pay_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("支付设置",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
        payPasswordLayout.setOnClickListener(this);

        //实名认证的状态----1.通过
        String realname = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.ISREALNAME);
        // Only the exact string "1" counts as verified. A missing value, an empty value or "0"
        // gives status 0, and every row then opens the dialog.
        if(!StringUtils.isEmpty(realname) && realname.equals("1")){
            status = 1;
        }else{
            status = 0;
        }
        // Initial read; the password row reads the flag again when clicked.
        String isModifyStr = SharedPreferencesUtil.getInstance(SettingPayActivity.this).getString(SharedPreferencesUtil.SET_PAY_PASSWORD);
        if(!StringUtils.isEmpty(isModifyStr) && isModifyStr.equals("1")){
            isModify = true;
        }else {
            isModify = false;
        }

        zhiwenRl.setOnClickListener(this);
        xiaoeRl.setOnClickListener(this);
        yinhankaRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.pay_password_layout:
                if(status == 0){
                    setDialog();
                }else{
                    // Read again because a password may have been set on another screen since
                    // initView ran. Then "1" opens the modify flow and anything else opens the set
                    // flow.
                    String isModifyStr = SharedPreferencesUtil.getInstance(SettingPayActivity.this).getString(SharedPreferencesUtil.SET_PAY_PASSWORD);
                    if(!StringUtils.isEmpty(isModifyStr) && isModifyStr.equals("1")){
                        isModify = true;
                    }else {
                        isModify = false;
                    }
                    if(!isModify){//设置支付密码
                        Intent intent=new Intent(this,SettingPayPasswordActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(this,ModifyPayPasswordIndexActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.zhiwen_rl:
                if(status == 0){
                    setDialog();
                }else{
                    toastMsg();
                }
                break;
            case R.id.xiaoe_rl:
                if(status == 0){
                    setDialog();
                }else{
                    toastMsg();
                }
                break;
            case R.id.yinhanka_rl:
                if(status == 0){
                    setDialog();
                }else{
                    toastMsg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the fingerprint, small-amount and bank-card rows once verification has passed.
     */
    void toastMsg(){
        Toast.makeText(this, "功能优化中，暂未开放!", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new dialog on each call from realname_dialog: cancel just closes it, and confirm
     * opens RenZhengPartOneActivity, then closes it.
     */
    void setDialog(){
        View view = getLayoutInflater().inflate(R.layout.realname_dialog,null);
        TextView cancle = view.findViewById(R.id.cancle_btn);
        TextView sure = view.findViewById(R.id.sure_btn);
        final Dialog dialog=new Dialog(this);
        dialog.setContentView(view);
        //添加dialog属性
        Window window = dialog.getWindow();
        // Window size is set after setContentView so that the dialog wraps its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SettingPayActivity.this,RenZhengPartOneActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through the generated SettingPayActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
