/*
 * Runs the first step of a shop application form, collecting company, legal-person, licence and
 * contact details before opening ShopApplyPartTwoActivity. initView decides whether the shop is
 * retail or supplier, builds the matching list of shop types and, when an existing application is
 * passed in, prefills the form through setData. Two bottom-sheet dialogs set the shop-type code
 * stype and the licence-type code yingyeType, which onClick checks together with the text fields.
 * Only when every check passes are the values copied into a string map and sent on, along with the
 * original bean.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ShopTypeAdapter;
import com.telrinix.jiancai.bean.MyShopInforBean;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopApplyPartOneActivity extends BaseActivity {
    @BindView(R.id.shoppkeeper_name)
    TextView shoppkeeperName;
    @BindView(R.id.sname)
    TextView sname;
    @BindView(R.id.faname)
    TextView faname;
    @BindView(R.id.idcard_no)
    TextView idcardNo;
    @BindView(R.id.catogeyname)
    TextView catogeyname;
    @BindView(R.id.yingye)
    TextView yingye;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.contact_phone)
    TextView contactPhone;
    @BindView(R.id.next_btn)
    TextView nextBtn;


    @BindView(R.id.compay_name)
    EditText compayName;
    @BindView(R.id.compay_address)
    EditText compayAddress;
    @BindView(R.id.farenname)
    EditText farenname;

    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.jngying_catogery)
    EditText jngyingCatogery;
    @BindView(R.id.yingye_no)
    EditText yingyeNo;

    @BindView(R.id.cont_phone)
    EditText contPhone;
    @BindView(R.id.cont_name)
    EditText contName;
    @BindView(R.id.shop_type_choose)
    RelativeLayout shopTypeChoose;
    @BindView(R.id.choose_yingye_type)
    RelativeLayout chooseYingyeType;

    @BindView(R.id.shop_type_tv)
    TextView shopTypeTv;
    @BindView(R.id.yingye_type_tv)
    TextView yingyeTypeTv;

    /**
     * Shop kind: 1 means retail and any other value means supplier. It comes from the "shopkeeper"
     * extra (default 1) and is replaced by the bean's type when editing. It selects both the
     * header text and the shop-type list.
     */
    int keeper=1;
    /**
     * Licence type code: -1 until chosen, 0 for an ordinary licence, 1 for the three-in-one
     * licence. onClick will not continue while it is negative.
     */
    int yingyeType=-1;
    /**
     * Kept as a field, so each press of the next button overwrites the same keys and always
     * forwards the latest values.
     */
    HashMap<String, String> map =new HashMap<>();
    /**
     * Shop-type code sent as "supplierType", -1 until chosen. Retail uses 1-based codes and other
     * shop kinds use 0-based codes, so the same list position maps to different numbers.
     */
    int stype=-1;
    /**
     * Labels shown in the shop-type dialog, in the order that both setData and the item listener
     * use to convert between list positions and stype.
     */
    List<String>types=new ArrayList<>();
    /**
     * Non-null only when an existing application is being edited; it triggers prefilling and is
     * passed on to the next step.
     */
    MyShopInforBean shopInforBean;
    @Override
    protected int getContentViewResId() {
        return R.layout.shop_apply_part_one;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View v) {
        changeColor(R.color.white, null);
        editeTitleAndColor("商家入驻申请", R.color.button_onclick_text);
     setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        keeper=getIntent().getIntExtra("shopkeeper",1);
        shopInforBean= (MyShopInforBean) getIntent().getSerializableExtra("shopInfor");
        // The bean's type wins over the intent extra, so an edited application keeps its original
        // shop kind.
        if(shopInforBean!=null)keeper=shopInforBean.getType();//入驻申请不为空说明是编辑入驻申请
        if(keeper==1){
            shoppkeeperName.setText("零售商店铺");
        }else{
            shoppkeeperName.setText("供货商店铺");
        }
        // The list must be filled after keeper is final, because the item listener and setData
        // index into it by keeper's rules.
        if(keeper==1){//零售商
            types.add("旗舰店");
            types.add("专营店");
            types.add("专卖店");
            types.add("工作室");
            types.add("私人个体");
        }else{
            types.add("生产商");
            types.add("代理商");
            types.add("批发商");
        }

        // Runs after types is filled, because setData looks up shop-type labels by index.
        if(shopInforBean!=null)setData();

        nextBtn.setOnClickListener(this);
        shopTypeChoose.setOnClickListener(this);
        chooseYingyeType.setOnClickListener(this);
    }
    /**
     * Copies each non-empty field of shopInforBean into its input, leaving the rest blank. It also
     * restores stype and yingyeType so an unchanged form can pass validation without reopening the
     * dialogs.
     */
    void setData(){
        String companyName = shopInforBean.getCompanyName();
        if(!StringUtils.isEmpty(companyName))compayName.setText(companyName);
        String companyAddress = shopInforBean.getCompanyAddress();
        if(!StringUtils.isEmpty(companyAddress))compayAddress.setText(companyAddress);
        String realName = shopInforBean.getRealName();
        if(!StringUtils.isEmpty(realName))farenname.setText(realName);

        String idCardNo = shopInforBean.getIdCardNo();
        if(!StringUtils.isEmpty(idCardNo))idcard.setText(idCardNo);
        String categoryName = shopInforBean.getCategoryName();
        if(!StringUtils.isEmpty(categoryName))jngyingCatogery.setText(categoryName);
        String businessLicenseNo = shopInforBean.getBusinessLicenseNo();
        if(!StringUtils.isEmpty(businessLicenseNo))yingyeNo.setText(businessLicenseNo);
        String mobile = shopInforBean.getMobile();
        if(!StringUtils.isEmpty(mobile))contPhone.setText(mobile);
        String contactsName = shopInforBean.getContactsName();
        if(!StringUtils.isEmpty(contactsName))contName.setText(contactsName);

        String supplierType = shopInforBean.getSupplierType();
        if(!StringUtils.isEmpty(supplierType)) {
            // stype is restored even when no label matches below, so validation can pass with the
            // shop-type text still at its default.
            stype=Integer.parseInt(supplierType);
            // Retail codes are 1-based: a stored "2" shows types.get(1), "专营店".
            if(keeper==1&&stype<=types.size()){
                shopTypeTv.setText(types.get(stype-1));
                shopTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }else if(keeper==2&&stype<types.size()){
                shopTypeTv.setText(types.get(stype));
                shopTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }
        }

        String businessLicenseType = shopInforBean.getBusinessLicenseType();
        if(!StringUtils.isEmpty(businessLicenseType)) {
            // Only codes 0 and 1 get a label. Any other number is still kept in yingyeType and
            // passes the later non-negative check.
            yingyeType=Integer.parseInt(businessLicenseType);
            if(yingyeType==0){
                yingyeTypeTv.setText("普通营业执照");
                yingyeTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }else if(yingyeType==1){
                yingyeTypeTv.setText("三合一营业执照");
                yingyeTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
            }
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field above through ShopApplyPartOneActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.next_btn://下一步按钮点击事件
                String companyName = compayName.getText().toString();
                String companyAddress = compayAddress.getText().toString();
                String realName = farenname.getText().toString();
                String idCardNo = idcard.getText().toString();
                String categoryName = jngyingCatogery.getText().toString();
                String businessLicenseNo = yingyeNo.getText().toString();
                String mobile = contPhone.getText().toString();
                String contactsName = contName.getText().toString();
                // Checks run in the order the form is laid out. The first failure shows a toast
                // and returns, so only one message appears per tap.
                if(stype<0){
                    Toast.makeText(this,"请选择店铺类型！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(companyName)){
                    Toast.makeText(this,"请填写公司名称！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(companyAddress)){
                    Toast.makeText(this,"请填写公司地址！",Toast.LENGTH_LONG).show();
                    return;
                }

                if(StringUtils.isEmpty(realName)){
                    Toast.makeText(this,"请填写法人姓名！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(idCardNo)){
                    Toast.makeText(this,"请填写身份证号码！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(yingyeType<0){
                    Toast.makeText(this,"请选择营业执照类型！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(categoryName)){
                    Toast.makeText(this,"请填写经营类目！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(businessLicenseNo)){
                    Toast.makeText(this,"请填写营业执照号！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(mobile)){
                    Toast.makeText(this,"请填写联系号码！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(StringUtils.isEmpty(contactsName)){
                    Toast.makeText(this,"请填写联系人姓名！",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(ShopApplyPartOneActivity.this, ShopApplyPartTwoActivity.class);
                // Integer codes are turned into strings because the map holds only String values.
                map.put("type",keeper+"");
                map.put("supplierType",stype+"");
                map.put("companyName",companyName);
                map.put("companyAddress",companyAddress);
                map.put("realName", realName);
                map.put("idCardNo", idCardNo);
                map.put("businessLicenseType",yingyeType+"");
                map.put("categoryName", categoryName);
                map.put("businessLicenseNo",businessLicenseNo);
                map.put("contactsName", contactsName);
                map.put("mobile", mobile);
                // A HashMap is Serializable, so the whole form goes to the next step as one extra.
                intent.putExtra("shopMap", map);
                // Forwarded even when null, which lets the next step tell a new application from
                // an edit.
                intent.putExtra("shopInfor", shopInforBean);
                startActivity(intent);
                break;
            case R.id.shop_type_choose://选择店铺类型
                showShopType();
                break;
            case R.id.choose_yingye_type:
                showYingyeType();
                break;
        }
    }
    /*
    底部弹窗选择营业执照类型
    */
    void showYingyeType(){
        // A new dialog is built on each call, and each option button closes it after storing its
        // choice.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View inflate = View.inflate(this, R.layout.choose_yingye_type, null);

        TextView puYongye = inflate.findViewById(R.id.pu_yingye);

        TextView sanYingye = inflate.findViewById(R.id.san_yingye);
        TextView cancle = inflate.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        puYongye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores code 0 and shows the matching label in the accent colour, so the row
                // reads as filled in.
                yingyeType=0;
                yingyeTypeTv.setText("普通营业执照");
                yingyeTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
                dialog.dismiss();

            }
        });
        sanYingye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yingyeType=1;
                yingyeTypeTv.setText("三合一营业执照");
                yingyeTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
                dialog.dismiss();

            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }
    /*
    底部弹窗选择店铺类型
    */
    void showShopType(){
        // The option list comes from types, so retail and supplier shops see different choices.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View inflate = View.inflate(this, R.layout.choose_shop_type, null);
        ListView lv = inflate.findViewById(R.id.type_lv);
        TextView cancle = inflate.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The adapter receives the same list instance that the listener below indexes, which keeps
        // each position tied to its label.
        lv.setAdapter(new ShopTypeAdapter(types,this));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shopTypeTv.setText(types.get(position));
                shopTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
                // Converts the tapped position into a code. The second item gives stype 2 for
                // retail and 1 for a supplier, matching the lookups in setData.
                if(keeper==1) { //供货店铺的 选择数据跟零售用的不一样 所以需要特殊处理
                    stype = position+1;
                }else stype = position;
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();

    }
}
