/*
 * Edits one VAT invoice qualification: company name, credit code, registered address, registered
 * phone, bank name and bank account. When the launching intent carries an InvoiceBean under
 * "invoiceBean", the form is prefilled, and confirming sends a modify request. Otherwise
 * confirming sends an add request. Before any request, onClick checks the six fields in order and
 * then the agreement checkbox, stopping at the first failure with a toast. Both request methods
 * build the same parameter map, call through NetUtils and PostRequest_Interface, and close the
 * screen once NetUtils.parseData returns a non-null result.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.InvoiceBean;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * description :  设置增值资质
 */
public class SettingCoupsActivity extends BaseActivity{

    /**
     * Form inputs assigned by SettingCoupsActivity_ViewBinding; each of the six text fields feeds
     * the request parameter of the same name in addInvoice and modifyInvoice.
     */
    @BindView(R.id.company)
    EditText company;
    @BindView(R.id.creditCode)
    EditText creditCode;
    @BindView(R.id.registerAddress)
    EditText registerAddress;
    @BindView(R.id.registerMobile)
    EditText registerMobile;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.bankAccount)
    EditText bankAccount;
    /**
     * Must be ticked before either request is sent; it is the last check in onClick.
     */
    @BindView(R.id.check_box)
    CheckBox checkBox;
    /**
     * The only view whose clicks this class handles itself; the other inputs are just read.
     */
    @BindView(R.id.confirm)
    TextView confirm;

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_coups_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // Same header setup as the other settings screens in this package: white bar, title, back
        // icon on the left.
        changeColor(R.color.white,null);
        editeTitleAndColor("添加增票资质",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
        // The activity is the listener, so clicks are routed through onClick by view id.
        confirm.setOnClickListener(this);

        // The extra is optional; a null here means create mode, and that choice is made again in
        // onClick from this field.
        invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("invoiceBean");

        if(invoiceBean != null){
            setData();
        }
    }

    /**
     * Non-null means an existing record is being edited; onClick uses this to call modifyInvoice
     * instead of addInvoice.
     */
    InvoiceBean invoiceBean;

    /**
     * Copies each stored value into its input, skipping any that StringUtils.isEmpty rejects so
     * that input keeps its layout default.
     */
    void setData(){
        String companyStr = invoiceBean.getCompany();
        if(!StringUtils.isEmpty(companyStr)){
            company.setText(companyStr);
        }
        String creditCodeStr = invoiceBean.getCreditCode();
        if(!StringUtils.isEmpty(creditCodeStr)){
            creditCode.setText(creditCodeStr);
        }
        String registerAddressStr = invoiceBean.getRegisterAddress();
        if(!StringUtils.isEmpty(registerAddressStr)){
            registerAddress.setText(registerAddressStr);
        }
        if(!StringUtils.isEmpty(invoiceBean.getRegisterMobile())){
            registerMobile.setText(invoiceBean.getRegisterMobile());
        }
        if(!StringUtils.isEmpty(invoiceBean.getBankName())){
            bankName.setText(invoiceBean.getBankName());
        }
        if(!StringUtils.isEmpty(invoiceBean.getBankAccount())){
            bankAccount.setText(invoiceBean.getBankAccount());
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; ids not matched below reach the default branch and
        // are ignored here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.confirm:
                // Values are read as typed, with no trimming, and passed on unchanged to the
                // request.
                String companyName=company.getText().toString();
                String creditCodeStr=creditCode.getText().toString();
                String registerAddressStr=registerAddress.getText().toString();
                String registerMobileStr=registerMobile.getText().toString();
                String bankNameStr=bankName.getText().toString();
                String bankAccountStr=bankAccount.getText().toString();
                // Only the first failing check shows a message. For example, with the company
                // filled and the credit code blank, only the credit-code toast appears and no
                // request is sent.
                if(StringUtils.isEmpty(companyName)){
                    Toast.makeText(SettingCoupsActivity.this, "请填写单位名称！", Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(creditCodeStr)){
                    Toast.makeText(SettingCoupsActivity.this, "请填写统一社会信用代码", Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(registerAddressStr)){
                    Toast.makeText(SettingCoupsActivity.this, "请填写注册地址", Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(registerMobileStr)){
                    Toast.makeText(SettingCoupsActivity.this, "请填写注册电话", Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(bankNameStr)){
                    Toast.makeText(SettingCoupsActivity.this, "请填写开户银行", Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(bankAccountStr)){
                    Toast.makeText(SettingCoupsActivity.this, "请填写银行账号", Toast.LENGTH_LONG).show();
                }else if(!checkBox.isChecked()){
                    Toast.makeText(SettingCoupsActivity.this, "请阅读并同意增值专用发票确认书", Toast.LENGTH_LONG).show();
                }else if(invoiceBean == null){
                    addInvoice(companyName,creditCodeStr,registerAddressStr,registerMobileStr,bankNameStr,bankAccountStr);
                }else{
                    modifyInvoice(companyName,creditCodeStr,registerAddressStr,registerMobileStr,bankNameStr,bankAccountStr);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate, using the generated
        // SettingCoupsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    void addInvoice(String companyName,  String creditCodeStr,
                    String registerAddressStr,  String registerMobileStr,  String bankNameStr,  String bankAccountStr){


        // The same map is passed both to NetUtils.getRetrofit and to the interface call.
        Map<String,String> params = new HashMap<>();
        params.put("company",companyName);
        params.put("creditCode",creditCodeStr);
        params.put("registerAddress",registerAddressStr);
        params.put("registerMobile",registerMobileStr);
        params.put("bankName",bankNameStr);
        params.put("bankAccount",bankAccountStr);
        // A Retrofit instance is built for each request from these params.
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.addInvoice(params);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Only a non-null parse result counts as success, which shows a toast and closes
                // the screen. On null, the screen stays open with the form intact.
                if(NetUtils.parseData(response,SettingCoupsActivity.this,"添加增值资质")!=null){
                    Toast.makeText(SettingCoupsActivity.this, "添加增值资质成功！", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A transport failure keeps the form filled so the user can press confirm again.
                Toast.makeText(SettingCoupsActivity.this, "添加增值资质失败，请检查网络后重试", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Same parameters and flow as addInvoice; only the interface method and the toast texts
     * differ.
     */
    void modifyInvoice(String companyName,  String creditCodeStr,
                       String registerAddressStr,  String registerMobileStr,  String bankNameStr,  String bankAccountStr){
        Map<String,String> params = new HashMap<>();
        params.put("company",companyName);
        params.put("creditCode",creditCodeStr);
        params.put("registerAddress",registerAddressStr);
        params.put("registerMobile",registerMobileStr);
        params.put("bankName",bankNameStr);
        params.put("bankAccount",bankAccountStr);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.modifyInvoice(params);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if(NetUtils.parseData(response,SettingCoupsActivity.this,"修改增值资质")!=null){
                    Toast.makeText(SettingCoupsActivity.this, "修改增值资质成功！", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(SettingCoupsActivity.this, "修改增值资质失败，请检查网络后重试", Toast.LENGTH_LONG).show();
            }
        });
    }
}
