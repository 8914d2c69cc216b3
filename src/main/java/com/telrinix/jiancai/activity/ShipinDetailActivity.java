/*
 * Shows a video detail screen without a title bar and with a translucent status bar. initView
 * wires only rightBack, and tapping it finishes the activity through onClick.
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

/**
 * 视频详情
 * **/
public class ShipinDetailActivity extends BaseActivity {
    @BindView(R.id.usr_icon)
    ImageView usrIcon;
    @BindView(R.id.mid_text)
    LinearLayout midText;
    @BindView(R.id.like_btn)
    TextView likeBtn;
    @BindView(R.id.right_back)
    ImageView rightBack;

    @Override
    protected int getContentViewResId() {
        return R.layout.shipin_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedTitle() {
        // Returning false asks BaseActivity to show no title bar on this screen.
        return false;
    }

    @Override
    protected void initView(View v) {
        // The content is laid out under a translucent status bar, since there is no title bar.
        setisTranslucentStatus(true);
        rightBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first for every tap; only right_back is handled here.
        switch (view.getId()){
            case R.id.right_back:
                finish();
                break;
        }
    }
}
