/*
 * Shows the user's cached nickname, sex and birthday and lets the user change them. The nickname
 * is edited in another screen and read again on every onResume. Sex and birthday are picked in
 * dialogs here and sent one at a time by modifyUserInfor. On success the value is written to the
 * cache, shown and posted on EventBus.
 */
package com.telrinix.jiancai.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateUserEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's profile: nickname, sex and birthday as cached at login. The nickname row opens
 * ModifyNickActivity; sex (1 male, 2 female) and birthday (yyyy-MM-dd) are chosen here and sent
 * with modifyUserInfor.
 */
public class SettingUserInforActivity extends BaseActivity {
    /**
     * Index i stands for sex code i + 1. Both the dialog and showSex rely on this order.
     */
    private static final String[] SEXES = {"男", "女"};
    /**
     * These are found in initView rather than bound, so they are null until BaseActivity.onCreate
     * has run.
     */
    TextView nickTv;
    TextView sexTv;
    TextView birthTv;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_setting_user_infor;
    }

    @Override
    protected void initView(View view) {
        // Gives the title bar and spacer a white background. setisTranslucentStatus(false) then
        // hides the spacer and keeps the content below the status bar.
        changeColor(R.color.white, null);
        editeTitleAndColor("个人信息", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        nickTv = findViewById(R.id.user_nick_tv);
        sexTv = findViewById(R.id.user_sex_tv);
        birthTv = findViewById(R.id.user_birth_tv);
        findViewById(R.id.user_nick_layout).setOnClickListener(this);
        findViewById(R.id.user_sex_layout).setOnClickListener(this);
        findViewById(R.id.user_birth_layout).setOnClickListener(this);
        showSex(SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.MYSEX));
        // The birthday is shown exactly as cached, in the yyyy-MM-dd form that this screen stores.
        birthTv.setText(SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.MYBIRTHDAY));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ModifyNickActivity stores the new nickname before it closes.
        nickTv.setText(SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.NICKNAME));
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first so that the title bar's back button still closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_nick_layout:
                startActivity(new Intent(this, ModifyNickActivity.class));
                break;
            case R.id.user_sex_layout:
                new AlertDialog.Builder(this).setItems(SEXES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the chosen index, so picking the second entry sends "2". birth
                        // stays null, so only the sex changes.
                        modifyUserInfor(String.valueOf(which + 1), null);
                    }
                }).show();
                break;
            case R.id.user_birth_layout:
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence the + 1. For example, 5 March 1990
                        // arrives as month 2 and is sent as 1990-03-05.
                        modifyUserInfor(null, String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    void showSex(String sex) {
        // Maps code "1" and code "2" to their labels. Null or any other value shows an empty text.
        sexTv.setText("1".equals(sex) ? SEXES[0] : "2".equals(sex) ? SEXES[1] : "");
    }

    /**
     * Sends either the sex or the birthday; on success it is cached and shown, and the returned
     * user is posted as UpdateUserEven.
     */
    void modifyUserInfor(final String sex, final String birth) {
        // The map holds exactly one key: sex when it is given, birth otherwise. The map goes to
        // getRetrofit, while the call itself gets sex and birth with the other two arguments null.
        Map<String, String> params = new HashMap<>();
        if (sex != null) {
            params.put("sex", sex);
        } else {
            params.put("birth", birth);
        }
        NetUtils.getRetrofit(params).create(PostRequest_Interface.class)
                .modifyUserInfor(sex, null, null, birth)
                .enqueue(new Callback<BaseBean<UserBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                        // When parseData returns null, nothing is cached, shown or posted.
                        BaseBean<UserBean> result = NetUtils.parseData(response, SettingUserInforActivity.this, "修改用户信息");
                        if (result != null) {
                            Toast.makeText(SettingUserInforActivity.this, "修改成功！", Toast.LENGTH_LONG).show();
                            // The same null test on sex picks which value was sent, so only that
                            // value is cached and shown.
                            if (sex != null) {
                                SharedPreferencesUtil.getInstance(SettingUserInforActivity.this).putString(SharedPreferencesUtil.MYSEX, sex);
                                showSex(sex);
                            } else {
                                SharedPreferencesUtil.getInstance(SettingUserInforActivity.this).putString(SharedPreferencesUtil.MYBIRTHDAY, birth);
                                birthTv.setText(birth);
                            }
                            // The user returned by the server is posted after the cache has been
                            // updated.
                            EventBus.getDefault().post(new UpdateUserEven(result.getData()));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                        // The shown values and the cache stay as they were.
                        Toast.makeText(SettingUserInforActivity.this, "修改失败！", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
