/*
 * Shows the user's followed items as four tabs, with one fragment at a time in tab_framelayout.
 * initView sets the title and status bar, shows the product fragment and adds a bottom fragment.
 * It then wires the FocusChooseBar so that a tab tap calls change with the position minus one. The
 * starting tab comes from the "tranTab" intent extra, which defaults to 1. Both the back key and
 * set_back finish the activity.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.BottomFragement;
import com.telrinix.jiancai.activity.fragement.FocuseContentFragement;
import com.telrinix.jiancai.activity.fragement.FocuseDesignerFragement;
import com.telrinix.jiancai.activity.fragement.FocuseProductFragement;
import com.telrinix.jiancai.activity.fragement.FocuseShopFragement;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.widget.FocusChooseBar;
import com.telrinix.jiancai.widget.MyNetScollview;

public class MyFocuseActivity extends BaseActivity {


    @BindView(R.id.set_back)
    ImageView setBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.navi_more)
    ImageView naviMore;
    @BindView(R.id.more_layout)
    FrameLayout moreLayout;
    @BindView(R.id.tab_framelayout)
    FrameLayout tabFramelayout;
    @BindView(R.id.my_tabs)
    FocusChooseBar myTabs;
    @BindView(R.id.my_focus_sv)
    MyNetScollview myFocusSv;
    FocuseProductFragement focuseProductFragement;
    FocuseShopFragement focuseShopFragement;
    FocuseDesignerFragement focuseDesignerFragement;
    FocuseContentFragement focuseContentFragement;
    BottomFragement productFragement;
    /**
     * A 1-based tab index read from the intent, while change expects it minus one, so the default
     * 1 selects type 0, the product tab.
     */
    int tranTab = 1;

    @Override
    protected int getContentViewResId() {
        return R.layout.my_focuse_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        titleText.setText("我的关注");
        setBack.setOnClickListener(this);
        // The product fragment is placed before the extra is read, so the container is already
        // filled even if change is later given a type it does not match.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        focuseProductFragement = new FocuseProductFragement();
        transaction.replace(R.id.tab_framelayout, focuseProductFragement).commit();
        initFragement();
        myTabs.setListener(new FocusChooseBar.OnChooseMallListener() {
            @Override
            public void click(int pos) {
                // The bar reports 1-based positions, and subtracting one maps them to change's
                // types 0 to 3.
                change(pos - 1);
            }
        });
        tranTab = getIntent().getIntExtra("tranTab", 1);
        myTabs.setChooseType(tranTab);
        change(tranTab - 1);
        // Both calls target (0,0) so that the page opens at the top after the fragments are
        // swapped in.
        myFocusSv.scrollTo(0, 0);
        myFocusSv.smoothScrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.set_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Replaces the content of tab_framelayout with the fragment for type 0 (product), 1 (shop), 2
     * (designer) or 3 (content), and any other value commits nothing. Each fragment field is
     * filled the first time it is needed and then kept, so going back to a tab reuses the same
     * instance.
     */
    void change(int type) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (type == 0) {
            if (focuseProductFragement == null)
                focuseProductFragement = new FocuseProductFragement();
            transaction.replace(R.id.tab_framelayout, focuseProductFragement).commit();
        } else if (type == 1) {
            if (focuseShopFragement == null)
                focuseShopFragement = new FocuseShopFragement();
            transaction.replace(R.id.tab_framelayout, focuseShopFragement).commit();
        } else if (type == 2) {
            if (focuseDesignerFragement == null)
                focuseDesignerFragement = new FocuseDesignerFragement();
            transaction.replace(R.id.tab_framelayout, focuseDesignerFragement).commit();
        } else if (type == 3) {
            if (focuseContentFragement == null)
                focuseContentFragement = new FocuseContentFragement();
            transaction.replace(R.id.tab_framelayout, focuseContentFragement).commit();
        }
    }

    /**
     * Adds a BottomFragement to fp_bottom_framelayout, which is not one of this activity's bound
     * views, and puts that transaction on the back stack.
     */
    void initFragement() {
        productFragement = new BottomFragement();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fp_bottom_framelayout, productFragement);
        ft.addToBackStack(null);
        ft.commit();
    }

    //重写返回键
    @Override
    public void onBackPressed() {
        // Finishing here means the back-stack entry added in initFragement is never popped one
        // step at a time.
        finish();
    }
}
