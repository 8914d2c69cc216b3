/*
 * Hosts three flash-sale tabs in one frame layout: a radio group selects the tab, onCheckedChanged
 * maps the checked button to a tab constant and adjusts the status bar, and replaceView shows the
 * matching fragment. Each fragment is created on its first selection and afterwards only hidden
 * and shown, so it keeps its state while another tab is visible. mFragment records the fragment
 * currently shown, which replaceView hides before showing the next one. initView starts on the
 * first tab by checking its button.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.BaseFragment;
import com.telrinix.jiancai.activity.fragement.MiaoshaIndexFragement;
import com.telrinix.jiancai.activity.fragement.MiaoshaWoYuYueFragement;
import com.telrinix.jiancai.activity.fragement.MiaoshaYuYueFragement;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

public class MiaoShaAcitvity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.hdzy_btn)
    RadioButton hdzyBtn;
    @BindView(R.id.yyms_btn)
    RadioButton yymsBtn;
    @BindView(R.id.wdyy_btn)
    RadioButton wdyyBtn;
    @BindView(R.id.radio_gp)
    RadioGroup radioGp;
    @BindView(R.id.shop_frameLayout)
    WindowInsetsFrameLayout shopFrameLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * Keys used only by replaceView's switch; a value outside 0 to 2 matches no case and leaves
     * the previously shown fragment in place.
     */
    public static final int TAB_MIAOSHA_INDEX = 0;
    public static final int TAB_MIAOSHA_YUYUE = 1;
    public static final int TAB_MIAOSHA_WO = 2;
    private FragmentTransaction transaction;
    MiaoshaIndexFragement miaoshaIndexFragement = null;
    MiaoshaYuYueFragement miaoshaYuYueFragement = null;
    MiaoshaWoYuYueFragement miaoshaWoYuYueFragement = null;

    /**
     * Null only before the first tab is selected, which is why replaceView checks it before
     * hiding.
     */
    private BaseFragment mFragment = null;

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        // Clearing first and attaching the listener before setChecked matters: RadioGroup reports
        // only a change of checked id, so if the button were already checked or the listener not
        // yet set, the first tab's fragment would never be added.
        radioGp.clearCheck();
        radioGp.setOnCheckedChangeListener(this);
        hdzyBtn.setChecked(true);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.miaosha_layout;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        switch (viewId) {
            case R.id.hdzy_btn:
                setTranslucentMove(true);
                replaceView(TAB_MIAOSHA_INDEX);
                break;
            case R.id.yyms_btn:
                setTranslucentMove(true);
                replaceView(TAB_MIAOSHA_YUYUE);
                break;
            // This tab turns the translucent setting off and passes white to StatusBarUtil, while
            // the other two tabs turn translucency on.
            case R.id.wdyy_btn:
                setTranslucentMove(false);
                StatusBarUtil.setStatusBarMode(this, true, R.color.white);
                replaceView(TAB_MIAOSHA_WO);
                break;
        }
    }

    /**
     * Example: selecting tab 0 then tab 2 hides the index fragment and adds and shows the wo
     * fragment; returning to 0 hides wo and shows the existing index fragment without adding it
     * again.
     */
    private synchronized void replaceView(int position) {
        transaction = getSupportFragmentManager().beginTransaction();
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        switch (position) {
            case TAB_MIAOSHA_INDEX:
                if (miaoshaIndexFragement == null) {
                    miaoshaIndexFragement = new MiaoshaIndexFragement();
                    transaction.add(R.id.shop_frameLayout, miaoshaIndexFragement);
                }
                mFragment = miaoshaIndexFragement;
                // The callback is set again on every selection, replacing the earlier one;
                // whenever the fragment calls onNavigate, the activity's navigationLayout becomes
                // visible.
                miaoshaIndexFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);//启用。
                    }
                });
                break;
            case TAB_MIAOSHA_YUYUE:
                if (miaoshaYuYueFragement == null) {
                    miaoshaYuYueFragement = new MiaoshaYuYueFragement();
                    transaction.add(R.id.shop_frameLayout, miaoshaYuYueFragement);
                }
                mFragment = miaoshaYuYueFragement;
                miaoshaYuYueFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);//启用。
                    }
                });
                break;
            case TAB_MIAOSHA_WO:
                if (miaoshaWoYuYueFragement == null) {
                    miaoshaWoYuYueFragement = new MiaoshaWoYuYueFragement();
                    transaction.add(R.id.shop_frameLayout, miaoshaWoYuYueFragement);
                }
                mFragment = miaoshaWoYuYueFragement;
                miaoshaWoYuYueFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);//启用。
                    }
                });
                break;
        }
        transaction.show(mFragment);
        // commitAllowingStateLoss lets the switch be committed even after the activity's state has
        // been saved, at the cost that this change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

}
