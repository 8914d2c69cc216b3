/*
 * Runs an account-security screen whose rows depend on a real-name status flag. status starts from
 * the cached ISREALNAME preference, is drawn at once, and is then refreshed by getRealNameInfo,
 * which rewrites the preference and repaints the badge through renzheng(). getZhifubaoInfo fills
 * zhifubaoBind and zhifubaoMap, which decide where the zhifubao row leads. While status is 0, most
 * rows only show the verification prompt from setDialog. The activity registers with EventBus in
 * initView and unregisters in onDestroy, and the two subscribers re-run the matching fetch.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.RealNameInfoBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateRenzhengEven;
import com.telrinix.jiancai.events.UpdateZhifubaoEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账户安全
 */
public class SettingAccountSaveActivity extends BaseActivity {
    @BindView(R.id.modify_layout)
    RelativeLayout modifyLayout;
    /**
     * Only two values are ever assigned: 0 (not verified) and 1 (verified).
     */
    int status = 0;
    @BindView(R.id.renzheng_status)
    TextView renzhengStatus;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.renzheng_layout)
    RelativeLayout renzhengLayout;
    @BindView(R.id.modify_phone_layout)
    RelativeLayout modifyPhoneLayout;
    @BindView(R.id.weixin_bind_layout)
    RelativeLayout weixinBindLayout;
    @BindView(R.id.zhifubao_bind_layout)
    RelativeLayout zhifubaoBindLayout;
    @BindView(R.id.zhifubao_bind_text)
    TextView zhifubaoBindText;
    @BindView(R.id.id_login_rl)
    RelativeLayout idLoginRl;
    /**
     * Stays false until getZhifubaoInfo gets a reply with code 0, so taps made before that reply
     * take the "not bound" path.
     */
    boolean zhifubaoBind = false;
    /**
     * Null until a reply with code 0 arrives; the data in that reply may itself be null.
     */
    HashMap<String, String> zhifubaoMap;

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_account_save_layout;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // Registration must happen before the update events are posted, or the subscribers below
        // would miss them.
        EventBus.getDefault().register(this);
        changeColor(R.color.white, null);
        editeTitleAndColor("账户安全", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // Only the exact string "1" counts as verified; null, empty, "0" or any other value leaves
        // status at 0.
        String isRealName = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.ISREALNAME);
        if (!StringUtils.isEmpty(isRealName)) {
            if (isRealName.equals("1")) {
                status = 1;
            }
        }
        // Paints the cached state straight away, so the badge is correct before the network reply;
        // for example, a cached "1" gives the blue "已认证" badge.
        if (status == 0) {
            renzhengStatus.setTextColor(getResources().getColor(R.color.button_onclick));
            renzhengStatus.setBackgroundResource(R.drawable.buttonredround_renzheng);
            renzhengStatus.setText("未认证");
        } else if (status == 1) {
            renzhengStatus.setTextColor(getResources().getColor(R.color.blue_text));
            renzhengStatus.setBackgroundResource(R.drawable.buttonblueround_renzheng);
            renzhengStatus.setText("已认证");
        }
        // Both fetches are asynchronous; until they answer, the cached status and the zhifubao
        // defaults decide what taps do.
        getRealNameInfo();

        getZhifubaoInfo();

        renzhengLayout.setOnClickListener(this);
        modifyLayout.setOnClickListener(this);
        modifyPhoneLayout.setOnClickListener(this);
        weixinBindLayout.setOnClickListener(this);
        zhifubaoBindLayout.setOnClickListener(this);
        idLoginRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.modify_layout:
                // Every branch except renzheng_layout checks status first, so an unverified user
                // gets the prompt dialog instead of the target screen.
                if (status == 0) {
                    setDialog();
                } else {
                    Intent intent = new Intent(SettingAccountSaveActivity.this, FogetPassWordActivity.class);
                    String phone = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.PHONE);
                    // The "mobile" extra is added only when a phone number is cached; otherwise
                    // FogetPassWordActivity starts without it.
                    if (!StringUtils.isEmpty(phone)) {
                        intent.putExtra("mobile", phone);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.renzheng_layout:
                // An unverified tap goes straight to the first verification step, without the
                // prompt dialog.
                if (status == 0) {
                    startActivity(new Intent(SettingAccountSaveActivity.this, RenZhengPartOneActivity.class));
                } else if (status == 1) {
                    Intent intent = new Intent(SettingAccountSaveActivity.this, RenZhengResultActivity.class);
                    // realNameInfoBean stays null until getRealNameInfo succeeds, so when status
                    // is 1 from the cache alone, this extra is null.
                    intent.putExtra("realNameInfoBean", realNameInfoBean);
                    startActivity(intent);
                }
                break;
            case R.id.modify_phone_layout:
                if (status == 0) {
                    setDialog();
                } else {
                    startActivity(new Intent(SettingAccountSaveActivity.this, ModifyPhoneOneActivity.class));
                }
                break;
            case R.id.weixin_bind_layout:
                if (status == 0) {
                    setDialog();
                } else {
                    startActivity(new Intent(SettingAccountSaveActivity.this, WeixinBindActivity.class));
                }
                break;
            case R.id.zhifubao_bind_layout:
                if (status == 0) {
                    setDialog();
                } else {
                    if (!zhifubaoBind) {
                        //已绑定   跳转已绑定界面   zhifubaoViewActivity
                        //未绑定   跳转去绑定界面   zhifubaoBindActivity
                        Intent intent = new Intent(SettingAccountSaveActivity.this, ZhifubaoBindActivity.class);
                        if (zhifubaoMap != null) {
                            intent.putExtra("zhifubaoMap", zhifubaoMap);
                        }
                        intent.putExtra("zhifubaoBind", zhifubaoBind);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SettingAccountSaveActivity.this, ZhifubaoViewActivity.class);
                        if (zhifubaoMap != null) {
                            intent.putExtra("zhifubaoMap", zhifubaoMap);
                        }
                        intent.putExtra("zhifubaoBind", zhifubaoBind);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.id_login_rl:
                if (status == 0) {
                    setDialog();
                } else {
                    // Even when verified, this row only shows a toast.
                    toastMsg();
                }
                break;
        }
    }

    void toastMsg() {
        Toast.makeText(SettingAccountSaveActivity.this, "功能优化中，暂未开放!", Toast.LENGTH_LONG).show();
    }


    /**
     * Repaints the badge from status; it is called after each real-name reply.
     */
    void renzheng() {
        if (status == 0) {
            renzhengStatus.setTextColor(getResources().getColor(R.color.button_onclick));
            renzhengStatus.setBackgroundResource(R.drawable.buttonredround_renzheng);
            renzhengStatus.setText("未认证");
        } else if (status == 1) {
            renzhengStatus.setTextColor(getResources().getColor(R.color.blue_text));
            renzhengStatus.setBackgroundResource(R.drawable.buttonblueround_renzheng);
            renzhengStatus.setText("已认证");
        }
    }

    /**
     * The server reply is the source of truth: it overwrites status and the cached preference,
     * which the next launch reads in initView.
     */
    void getRealNameInfo() {
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getRealNameInfo()
                .enqueue(new Callback<BaseBean<RealNameInfoBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<RealNameInfoBean>> call, Response<BaseBean<RealNameInfoBean>> response) {
                        BaseBean<RealNameInfoBean> bean = NetUtils.parseDataAddCode(response, SettingAccountSaveActivity.this, "身份认证信息");
                        // Any non-null reply with code 0 counts as verified, even when its data is
                        // null; a null reply or any other code sets status to 0 and caches "0".
                        if (bean != null && bean.getCode() == 0) {
                            realNameInfoBean = bean.getData();
                            status = 1;
                            SharedPreferencesUtil.getInstance(SettingAccountSaveActivity.this).putString(SharedPreferencesUtil.ISREALNAME, "1");
                        } else {
                            status = 0;
                            SharedPreferencesUtil.getInstance(SettingAccountSaveActivity.this).putString(SharedPreferencesUtil.ISREALNAME, "0");
                        }
                        renzheng();

                    }

                    // A failed call leaves status, the preference and the badge as they were.
                    @Override
                    public void onFailure(Call<BaseBean<RealNameInfoBean>> call, Throwable t) {

                    }
                });
    }


    void getZhifubaoInfo() {
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getBindZhifubaoInfo()
                .enqueue(new Callback<BaseBean<HashMap<String, String>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<HashMap<String, String>>> call, Response<BaseBean<HashMap<String, String>>> response) {
                        BaseBean<HashMap<String, String>> bean = NetUtils.parseDataAddCode(response, SettingAccountSaveActivity.this, "");
                        // Code 0 means bound; any other result, including a null reply, marks it
                        // unbound, and the label text changes to match.
                        if (bean != null && bean.getCode() == 0) {
                            zhifubaoMap = bean.getData();

                            zhifubaoBindText.setText("已绑定 >");
                            zhifubaoBind = true;
                        } else {

                            zhifubaoBindText.setText("未绑定 >");
                            zhifubaoBind = false;
                        }

                    }

                    // On failure, zhifubaoBind and the label keep their previous values.
                    @Override
                    public void onFailure(Call<BaseBean<HashMap<String, String>>> call, Throwable t) {

                    }
                });
    }

    /**
     * Builds a new dialog on each call, so repeated taps can stack several dialogs.
     */
    void setDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.realname_dialog, null);
        TextView cancleBtn = inflate.findViewById(R.id.cancle_btn);
        TextView sureBtn = inflate.findViewById(R.id.sure_btn);
        final Dialog dialog = new Dialog(SettingAccountSaveActivity.this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The size is changed after setContentView and then written back with setAttributes, so
        // the dialog wraps its content instead of using the theme's size.
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;      //宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;                     //高度
        dialogWindow.setAttributes(params);     //设置生效
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens the same first verification step as an unverified tap on the
                // renzheng row, then closes the dialog.
                Intent intent = new Intent(SettingAccountSaveActivity.this, RenZhengPartOneActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Clears the ImageLoader memory cache, which the whole app shares, not just this screen.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
        // Matches the register call in initView, so events are no longer delivered to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through SettingAccountSaveActivity_ViewBinding, which looks
        // each view up under the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * MAIN mode means delivery on the UI thread; the event's contents are not read, because the
     * state is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRenzheng(UpdateRenzhengEven event) {
        //当有UpdateRenzhengEven事件时会接收到消息
        getRealNameInfo();
    }

    /**
     * Same pattern for the zhifubao state: the binding is re-queried and the label repainted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateZhifubao(UpdateZhifubaoEven event) {
        //当有UpdateZhifubaoEven事件时会接收到消息
        getZhifubaoInfo();
    }
/**
 * Passed to an Intent with putExtra, so RealNameInfoBean must be Serializable or Parcelable for
 * this class to compile.
 */
RealNameInfoBean realNameInfoBean;
}
