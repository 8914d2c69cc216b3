/*
 * Switches between two picture fragments in one frame under a two-tab header, bolding the label of
 * the selected tab. initView shows the part fragment through initFragement and routes clicks on
 * both labels and the back icon to onClick. onClick restyles the labels and calls change, which
 * swaps the fragment in the frame. change keeps one instance per tab and reuses it on later
 * switches.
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
import com.telrinix.jiancai.activity.fragement.AllPictureFragement;
import com.telrinix.jiancai.activity.fragement.PartPictureFragement;
import com.telrinix.jiancai.utils.StatusBarUtil;

public class FixPictureActivity extends BaseActivity {
    @BindView(R.id.part_layout)
    TextView partLayout;
    @BindView(R.id.all_layout)
    TextView allLayout;
    @BindView(R.id.tab_framelayout)
    FrameLayout tabFramelayout;
    PartPictureFragement partPictureFragement;
    AllPictureFragement allPictureFragement;
    @BindView(R.id.ivback_fix)
    ImageView ivbackFix;
    int tranTab = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.fix_picture_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView( View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        partPictureFragement = new PartPictureFragement();
        initFragement();
        partLayout.setOnClickListener(this);
        allLayout.setOnClickListener(this);
        ivbackFix.setOnClickListener(this);
        // The part tab starts bold to match the fragment that initFragement shows.
        partLayout.getPaint().setFakeBoldText(true);
        allLayout.getPaint().setFakeBoldText(false);
        // setFakeBoldText only changes the Paint, so postInvalidate is needed to redraw the
        // labels.
        partLayout.postInvalidate();
        allLayout.postInvalidate();

    }

    @Override
    public void onClick( View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.part_layout:
                partLayout.getPaint().setFakeBoldText(true);
                allLayout.getPaint().setFakeBoldText(false);
                partLayout.postInvalidate();
                allLayout.postInvalidate();
                change(0);
                break;
            case R.id.all_layout:
                partLayout.getPaint().setFakeBoldText(false);
                allLayout.getPaint().setFakeBoldText(true);
                partLayout.postInvalidate();
                allLayout.postInvalidate();
                change(1);
                break;

            // The back icon closes the screen in the same way as the Back key.
            case R.id.ivback_fix:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tab 0 shows the part fragment and tab 1 the all fragment; any other value begins a
     * transaction but commits nothing. Switches use replace without addToBackStack, so they are
     * not recorded on the back stack.
     */
    void change( int tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (tab == 0) {
            // Created on first use and then kept, so switching back reuses the same instance.
            if (partPictureFragement == null) {
                partPictureFragement = new PartPictureFragement();
            }
            transaction.replace(R.id.tab_framelayout, partPictureFragement)
                    .commit();
        } else if (tab == 1) {
            if (allPictureFragement == null) {
                allPictureFragement = new AllPictureFragement();
            }
            transaction.replace(R.id.tab_framelayout, allPictureFragement)
                    .commit();
        }
    }

    /**
     * Shows the initial part fragment in place of any restored one and records it on the back stack.
     */
    void initFragement() {
        partPictureFragement = new PartPictureFragement();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.tab_framelayout, partPictureFragement);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Finishes at once, so Back never pops the back stack entry that initFragement added.
        finish();
    }
}
