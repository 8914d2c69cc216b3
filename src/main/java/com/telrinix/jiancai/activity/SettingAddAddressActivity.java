/*
 * Add or edit screen for a delivery address. If the intent carries an "addressBean", the screen
 * opens in edit mode: the fields are filled in and a delete icon is shown. Otherwise it starts
 * empty in add mode. A popup picker stores the chosen province, city and district. Tapping the
 * save button checks the inputs and builds an area id and type from the deepest level chosen. It
 * then calls addAddress or modifyAddress, and the right-hand button calls deltAddress. Each
 * successful request ends in refresh(), which posts UpdateAddressEven(true) and closes the screen.
 */
package com.telrinix.jiancai.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.AddrBean;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.events.UpdateAddressEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.SoftKeyboardUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.widget.addresschoose.AddressPickerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettingAddAddressActivity extends BaseActivity {

    @BindView(R.id.contacts)
    EditText contactsEd;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tel)
    EditText telEd;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.left_txt)
    TextView leftTxt;
    @BindView(R.id.address)
    TextView addressEditext;
    @BindView(R.id.chooselayout)
    RelativeLayout chooselayout;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.addressdetail)
    EditText addressDetailEd;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.default_address)
    RelativeLayout defaultAddress;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.addAddress)
    TextView addAddress;
    @BindView(R.id.rtext)
    TextView rtext;
    @BindView(R.id.switch_default)
    Switch switchDefault;
    /**
     * Holds the address being edited. It is null in add mode, and that null decides whether saving
     * adds, modifies, or allows a delete.
     */
    AddressBean addressBean = null;

    /**
     * Title text, chosen in initView depending on whether an address was passed in.
     */
    String viewText = "";

    @Override
    protected void initView(View view) {

        changeColor(R.color.white, null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Read once here. Everything below branches on whether the caller passed an address.
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        if (addressBean != null) {
            viewText = "修改收货地址";
            // Only edit mode gets a right-hand icon, so onRightClickAction has something to
            // delete.
            editRight("", R.mipmap.rubinsh);
            contactsEd.setText(addressBean.getReceiveName());
            telEd.setText(addressBean.getReceivePhone());
            // Joins the three region names with no separator and then strips every space. The
            // display text therefore has no gaps, unlike the space-joined text that the picker
            // writes.
            String address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea();
            address = address.replaceAll(" ", "");
            addressEditext.setText(address);
            addressDetailEd.setText(addressBean.getAddress());

            // Only the value 1 turns the switch on. Any other value leaves it in its layout state.
            if (addressBean.getIsDefault() == 1) {
                switchDefault.setChecked(true);
            }
        } else {
            viewText = "新增收货地址";
        }
        editeTitleAndColor(viewText, R.color.button_onclick_text);

        telEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after removing spaces. For example, "138 0000 0000" has 11
                // characters left, so the keyboard closes as soon as the eleventh digit is typed.
                if (s.toString().replaceAll(" ", "").length() == 11) {
                    closeKeyboard();
                }
            }
        });

        // Both the row and the text inside it open the picker, so a tap on either part works.
        chooselayout.setOnClickListener(this);
        addressEditext.setOnClickListener(this);
        addAddress.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.chooselayout:
                bgAlpha(0.5f);//让背景变暗，传入的值就是设置的透明度
                showAddressPickerPop();
                break;
            case R.id.address:
                bgAlpha(0.5f);//让背景变暗，传入的值就是设置的透明度
                showAddressPickerPop();
                break;
            case R.id.addAddress:
                //添加或者修改地址
                String name = contactsEd.getText().toString().trim().replaceAll(" ", "");
                String phone = telEd.getText().toString().trim().replaceAll(" ", "");
                String detailsAddress = addressDetailEd.getText().toString().trim().replaceAll(" ", "");
                // The default flag is sent as the string "1" or "0", not as a boolean.
                String isDefault = "0";
                if (switchDefault.isChecked()) {
                    isDefault = "1";
                }
                // The checks run in order: contact name, then phone, then detail address. The
                // first one that fails shows a toast and stops the save.
                if (name == null || name.equals("")) {
                    Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }
                // The phone check is only on length: exactly 11 characters after spaces are
                // removed. The characters themselves are not checked.
                if (phone == null || phone.equals("") || phone.length() != 11) {
                    Toast.makeText(this, "手机号码为空或手机号码不是11位！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (detailsAddress == null || detailsAddress.equals("")) {
                    Toast.makeText(this, "详细地址不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }

                String areaid = "";
                String areaType = "";

                // The deepest level picked wins. A district gives type "3" with the district's id,
                // a city alone gives "2", and a province alone gives "1". If the picker was never
                // confirmed, all three are null and areaid stays "".
                if (chooseDistrict != null) {
                    areaType = "3";
                    areaid = chooseDistrict.getId();
                } else if (choosecCity != null) {
                    areaType = "2";
                    areaid = choosecCity.getId();
                } else if (chooseProvince != null) {
                    areaType = "1";
                    areaid = chooseProvince.getId();
                }
                if (addressBean == null) {
                    //添加地址
                    if (areaid == null || areaid.equals("") || areaType == null || areaType.equals("")) {
                        Toast.makeText(this, "地区选择不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    addAddress(areaid, detailsAddress, name, phone, areaType, isDefault);
                } else {
                    //修改地址
                    if (areaid == null || areaid.equals("") || areaType == null || areaType.equals("")) {
                        areaid = addressBean.getAreaId();
                        areaType = addressBean.getAreaType();
                        modifyAddress(addressBean.getId(), isDefault, areaid, detailsAddress, name, phone, areaType);
                        return;
                    }
                    modifyAddress(addressBean.getId(), isDefault, areaid, detailsAddress, name, phone, areaType);
                }


                break;
        }
    }

    /**
     * These three hold the last picker confirmation. Each confirmation overwrites all three,
     * including with null for levels left unchosen.
     */
    AddrBean chooseProvince;//选中的省
    AddrBean choosecCity;//选中的市
    AddrBean chooseDistrict;//选中的区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.address_add_layout;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * 选择收获地址
     */
    private void showAddressPickerPop() {
        PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView addressPicker = view.findViewById(R.id.apvAddress);
        addressPicker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(AddrBean province, AddrBean city, AddrBean district) {
                // Joins the non-empty names with single spaces; for example, province P, city C
                // and district D give "P C D". A level that is null or has an empty name is
                // skipped.
                String address = "";
                if (province != null) {
                    if (province.getName() != null && !province.getName().equals("")) {
                        address = province.getName();
                    }
                }


                if (city != null) {
                    if (city.getName() != null && !city.getName().equals("")) {
                        address = address + " " + city.getName();
                    }
                }

                if (district != null) {
                    if (district.getName() != null && !district.getName().equals("")) {
                        address = address + " " + district.getName();
                    }
                }


                addressEditext.setText(address);

                // The picked beans are saved only on confirm. Closing the popup another way leaves
                // the earlier choice in place.
                chooseProvince = province;
                choosecCity = city;
                chooseDistrict = district;
                popupWindow.dismiss();
            }
        });
        addressPicker.setmOnDeleteListener(new AddressPickerView.onDeleteListener() {
            @Override
            public void onDelete() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The translucent gray background fills the whole popup, because width and height match
        // the parent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_text_tran)));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                bgAlpha(1.0f);
            }
        });
        popupWindow.showAsDropDown(addressEditext);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //透明度
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back with setAttributes.
        getWindow().setAttributes(lp);
    }

    /**
     * showORhideSoftKeyboard is called only when isSoftShowing reports the keyboard as visible.
     */
    void closeKeyboard() {
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.showORhideSoftKeyboard(this);
        }
    }

    @Override
    protected void onRightClickAction() {
        super.onRightClickAction();
        // Deleting is possible only in edit mode. In add mode the right button does nothing beyond
        // the base class behaviour.
        if (addressBean != null) {
            deltAddress(addressBean.getId());
        }
    }

    /**
     * The same fields go both into the map given to NetUtils.getRetrofit and into the call
     * arguments. Success means parseData returned non-null; then a toast shows and refresh()
     * closes the screen. A transport failure shows a toast and keeps the form open for another
     * try.
     */
    void addAddress(String areaId, String address, String receiveName, String receivePhone, String areaType, String isDefault) {

        Map<String, String> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("receiveName", receiveName);
        map.put("receivePhone", receivePhone);
        map.put("areaType", areaType);
        map.put("address", address);
        map.put("isDefault", isDefault);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        request.addAddress(areaId, address, receiveName, receivePhone, areaType, isDefault).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (NetUtils.parseData(response, SettingAddAddressActivity.this, "新增地址") != null) {
                    Toast.makeText(SettingAddAddressActivity.this, "添加成功！", Toast.LENGTH_LONG).show();
                    refresh();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(SettingAddAddressActivity.this, "添加失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as addAddress, but it includes the address id so the existing record is updated.
     */
    void modifyAddress(String id, String isDef, String areaId, String address, String receiveName, String receivePhone, String areaType) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isDefault", isDef);
        map.put("areaId", areaId);
        map.put("receiveName", receiveName);
        map.put("receivePhone", receivePhone);
        map.put("areaType", areaType);
        map.put("address", address);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        request.modifyAddress(id, isDef, areaId, address, receiveName, receivePhone, areaType).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (NetUtils.parseData(response, SettingAddAddressActivity.this, "修改地址") != null) {
                    Toast.makeText(SettingAddAddressActivity.this, "修改成功！", Toast.LENGTH_LONG).show();
                    refresh();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(SettingAddAddressActivity.this, "修改失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The map uses the key "ids" for the single id that is also passed to deletAddress.
     */
    void deltAddress(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("ids", id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        request.deletAddress(id).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (NetUtils.parseData(response, SettingAddAddressActivity.this, "删除地址") != null) {
                    Toast.makeText(SettingAddAddressActivity.this, "删除成功！", Toast.LENGTH_LONG).show();
                    refresh();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(SettingAddAddressActivity.this, "删除失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the event before finishing, so the subscribed list screen reloads while this screen
     * closes.
     */
    void refresh() {
        EventBus.getDefault().post(new UpdateAddressEven(true));
        finish();
    }

}
