/*
 * Shows a scrolling list of notices whose title depends on the "type" intent extra. The list holds
 * ten fixed placeholder strings, not loaded data, and ActivityListAdapter renders them. The view
 * setup in initView sets a white status bar with dark icons and a back icon on the left before the
 * RecyclerView gets its layout manager and adapter.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ActivityListAdapter;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityNoticeActivity extends BaseActivity {
    @BindView(R.id.notice_rv)
    RecyclerView noticeRv;
    List<String> list = new ArrayList<>();
    ActivityListAdapter adapter;
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.express_notice_activity;
    }

    @Override
    protected void initView(View view) {
        // A missing extra defaults to 1, which gives the trade and logistics title; any value
        // other than 1 or 2 leaves the title unchanged.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            editeTitleAndColor("交易物流消息", R.color.button_onclick_text);
        } else if (type == 2) {
            editeTitleAndColor("系统消息", R.color.button_onclick_text);
        }
        changeColor(R.color.white, null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true,
                R.color.white);
        editLeft(R.mipmap.back);
        // Adds ten identical placeholder entries, so the screen always shows exactly ten rows.
        for (int i = 0; i < 10; i++) {
            list.add("test");
        }
        adapter = new ActivityListAdapter(list, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        noticeRv.setLayoutManager(linearLayoutManager);
        noticeRv.setAdapter(adapter);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }
}
