/*
 * Collects a city and a floor area, then opens DecoratePriceViewActivity with both as string
 * extras. Tapping the city row shows a full-screen city picker popup, writes the chosen city into
 * chooseArea and dims the window while the popup is open. The next button checks the city, then
 * that an area was entered, then that it parses to a non-zero number, and shows a toast for the
 * first check that fails.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.AddrBean;
import com.telrinix.jiancai.utils.NumberUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.addresschoose.AddressPickerCityView;

public class DecorateCaculatePriceActivity extends BaseActivity {
    @BindView(R.id.choose_city)
    RelativeLayout chooseCity;
    @BindView(R.id.room_area)
    EditText roomArea;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.choose_area)
    TextView chooseArea;

    @Override
    protected int getContentViewResId() {
        return R.layout.decorate_caculate_price_activtiy;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("极速报价", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        chooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dims before showing; the popup's dismiss listener restores full opacity,
                // whichever way it closes.
                bgAlpha(0.5f);
                showAddressPickerPop();
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city is read from chooseArea, the text the picker writes, not from the
                // chooseCity row.
                String city = chooseArea.getText().toString();
                String area = roomArea.getText().toString();
                if (StringUtils.isEmpty(city)) {
                    Toast.makeText(DecorateCaculatePriceActivity.this, "请选择城市", Toast.LENGTH_LONG).show();
                } else if (StringUtils.isEmpty(area)) {
                    Toast.makeText(DecorateCaculatePriceActivity.this, "请输入面积", Toast.LENGTH_LONG).show();
                } else if (NumberUtil.convertToDouble(area, 0.0) == 0) {
                    Toast.makeText(DecorateCaculatePriceActivity.this, "请输入不为0的数字格式的面积！", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(DecorateCaculatePriceActivity.this, DecoratePriceViewActivity.class);
                    intent.putExtra("city", city);
                    // The area is passed as the raw text that was entered, not as the parsed
                    // number.
                    intent.putExtra("area", area);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showAddressPickerPop() {
        final PopupWindow popupWindow = new PopupWindow(DecorateCaculatePriceActivity.this);
        View popView = LayoutInflater.from(DecorateCaculatePriceActivity.this).inflate(R.layout.pop_address_city_picker, null, false);
        AddressPickerCityView addressPickerCityView = popView.findViewById(R.id.apvAddress);
        addressPickerCityView.setOnAddressPickerSure(new AddressPickerCityView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(AddrBean pro, AddrBean city, AddrBean country) {
                // Only the city is used; the province and country picks are ignored.
                String address = "";
                if (city != null && city.getName() != null && !city.getName().equals("")) {
                    // The name gets a leading space, for example a pick of 广州 shows " 广州". A null
                    // or empty name leaves the text empty.
                    address += " " + city.getName();
                }
                chooseArea.setText(address);
                chooseArea.setTextColor(getResources().getColor(R.color.button_onclick_text));
                popupWindow.dismiss();
            }
        });
        addressPickerCityView.setmOnDeleteListener(new AddressPickerCityView.onDeleteListener() {
            @Override
            public void onDelete() {
                // Closing through delete also fires the dismiss listener, so the dimming is undone
                // there too.
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(popView);
        // Full-size popup whose semi-transparent background covers the screen behind the picker.
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.gray_text_tran));
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);

        //popupWindow消失屏幕变为不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // Anchored below the chooseArea text.
        popupWindow.showAsDropDown(chooseArea);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Only an alpha of exactly 1 clears the dim flag; any other value, such as 0.5, turns it
        // on.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the attributes take effect only when written back to the window.
        getWindow().setAttributes(lp);
    }
}
