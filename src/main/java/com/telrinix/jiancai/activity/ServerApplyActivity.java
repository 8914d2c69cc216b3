/*
 * Shows three mutually exclusive applicant-type options and forwards the chosen one to
 * ServerApplyTwoActivity. Tapping an option row updates the shared `type` field and restyles all
 * three rows through chooseTextView, so exactly one row appears highlighted. The confirm button
 * sends `type` as the "type" extra. initView registers the activity as click listener for all four
 * views and highlights the person row to match the default type of 1.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

public class ServerApplyActivity extends BaseActivity {

    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.person_text)
    TextView personText;
    @BindView(R.id.person_layout)
    RelativeLayout personLayout;
    @BindView(R.id.individual_business_name)
    TextView individualBusinessName;
    @BindView(R.id.individual_business_text)
    TextView individualBusinessText;
    @BindView(R.id.individual_business_layout)
    RelativeLayout individualBusinessLayout;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_text)
    TextView companyText;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    // 1 = person, 2 = individual business, 3 = company
    int type =1;

    @Override
    protected int getContentViewResId() {
        return R.layout.server_apply_activity;
    }

    @Override
    protected void initView(View view) {
        // Sets up the title bar through base-class helpers: white background, the title in
        // button_onclick_text colour, a back icon on the left, and a non-translucent white status
        // bar set via StatusBarUtil.
        changeColor(R.color.white,null);
        editeTitleAndColor("服务入驻",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        personLayout.setOnClickListener(this);
        individualBusinessLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // Only the person row is restyled here; the other two keep their layout-defined look until
        // a click restyles them, which keeps the first highlight in step with type's default of 1.
        chooseTextView(true,personLayout,personName,personText);
    }

    @Override
    public void onClick(View view) {
        // The base class runs its own click handling first, so clicks on views it owns still work.
        super.onClick(view);
        // Each option case restyles all three rows, not just the tapped one, so the previous
        // highlight is cleared whichever row had it. Ids with no case are ignored.
        switch (view.getId()){
            case R.id.person_layout:
                type =1;
                chooseTextView(true,personLayout,personName,personText);
                chooseTextView(false,individualBusinessLayout,individualBusinessName,individualBusinessText);
                chooseTextView(false,companyLayout,companyName,companyText);
                break;
            case R.id.individual_business_layout:
                type =2;
                chooseTextView(false,personLayout,personName,personText);
                chooseTextView(true,individualBusinessLayout,individualBusinessName,individualBusinessText);
                chooseTextView(false,companyLayout,companyName,companyText);
                break;
            case R.id.company_layout:
                type =3;
                chooseTextView(false,personLayout,personName,personText);
                chooseTextView(false,individualBusinessLayout,individualBusinessName,individualBusinessText);
                chooseTextView(true,companyLayout,companyName,companyText);
                break;
            case R.id.sure_btn:
                // Example: after tapping the company row, type is 3 and the next screen receives
                // "type" = 3; with no option tapped it receives 1.
                Intent intent = new Intent(this, ServerApplyTwoActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Styles one option row: a chosen row gets a button_onclick_color background with white text,
     * any other row a grey_color3 background with button_onclick_text text. Both labels in a row
     * always share one colour.
     */
    void chooseTextView(boolean isChoose, RelativeLayout relativeLayout,TextView name,TextView text){
        if(isChoose){
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.button_onclick_color));
            name.setTextColor(getResources().getColor(R.color.white));
            text.setTextColor(getResources().getColor(R.color.white));
        }else{
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.grey_color3));
            name.setTextColor(getResources().getColor(R.color.button_onclick_text));
            text.setTextColor(getResources().getColor(R.color.button_onclick_text));
        }
    }

}
