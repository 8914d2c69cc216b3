/*
 * Shows the Alipay real name and account from a map passed in the intent. The bind button opens
 * ZhifubaoBindActivity with that map and the bind flag. The activity registers with EventBus in
 * initView and unregisters in onDestroy. Between those calls, an UpdateZhifubaoEven delivered on
 * the main thread replaces the map and redraws the two fields.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.events.UpdateZhifubaoEven;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhifubaoViewActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.bind_btn)
    TextView bindBtn;
    HashMap<String,String> zhifubaoMap;
    /**
     * Defaults to true, and also stays true when the intent carries no "zhifubaoBind" extra.
     */
    boolean zhifubaoBind=true;
    @Override
    protected int getContentViewResId() {
        return R.layout.zhifubao_view_activity;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        changeColor(R.color.white,null);
        editeTitleAndColor("支付宝绑定",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(ZhifubaoViewActivity.this, true, R.color.white);
        editLeft(R.mipmap.back);
        zhifubaoMap= (HashMap<String, String>) getIntent().getSerializableExtra("zhifubaoMap");
        zhifubaoBind=getIntent().getBooleanExtra("zhifubaoBind",true);
        if (zhifubaoMap!=null){
            setData();
        }
        bindBtn.setOnClickListener(this);
    }
    /**
     * Reads the "realName" and "alipayAccount" keys; an empty or missing value leaves that field's
     * current text as it is rather than blanking it. Requires zhifubaoMap to be non-null.
     */
    void setData(){
        String realName=zhifubaoMap.get("realName");
        if (!StringUtils.isEmpty(realName)){
            name.setText(realName);
        }
        String alipayAccount=zhifubaoMap.get("alipayAccount");
        if (!StringUtils.isEmpty(alipayAccount)){
            account.setText(alipayAccount);
        }

    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bind_btn:
                Intent intent=new Intent(ZhifubaoViewActivity.this,ZhifubaoBindActivity.class);
                // With no map the extra is left out, so the next screen gets no "zhifubaoMap" at
                // all; the flag is always forwarded.
                if (zhifubaoMap!=null){
                    intent.putExtra("zhifubaoMap",zhifubaoMap);
                }
                intent.putExtra("zhifubaoBind",zhifubaoBind);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Events with a null map are ignored, so the screen keeps whatever it showed before.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void updateZhifubao(UpdateZhifubaoEven even) {
        if (even!=null) {
            if (even.getMap()!=null){
                zhifubaoMap=even.getMap();
                setData();
            }
        }
    }
}
