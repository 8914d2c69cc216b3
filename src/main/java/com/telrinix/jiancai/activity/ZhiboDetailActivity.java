/*
 * Shows a detail screen under a translucent status bar whose only behavior is closing when the
 * right_back image is tapped, routed through the activity's shared onClick handler.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;

public class ZhiboDetailActivity extends BaseActivity {
    @BindView(R.id.usr_icon)
    ImageView usrIcon;
    @BindView(R.id.mid_text)
    LinearLayout midText;
    @BindView(R.id.like_btn)
    TextView likeBtn;
    @BindView(R.id.right_back)
    ImageView rightBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.zhibo_detail_layout;
    }

    @Override
    protected void initView(View view) {
        setisTranslucentStatus(true);
        // The activity itself is the listener, so this tap arrives in onClick below.
        rightBack.setOnClickListener(this);
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The base handler sees every click before this id check.
        super.onClick(v);
        int id = v.getId();
        // Any other id falls through with no action here.
        if (id==R.id.right_back){
            finish();
        }
    }
}
