/*
 * Displays a submitted invoice qualification and lets the user go on to edit it. initView reads
 * the InvoiceBean passed under "invoiceBean", and setData fills each text view that has a
 * non-empty value. setData also maps the bean's state to a status line and to the label and
 * visibility of the confirm button. Tapping confirm hands the same bean on to
 * SettingCoupsActivity.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.InvoiceBean;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

/**
 * @name 查看发票资质
 * @package com.telrinix.jiancai.activity
 */
public class ViewCoupsActivity extends BaseActivity {


    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.creditCode)
    TextView creditCode;
    @BindView(R.id.registerAddress)
    TextView registerAddress;
    @BindView(R.id.registerMobile)
    TextView registerMobile;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * This is set once in initView from the Intent. setData reads it without a null check, so the
     * extra must be present.
     */
    InvoiceBean invoiceBean;
    @BindView(R.id.status)
    TextView status;

    @Override
    protected void initView(View base) {
        changeColor(R.color.white, null);
        editeTitleAndColor("增票资质", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("invoiceBean");
        setData();
        confirm.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Each field is written only when its value is non-empty; otherwise the view keeps whatever
     * text the layout gives it.
     */
    void setData() {
        String companyStr = invoiceBean.getCompany();
        if (!StringUtils.isEmpty(companyStr)) company.setText(companyStr);
        String creditCodeStr = invoiceBean.getCreditCode();
        if (!StringUtils.isEmpty(creditCodeStr)) creditCode.setText(creditCodeStr);
        String registerAddressStr = invoiceBean.getRegisterAddress();
        if (!StringUtils.isEmpty(registerAddressStr)) registerAddress.setText(registerAddressStr);
        if (!StringUtils.isEmpty(invoiceBean.getRegisterMobile()))
            registerMobile.setText(invoiceBean.getRegisterMobile());
        if (!StringUtils.isEmpty(invoiceBean.getBankName()))
            bankName.setText(invoiceBean.getBankName());
        if (!StringUtils.isEmpty(invoiceBean.getBankAccount()))
            bankAccount.setText(invoiceBean.getBankAccount());

        // State 2 hides the button but keeps its space (INVISIBLE). State 0 shows it as an edit
        // action, and state 1 shows it as a reapply action. Any other state changes neither the
        // status text nor the button.
        if (invoiceBean.getState() == 2) {
            status.setText("审核中");
            confirm.setVisibility(View.INVISIBLE);
        } else if (invoiceBean.getState() == 0) {
            status.setText("审核成功");
            confirm.setVisibility(View.VISIBLE);
            confirm.setText("修改信息");
        } else if (invoiceBean.getState() == 1) {
            String reasonRejection = invoiceBean.getReasonRejection();
            String statusText;
            // For example, a reason "X" gives the text 审核失败X, with nothing in between.
            if (!StringUtils.isEmpty(reasonRejection)) statusText="审核失败" + reasonRejection;
            else statusText="审核失败" ;
            status.setText(statusText);
            confirm.setVisibility(View.VISIBLE);
            confirm.setText("重新申请");
        }

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.view_coups_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. Only the confirm id is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirm:
                Intent intent = new Intent(ViewCoupsActivity.this, SettingCoupsActivity.class);
                intent.putExtra("invoiceBean", invoiceBean);
                startActivity(intent);
                break;
        }
    }
}
