/*
 * Lets the user choose which kind of shop to apply for. Both options open ShopApplyPartOneActivity
 * and differ only in the shopkeeper extra: lingshouShop passes 1 and gongyingShop passes 2.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

/*
* 选择入驻分类
* 零售商  供应商
* **/
public class ShopApplyIndexActivity extends BaseActivity {
    @BindView(R.id.lingshou_shop)
    TextView lingshouShop;
    @BindView(R.id.gongying_shop)
    TextView gongyingShop;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_apply_index_activity;
    }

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
    protected void initView(View v) {
        changeColor(R.color.white,null);
        editeTitleAndColor("商家入驻",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);

        // Both options route through this activity's onClick, which decides by view id.
        lingshouShop.setOnClickListener(this);
        gongyingShop.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first for every tap; ids other than these two are handled only there.
        switch (view.getId()){
            case R.id.lingshou_shop:
                Intent intent = new Intent(this,ShopApplyPartOneActivity.class);
                // The integer extra shopkeeper tells ShopApplyPartOneActivity which option was
                // chosen; 1 here.
                intent.putExtra("shopkeeper",1);
                startActivity(intent);
                break;
            case R.id.gongying_shop:
                Intent intentGongying = new Intent(this,ShopApplyPartOneActivity.class);
                // Same target activity as above, with shopkeeper set to 2.
                intentGongying.putExtra("shopkeeper",2);
                startActivity(intentGongying);
                break;
        }
    }

}
