/*
 * Builds a page whose onCreateView inflates the layout, binds its views and attaches click
 * handlers that start other activities. It also fills the avatar and name from values cached
 * through SharedPreferencesUtil. The numbered order rows share one helper that passes an int type
 * extra. A check on the stored token gates the order entry and the name label. onDestroyView
 * releases the bindings, so no handler may touch the bound fields after that.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.ServerApplyActivity;
import com.telrinix.jiancai.activity.ServerArticalActivity;
import com.telrinix.jiancai.activity.SeverOrderAfterActivitiy;
import com.telrinix.jiancai.activity.YuYueOrderListActivity;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

public class ManageMeFragement extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.daifu_layout)
    LinearLayout daifuLayout;
    @BindView(R.id.daifa_layout)
    LinearLayout daifaLayout;
    @BindView(R.id.daishou_layout)
    LinearLayout daishouLayout;
    @BindView(R.id.daipin_layout)
    LinearLayout daipinLayout;
    @BindView(R.id.tui_layout)
    LinearLayout tuiLayout;
    @BindView(R.id.my_iv)
    ImageView myIv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.zhuagxiu_artical)
    LinearLayout zhuagxiuArtical;
    @BindView(R.id.server_income)
    LinearLayout serverIncome;
    @BindView(R.id.server_kefu)
    LinearLayout serverKefu;
    @BindView(R.id.zxd_layout)
    LinearLayout zxdLayout;
    /**
     * The most recently read token. It is re-read from preferences on each click rather than
     * cached, so a login made elsewhere takes effect on the next tap.
     */
    String token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.manage_me_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty token counts as logged out and sends the user to LoginActivity.
                // Otherwise YuYueOrderListActivity opens without a type extra, unlike the numbered
                // rows below, which go through gotoServerOrder.
                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(getContext(), YuYueOrderListActivity.class);
                    startActivity(intent);
                }
            }
        });
        tuiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens directly, with no token check, unlike the order entry above.
                Intent intent = new Intent(getContext(), SeverOrderAfterActivitiy.class);
                startActivity(intent);
            }
        });

        daifuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //待付款
                gotoServerOrder(1);
            }
        });
        daifaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //待发货
                gotoServerOrder(2);
            }
        });
        // daishouLayout and daipinLayout follow the same pattern with types 3 and 4. The list
        // activity therefore receives 1 through 4 under the key type.
        daishouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoServerOrder(3);
            }
        });
        daipinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoServerOrder(4);
            }
        });
        zhuagxiuArtical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ServerArticalActivity.class);
                // Passes 0 under the same extra key, type, that the order rows use, but to
                // ServerArticalActivity.
                intent.putExtra("type",0);
               startActivity(intent);

            }
        });
        // Passing null makes setData read the cached avatar and nickname instead of a UserBean, so
        // the header is filled from local storage alone.
        setData(null);
        serverIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),ServerApplyActivity.class);
                startActivity(intent);
            }
        });
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name leads to login only when no token is stored. With a token the
                // tap does nothing.
                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (StringUtils.isEmpty(token)) {
                    gotoLogin();
                }
            }
        });
        return view;
    }

    /**
     * Shared by the four numbered rows. The value travels to YuYueOrderListActivity as the int
     * extra type.
     */
    void gotoServerOrder(int type) {
        Intent intent = new Intent(getContext(), YuYueOrderListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Takes its values from user when one is given, and otherwise from the cached MYPHOTO and
     * NICKNAME preferences. In both branches an avatar loads only when its URL is non-null and
     * non-empty; otherwise myIv keeps its current image. A missing nickname makes name show the
     * fixed fallback label instead.
     */
    void setData(UserBean user) {
        if (user == null) {
            String icon = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.MYPHOTO);
            if (icon != null && !icon.equals("")) {
                ImageLoader.getInstance().displayImage(icon, myIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
            }
            String nikeName = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.NICKNAME);
            if (nikeName != null && !nikeName.equals("")) {
                name.setText(nikeName);
            } else {
                name.setText("注册/登录");

            }
        } else {
            String icon = user.getAvatar();
            if (icon != null && !icon.equals("")) {
                ImageLoader.getInstance().displayImage(icon, myIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
            }
            String nikeName = user.getNick();
            if (nikeName != null && !nikeName.equals("")) {
                name.setText(nikeName);
            } else {
                name.setText("注册/登录");

            }
        }
    }

    void gotoLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
