/*
 * Shows a help panel of four tiles that each open a feature screen only for a logged-in user, plus
 * a fifth area that hands the tap to a navigation callback. onCreateView inflates the layout,
 * binds the view fields through ButterKnife and attaches every click listener, and onDestroyView
 * releases the binding. Each tile handler reads the login token from SharedPreferencesUtil at the
 * moment of the tap. When StringUtils.isEmpty reports that token empty, the handler starts
 * LoginActivity instead of its target screen.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.BookMarkListActivity;
import com.telrinix.jiancai.activity.DecorateCaculatePriceActivity;
import com.telrinix.jiancai.activity.DecoratePlanActivity;
import com.telrinix.jiancai.activity.FixtureCaculateIndexActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.utils.StringUtils;

public class FixtureHelpFragement extends BaseFragment {

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which nulls the five view
     * fields so they do not keep the destroyed view alive.
     */
    private Unbinder unbinder;

    @BindView(R.id.baojia_layout)
    LinearLayout baojiaLayout;

    @BindView(R.id.jihua_layout)
    LinearLayout jihuaLayout;

    @BindView(R.id.jizhang_layout)
    LinearLayout jizhangLayout;

    @BindView(R.id.jisuan_layout)
    LinearLayout jisuanLayout;


    /**
     * Shared by all four tile handlers and overwritten on each tap, so no handler relies on an
     * earlier read and a login or logout between taps is picked up.
     */
    String token;


    @BindView(R.id.fix_more)
    FrameLayout fixMore;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fixture_help_fragement, container, false);

        // Binding has to happen before the listeners below are attached, since the layout fields
        // stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);

        // A non-empty token opens DecorateCaculatePriceActivity, otherwise LoginActivity; the
        // other three tiles test the same condition with the branches written the other way round.
        baojiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (!StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), DecorateCaculatePriceActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }


            }
        });


        // Same token gate, leading to DecoratePlanActivity.
        jihuaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), DecoratePlanActivity.class);
                    startActivity(intent);
                }


            }
        });


        // Same token gate, leading to BookMarkListActivity.
        jizhangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);

                if (StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), BookMarkListActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Same token gate, leading to FixtureCaculateIndexActivity.
        jisuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), FixtureCaculateIndexActivity.class);
                    startActivity(intent);
                }

            }
        });


        // No token check here; the tap is forwarded to the inherited noClickNavigation callback
        // and dropped while that callback is null.
        fixMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickNavigation!=null){
                    noClickNavigation.onNavigate();
                }
            }
        });

        return view;
    }

    /**
     * Starts LoginActivity with the same intent that the tile handlers build inline when the token
     * is empty.
     */
    void gotoLogin(){
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder throws IllegalStateException on a second unbind, so this must run once for
        // each onCreateView.
        unbinder.unbind();
    }
}
