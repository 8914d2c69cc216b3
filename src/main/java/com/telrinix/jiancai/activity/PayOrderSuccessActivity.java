/*
 * Shows the result of a payment as either a success or a failure screen, chosen by the boolean
 * intent extra "sucess", and offers navigation onward. initView styles the header from that flag.
 * onCreate binds the views, adds a BottomFragement into payFrameLayout, and wires up the clicks
 * and the scroll listener. When the scroll view reports reaching the bottom, the fragment is asked
 * to refresh. The click handler sends the user to the orders list, to the main page, or back,
 * depending on the button and the flag.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.BottomFragement;
import com.telrinix.jiancai.widget.MyNetScollview;

public class PayOrderSuccessActivity extends BaseActivity implements MyNetScollview.OnScrollToBottomListener {


    @BindView(R.id.pay_back)
    ImageView payBack;
    @BindView(R.id.pay_more)
    TextView payMore;
    @BindView(R.id.pay_status_iv)
    ImageView payStatusIv;
    @BindView(R.id.descride_text)
    TextView descrideText;
    @BindView(R.id.goto_main_page)
    TextView gotoMainPage;
    @BindView(R.id.goto_orders)
    TextView gotoOrders;
    @BindView(R.id.ybtext)
    TextView ybtext;
    @BindView(R.id.topbg)
    LinearLayout topbg;
    @BindView(R.id.payFrameLayout)
    FrameLayout payFrameLayout;
    @BindView(R.id.myNetScollview)
    MyNetScollview myNetScollview;
    BottomFragement bottomPayFragement;
    /**
     * The payment result read from the intent. It defaults to false, so a launch without the extra
     * shows the failure screen.
     */
    boolean sucess = false;
    @Override
    protected int getContentViewResId() {
        return R.layout.pay_order_sucess_layout;
    }


    @Override
    protected void initView(View rootView) {
        sucess = getIntent().getBooleanExtra("sucess", false);
        // Success uses the blue gradient, the success icon and a view-orders label. Failure uses
        // grey, the fail icon and a pay-again label. Both labels go on the same gotoOrders view.
        if (sucess) {
            topbg.setBackgroundResource(R.drawable.gradient_bluebg2);
            descrideText.setText("交易成功");
            payStatusIv.setImageResource(R.mipmap.sucess_icon);
            gotoOrders.setText("查看订单");
        } else {
            topbg.setBackgroundResource(R.color.grey_color);
            descrideText.setText("交易失败");
            payStatusIv.setImageResource(R.mipmap.pay_fail);
            gotoOrders.setText("重新支付");
        }
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields, and the listeners below dereference them,
        // so they must come after this call.
        ButterKnife.bind(this);
        initFragement();
        payBack.setOnClickListener(this);
        gotoOrders.setOnClickListener(this);
        gotoMainPage.setOnClickListener(this);
        myNetScollview.setOnScrollToBottomListener(this);
        payMore.setOnClickListener(this);
    }

    @Override
    public void onScrollBottomListener(boolean isBottom) {
        // Only a true report triggers a refresh; a report of false is ignored.
        if(isBottom){
            bottomPayFragement.refresh();
        }
    }

    void initFragement(){
        bottomPayFragement = new BottomFragement();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.payFrameLayout, bottomPayFragement);
        // The add is put on the back stack, but onBackPressed below finishes the activity
        // directly, so pressing back never just pops this fragment.
        transaction.addToBackStack(null);
        // commit only schedules the transaction, so the fragment is attached later on the main
        // thread.
        transaction.commit();
    }
    @Override
    public void onClick(View view) {
        // The parent handler runs first for every click, then the cases below handle this screen's
        // ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.pay_back:
                // On success, back opens the orders list before closing. On failure, it just
                // closes, returning to the screen below in the task.
                if(sucess){
                    startActivity(new Intent(this,MyOrdersActivity.class));
                }
                finish();
                break;
            case R.id.goto_main_page:
                Intent intent = new Intent(this, MainActivity.class);
                // Passes indexType 0 along to MainActivity before this screen closes.
                intent.putExtra("indexType", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.goto_orders:
                // This branches the same way as pay_back. With sucess true, as after a completed
                // payment, the orders list opens. With false, finishing alone returns to the
                // launching screen, which matches the pay-again label.
                if(sucess){
                    startActivity(new Intent(this, MyOrdersActivity.class));
                }
                finish();
                break;
            case R.id.pay_more:
                // navigationLayout is inherited from BaseActivity, and this class only ever makes
                // it visible.
                navigationLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes straight away instead of taking the default handling, which would first pop the
        // BottomFragement entry from the back stack.
        finish();
    }
}
