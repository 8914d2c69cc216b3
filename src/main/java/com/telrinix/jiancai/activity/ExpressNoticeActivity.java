/*
 * Shows a list of notices, titled from the intent's "type" extra, filled with ten copies of the
 * string "test" shown through NoticeListAdapter. initView picks the title, styles the bar, fills
 * the list, and only then creates the adapter and attaches it to the bound RecyclerView.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.NoticeListAdapter;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressNoticeActivity extends BaseActivity {
    @BindView(R.id.notice_rv)
    RecyclerView noticeRv;
    List<String>list=new ArrayList<>();
    NoticeListAdapter adapter;
    /**
     * Defaults to 1 when the extra is absent. Values other than 1 or 2 leave the title unset by
     * this class.
     */
    int type=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }


    @Override
    protected void initView(View view) {
        type=getIntent().getIntExtra("type",1);
        if(type==1)
        {
            editeTitleAndColor("交易物流消息",R.color.button_onclick_text);

        }else if(type==2)
        {
            editeTitleAndColor("系统消息",R.color.button_onclick_text);
        }

        changeColor(R.color.white,null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
        // The list is filled before the adapter is built, so no change notification is needed.
        for(int i=0;i<10;i++)
        {
            list.add("test");
        }
        adapter=new NoticeListAdapter(list,this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        noticeRv.setLayoutManager(manager);
        noticeRv.setAdapter(adapter);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.express_notice_activity;
    }
}
