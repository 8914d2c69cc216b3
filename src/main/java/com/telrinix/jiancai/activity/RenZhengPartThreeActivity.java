/*
 * Shows the failed outcome of real-name verification: a fail icon, a fixed status line, and the
 * reason passed in the "errorMsg" extra. Its button starts RenZhengPartOneActivity for a new
 * submission. The title bar's left button and the back key both open SettingAccountSaveActivity
 * instead of returning to the previous screen.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

/**
 * 实名认证失败结果页面
 */

public class RenZhengPartThreeActivity extends BaseActivity {

    @BindView(R.id.status_pic)
    ImageView statusPic;
    @BindView(R.id.state_text)
    TextView stateText;
    @BindView(R.id.fail_reason_text)
    TextView failReasonText;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;


    int status = 2;
    String errorMsg = "";

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("实名认证", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        errorMsg = getIntent().getStringExtra("errorMsg");

        statusPic.setImageResource(R.mipmap.apply_fail);
        failReasonText.setVisibility(View.VISIBLE);

        // The reason line is always made visible, but its text is set only when errorMsg is not
        // empty; otherwise it keeps the text from the layout.
        if (!StringUtils.isEmpty(errorMsg)) {
            failReasonText.setText("失败原因" + errorMsg);
        }
        stateText.setText("实名认证失败");

        confirmBtn.setText("重新提交");
        confirmBtn.setOnClickListener(this);
    }

    @Override
    protected void onLeftClickAction() {
        // This activity is not finished here, so it stays on the back stack under
        // SettingAccountSaveActivity.
        startActivity(new Intent(this, SettingAccountSaveActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(this, SettingAccountSaveActivity.class));
                return true;
            case KeyEvent.KEYCODE_HOME:
                break;
        }
        // Only the back key is consumed here; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.renzheng_part_three_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirm_btn:
                // Opens step one again without finishing this page, so the page remains below it
                // on the stack.
                startActivity(new Intent(this, RenZhengPartOneActivity.class));
                break;
        }
    }
}
