/*
 * Screen for changing the user's nickname, sent from one edit box when the title bar's right-hand
 * button is pressed. onRightClickAction passes the text to modifyUserInfor, which enqueues an
 * asynchronous Retrofit request. On success the callback shows a toast, stores the nickname in
 * SharedPreferences, posts an UpdateUserEven on EventBus and closes the screen.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateUserEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyNickActivity extends BaseActivity {
    @BindView(R.id.nick_edite)
    EditText nickEdite;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("修改昵称",R.color.button_onclick_text);
        editRight("完成",null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
    }

    @Override
    protected void onRightClickAction() {
        super.onRightClickAction();
        // The text is sent exactly as typed, with no trimming, so an empty box sends an empty
        // nickname.
        modifyUserInfor(nickEdite.getText().toString());
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_nick_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills nickEdite from the window's view tree; the field stays null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }


    /**
     * 修改用户信息
     */
    void modifyUserInfor(String nick){
        Map<String, String> params = new HashMap<>();
        // params carries only the nick entry and goes to NetUtils.getRetrofit. The nick also goes
        // to the request call directly, with its other three arguments left null.
        params.put("nick",nick );

        NetUtils.getRetrofit(params)
                .create(PostRequest_Interface.class)
                .modifyUserInfor(null,nick
                        ,null,
                        null)
                .enqueue(new Callback<BaseBean<UserBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                        BaseBean<UserBean> baseBean= NetUtils.parseData(response,ModifyNickActivity.this,"修改用户信息");
                        // A non-null result from NetUtils.parseData is the only success signal. On
                        // a null result nothing is shown here and the screen stays open.
                        if(baseBean!=null){
                            Toast.makeText(ModifyNickActivity.this,"修改成功！",Toast.LENGTH_LONG).show();
                            // The locally stored name is the submitted text, while the event below
                            // carries the user object the server returned.
                            SharedPreferencesUtil.getInstance(ModifyNickActivity.this).putString(SharedPreferencesUtil.NICKNAME,nick);
                            UpdateUserEven updateUserEven=new UpdateUserEven(baseBean.getData());
                            EventBus.getDefault().post(updateUserEven);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                        Toast.makeText(ModifyNickActivity.this,"修改失败！",Toast.LENGTH_LONG).show();
                    }
                });

    }

}
