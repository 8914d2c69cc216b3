/*
 * Hosts three fragments in one container and switches among them with a bottom RadioGroup.
 * Checking a radio button calls onCheckedChanged, which sets the status bar style for that tab and
 * passes a tab constant to replaceView. replaceView creates each fragment the first time its tab
 * is chosen. After that it only hides the current fragment and shows the chosen one, so every
 * fragment's state stays alive, and mFragment records which one is visible. Each fragment gets a
 * callback that makes the inherited navigationLayout visible.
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
import com.telrinix.jiancai.activity.fragement.PintuanIndexFragement;
import com.telrinix.jiancai.activity.fragement.PintuanWoYuYueFragement;
import com.telrinix.jiancai.activity.fragement.PintuanYuYueFragement;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

public class PinTuanAcitvity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * These are tab keys for replaceView, not view ids; onCheckedChanged maps each radio button id
     * to one of them.
     */
    public static final int TAB_PINTUAN_INDEX = 0;
    public static final int TAB_PINTUAN_YUYUE = 1;
    public static final int TAB_PINTUAN_WO = 2;

    @BindView(R.id.shop_frameLayout)
    WindowInsetsFrameLayout shopFrameLayout;
    @BindView(R.id.hdzy_btn)
    RadioButton hdzyBtn;
    @BindView(R.id.yyms_btn)
    RadioButton yymsBtn;
    @BindView(R.id.wdyy_btn)
    RadioButton wdyyBtn;
    @BindView(R.id.radio_gp)
    RadioGroup radioGp;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Holds the transaction being built; a new one is begun on every tab switch.
     */
    private FragmentTransaction transaction;
    /**
     * Each fragment stays null until its tab is first selected, and is reused from then on.
     */
    PintuanIndexFragement pintuanIndexFragement = null;
    PintuanYuYueFragement pintuanYuYueFragement = null;
    PintuanWoYuYueFragement pintuanWoYuYueFragement = null;
    /**
     * The fragment currently shown, or null before the first switch. It is hidden at the start of
     * the next switch.
     */
    private BaseFragment mFragment = null;


    @Override
    protected void initView(View rootView) {
        // Unchecking everything before attaching the listener makes the setChecked(true) below a
        // real change, even if the layout marks hdzyBtn checked. The listener therefore fires and
        // the first tab's fragment is loaded.
        radioGp.clearCheck();
        radioGp.setOnCheckedChangeListener(this);
        hdzyBtn.setChecked(true);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.pintuan_layout;
    }


    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the three known ids are handled; a checkedId of -1 from clearing the group changes
        // nothing.
        switch (checkedId) {
            case R.id.hdzy_btn:
                setTranslucentMove(true);
                replaceView(TAB_PINTUAN_INDEX);
                break;
            case R.id.yyms_btn:
                setTranslucentMove(true);
                replaceView(TAB_PINTUAN_YUYUE);
                break;
            case R.id.wdyy_btn:
                // The third tab turns the translucent mode off and sets the status bar mode with
                // white, unlike the first two tabs.
                setTranslucentMove(false);
                StatusBarUtil.setStatusBarMode(this, true, R.color.white);
                replaceView(TAB_PINTUAN_WO);
                break;
        }
    }


    private synchronized void replaceView(int tab) {
        transaction = this.getSupportFragmentManager().beginTransaction();
        // Hiding before the show keeps only one fragment visible. On the very first switch there
        // is nothing to hide.
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        switch (tab) {
            case TAB_PINTUAN_INDEX:
                // The fragment is added only when it is created, since adding the same instance
                // again throws. Later visits rely on show alone.
                if (pintuanIndexFragement == null) {
                    pintuanIndexFragement = new PintuanIndexFragement();
                    transaction.add(R.id.shop_frameLayout, pintuanIndexFragement);
                }
                mFragment = pintuanIndexFragement;
                // A fresh callback is set on every visit, replacing the one from the earlier
                // visit.
                pintuanIndexFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;

            case TAB_PINTUAN_YUYUE:
                if (pintuanYuYueFragement == null) {
                    pintuanYuYueFragement = new PintuanYuYueFragement();
                    transaction.add(R.id.shop_frameLayout, pintuanYuYueFragement);
                }
                mFragment = pintuanYuYueFragement;
                pintuanYuYueFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case TAB_PINTUAN_WO:
                if (pintuanWoYuYueFragement == null) {
                    pintuanWoYuYueFragement = new PintuanWoYuYueFragement();
                    transaction.add(R.id.shop_frameLayout, pintuanWoYuYueFragement);
                }
                mFragment = pintuanWoYuYueFragement;
                pintuanWoYuYueFragement.setNoClickNavigation(new BaseFragment.NoClickNavigation() {
                    @Override
                    public void onNavigate() {
                        navigationLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
        // For example, going from the first tab to the second for the first time hides the index
        // fragment, then adds and shows the yuyue fragment, all in one transaction.
        transaction.show(mFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state is
        // saved. The cost is that the change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
}
