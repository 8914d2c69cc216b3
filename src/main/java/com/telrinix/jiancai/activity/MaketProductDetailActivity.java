/*
 * Shows one market product, chosen by the "id" intent extra, and lets the user redeem it with a
 * six-box payment password. initView builds a square image carousel and starts two requests, one
 * for the product and one for the address list. When the product arrives, setData fills the
 * carousel, the text, the default address and the HTML body in the WebView. Tapping the redeem
 * button opens the password dialog only if the stored pay-password flag is "1". A non-empty sixth
 * box then posts the order, using the shared bean and addressBean fields. The address bottom sheet
 * and an EventBus refresh event update addressList and addressBean.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddressListViewAdapter;
import com.telrinix.jiancai.adapter.MyViewPagerAdapter;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MarketGoodBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateAddressEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The title bar and the more button from the base class are turned off by the two overrides below,
 * which return false; the layout supplies its own back and more buttons instead.
 */
public class MaketProductDetailActivity extends BaseActivity {

    @BindView(R.id.picnum)
    TextView picnum;
    @BindView(R.id.itemview1)
    FrameLayout itemview1;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.descrition_text)
    TextView descritionText;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.song)
    TextView song;
    @BindView(R.id.po_iv)
    ImageView poIv;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.po_next)
    ImageView poNext;
    @BindView(R.id.itemview8)
    LinearLayout itemview8;
    @BindView(R.id.view9)
    WebView view9;
    @BindView(R.id.top_sv)
    ScrollView topSv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.ti_layout)
    LinearLayout tiLayout;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.viewpager_parent)
    LinearLayout viewpagerParent;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;

    /**
     * Created in code by setViewPager rather than bound from the layout, so it is null until
     * initView runs.
     */
    ViewPager adViewPager;
    MyViewPagerAdapter viewPagerAdapter;

    /**
     * Carousel pages, handed to the adapter in initView; setData appends to this list and then
     * notifies the adapter, and onPageSelected reads its size for the counter.
     */
    List<ImageView> images = new ArrayList<>();

    /**
     * Set only from a successful detail response and null until then; the sixth password box
     * checks it before ordering.
     */
    MarketGoodBean bean;

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.market_product_detail_activity;
    }

    @Override
    protected void initView(View rootView) {
        // Without an "id" extra no detail request is made, and the page keeps its layout defaults.
        String id = getIntent().getStringExtra("id");
        // Must run before the adapter is set, because it creates adViewPager.
        setViewPager();
        viewPagerAdapter = new MyViewPagerAdapter(images);
        adViewPager.setAdapter(viewPagerAdapter);
        adViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based; for example, with 4 images, selecting page index 2
                // shows "3/4".
                int size = images.size();
                picnum.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (!StringUtils.isEmpty(id)) {
            getMarketProductDetail(id);
        }

        change.setOnClickListener(this);
        // Runs alongside the product request, and either may finish first; addressList stays empty
        // until this one returns.
        getAddressList();

        addressRl.setOnClickListener(this);

        back.setOnClickListener(this);
        more.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                // navigationLayout belongs to the base class; this handler only shows it and never
                // hides it.
                navigationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.change:
                // Only a stored value of exactly "1" counts as a set pay password; null, empty or
                // any other value shows the toast and no dialog.
                String isPayPass = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.SET_PAY_PASSWORD);
                if (!StringUtils.isEmpty(isPayPass) && isPayPass.equals("1")) {
                    setDialog2();
                } else {
                    Toast.makeText(this, "请设置密码后再进行兑换！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.address_rl:
                setChooseAddress();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so address-refresh events are handled
        // only while the activity is alive.
        EventBus.getDefault().register(this);
    }

    /**
     * The pager is square, with both sides equal to the screen width; a 1080-pixel-wide screen
     * gives a 1080×1080 pager, appended to viewpagerParent.
     */
    void setViewPager() {
        adViewPager = new ViewPager(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dm.widthPixels, dm.widthPixels);
        adViewPager.setLayoutParams(lp);
        viewpagerParent.addView(adViewPager);
    }

    /**
     * Adds one page per URL without clearing earlier pages, so each call adds to what is there,
     * and the counter restarts at "1/size".
     */
    void setData(List<String> images) {
        for (int i = 0; i < images.size(); i++) {
            ImageView mIv = getRoundBannerImageByUrlt(this, this, images.get(i));
            if (mIv != null) {
                this.images.add(mIv);
            }

        }
        int size = this.images.size();
        picnum.setText("1/" + size);
        adViewPager.getAdapter().notifyDataSetChanged();
    }


    /**
     * Returns a square, screen-wide ImageView that FIT_XY stretches. Universal Image Loader starts
     * the download asynchronously, so the view comes back before its image is loaded.
     */
    public static ImageView getRoundBannerImageByUrlt(Activity activity, Context mContext, String imageUrlt) {
        ImageView mIv = new ImageView(mContext);
        mIv.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dm.widthPixels, dm.widthPixels);
        mIv.setLayoutParams(lp);
        if (mContext != null) {
            ImageLoader.getInstance().displayImage(imageUrlt, mIv, DisplayImageOptionsUtil.getDisplayImageOptions());
        }
        return mIv;
    }

    /**
     * Fills the views from bean; addressBean must be assigned before setAddressData reads it.
     */
    void setData() {
        List<String> urls = bean.getImages();
        if (urls != null && urls.size() > 0) {
            setData(urls);
        }
        // Appending "" turns the price into its string form, whatever its type.
        price.setText(bean.getPrice() + "");
        if (!StringUtils.isEmpty(bean.getName())) {
            name.setText(bean.getName());
        }
        descritionText.setText(bean.getRemark());

        // When the product carries an address, it becomes the selected delivery address and
        // replaces any choice made in the sheet before the response arrived.
        if (bean.getAddress() != null) {
            addressBean = bean.getAddress();
            setAddressData();
        }

        String body = bean.getContent();
        if (body != null && !body.equals("")) {
            // Each "<img" gets width="100%" so pictures fit the WebView width; for example, <img
            // src=a> becomes <img width="100%" src=a>.
            body = body.replaceAll("<img", "<img width=\"100%\"");
            view9.loadDataWithBaseURL(null,
                    "<html><body>" + body + "</body></html>", "text/html",
                    "utf-8", null);
        }
    }

    /**
     * Joins province, city, area and street with no separator and skips empty parts; parts "A",
     * "", "C", "D" give "ACD".
     */
    void setAddressData() {
        String addressText = "";
        if (!StringUtils.isEmpty(addressBean.getProvince())) {
            addressText += addressBean.getProvince();
        }
        if (!StringUtils.isEmpty(addressBean.getCity())) {
            addressText += addressBean.getCity();
        }
        if (!StringUtils.isEmpty(addressBean.getArea())) {
            addressText += addressBean.getArea();
        }
        if (!StringUtils.isEmpty(addressBean.getAddress())) {
            addressText += addressBean.getAddress();
        }
        address.setText(addressText);
    }

    /**
     * The same params map configures the Retrofit instance and is sent with the request. A null
     * response or null data leaves the page unfilled, and onFailure does nothing.
     */
    void getMarketProductDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        GetRequest_Interface request_interface = NetUtils.getRetrofit(params).create(GetRequest_Interface.class);
        Call<BaseBean<MarketGoodBean>> call = request_interface.getMarketProductDetail(params);
        call.enqueue(new Callback<BaseBean<MarketGoodBean>>() {
            @Override
            public void onResponse(Call<BaseBean<MarketGoodBean>> call, Response<BaseBean<MarketGoodBean>> response) {
                BaseBean<MarketGoodBean> baseBean = NetUtils.parseData(response, MaketProductDetailActivity.this, "");
                if (baseBean != null && baseBean.getData() != null) {
                    bean = baseBean.getData();
                    if (bean != null) {
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<MarketGoodBean>> call, Throwable t) {
            }
        });
    }

    /**
     * The newest password dialog, kept so a successful order can dismiss it; each redeem tap
     * creates a new dialog and replaces this reference.
     */
    Dialog payDialog;

    /**
     * Inflates the six-box password dialog, wires the boxes through addTwatch, and sizes the
     * window to full width with a height that wraps its content.
     */
    void setDialog2() {
        View outerView = getLayoutInflater().inflate(R.layout.market_order_pay_dialog, null);

        ImageView close = outerView.findViewById(R.id.canclebtn);

        final EditText pasw1 = outerView.findViewById(R.id.pasw1);
        final EditText pasw2 = outerView.findViewById(R.id.pasw2);
        final EditText pasw3 = outerView.findViewById(R.id.pasw3);
        final EditText pasw4 = outerView.findViewById(R.id.pasw4);
        final EditText pasw5 = outerView.findViewById(R.id.pasw5);
        final EditText pasw6 = outerView.findViewById(R.id.pasw6);

        final Dialog dialog = new Dialog(this);
        // Stored before the watchers are attached, so a submission from the sixth box can later be
        // closed by addOrder's callback.
        payDialog = dialog;
        addTwatch(pasw1, pasw2, pasw3, pasw4, pasw5, pasw6);


        dialog.setContentView(outerView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp2 = window.getAttributes();
        lp2.width = android.view.WindowManager.LayoutParams.FILL_PARENT;  //设置宽度
        lp2.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(lp2);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Chains the six boxes. Non-empty text moves focus to
     * the next box. When a box becomes empty, focus moves back to the previous box, except for the
     * first box, which has none. Any non-empty change in the sixth box joins all six values and
     * tries to submit, so each such change can send another order.
     */
    void addTwatch(final EditText num1, final EditText num2, final EditText num3, final EditText num4, final EditText num5, final EditText num6) {
        num1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String text = arg0.toString();
                if (text != null && !text.equals("")) {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num2);
                }
            }
        });

        num2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String text = arg0.toString();
                if (text != null && !text.equals("")) {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num3);
                } else {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num1);
                }
            }
        });

        num3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String text = arg0.toString();
                if (text != null && !text.equals("")) {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num4);
                } else {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num2);
                }
            }
        });

        num4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(android.text.Editable arg0) {
                String text = arg0.toString();
                if (text != null && !text.equals("")) {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num5);
                } else {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num3);
                }

            }
        });

        num5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(android.text.Editable arg0) {
                String text = arg0.toString();
                if (text != null && !text.equals("")) {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num6);
                } else {
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num4);
                }

            }
        });

        num6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(android.text.Editable arg0) {
                String text = arg0.toString();
                // Reaching here means the sixth box is non-empty, so only the first five boxes
                // need the emptiness check.
                if (text != null && !text.equals("")) {
                    String pws = num1.getText().toString() + num2.getText().toString()
                            + num3.getText().toString() + num4.getText().toString()
                            + num5.getText().toString() + num6.getText().toString();
                    if (StringUtils.isEmpty(pws) || num1.length() == 0 || num2.length() == 0
                            || num3.length() == 0 || num4.length() == 0 || num5.length() == 0) {
                        Toast.makeText(MaketProductDetailActivity.this, "密码不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    } else if (addressBean == null) {
                        Toast.makeText(MaketProductDetailActivity.this, "请选择地址！", Toast.LENGTH_LONG).show();
                        return;
                    } else if (bean == null) {
                        return;
                    }
                    // Remarks are passed as empty, so addOrder leaves the remarks parameter out.
                    addOrder(bean.getId(), addressBean.getId(), "", pws);
                } else {
                    // Clearing the sixth box moves focus back to the fifth.
                    showSoftInputFromWindow(MaketProductDetailActivity.this, num5);
                }

            }
        });
    }

    /**
     * Moves focus to editText and sets the activity window to keep the soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Bottom sheet listing addressList. Tapping an entry makes it addressBean, updates the address
     * text at once and marks the row, and the sheet stays open until cancelled or until the add
     * button is pressed.
     */
    void setChooseAddress() {
        final BottomSheetDialog customizeDialog;

        customizeDialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.market_exchange_dialog, null);
        ImageView canclebtn = dialogView.findViewById(R.id.canclebtn);
        CustomListView listView = dialogView.findViewById(R.id.address_list);
        TextView addBtn = dialogView.findViewById(R.id.add_new_btn);
        customizeDialog.setContentView(dialogView);

        final AddressListViewAdapter adapter = new AddressListViewAdapter(this, addressList);
        listView.setAdapter(adapter);
        adapter.setOnCheckListener(new AddressListViewAdapter.OnCheckListener() {
            @Override
            public void check(int pos) {
                addressBean = addressList.get(pos);
                setAddressData();
                adapter.setChoosePosition(pos);
                adapter.notifyDataSetChanged();
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes as the add-address screen opens; addressList is fetched again
                // only when an UpdateAddressEven whose flag is true arrives.
                Intent intent = new Intent(MaketProductDetailActivity.this, SettingAddAddressActivity.class);
                startActivity(intent);
                customizeDialog.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }
        });
        customizeDialog.show();

    }

    /**
     * orderApp is always "0", and remarks is included only when non-empty. A code of 0 shows the
     * success toast, dismisses the password dialog and finishes the activity. Any other code, or a
     * failure, leaves the dialog open with the digits as entered.
     */
    void addOrder(String goodsId, String addressId, String remarks, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("addressId", addressId);
        params.put("orderApp", "0");
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("payPassword", pwd);

        PostRequest_Interface request_interface = NetUtils.getRetrofit(params).create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request_interface.marketAddOrder(params);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseData(response, MaketProductDetailActivity.this, "");
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(MaketProductDetailActivity.this, "支付成功！", Toast.LENGTH_LONG).show();
                    if (payDialog != null) {
                        payDialog.dismiss();
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
            }
        });
    }

    void getAddressList() {
        // Unlike the detail request, this uses the Retrofit instance built without parameters.
        GetRequest_Interface request_interface = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<List<AddressBean>>> call = request_interface.getAddressList();
        call.enqueue(new Callback<BaseBean<List<AddressBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AddressBean>>> call, Response<BaseBean<List<AddressBean>>> response) {
                BaseBean<List<AddressBean>> baseBean = NetUtils.parseData(response, MaketProductDetailActivity.this, "获取地址");
                if (baseBean != null && baseBean.getData() != null) {
                    List<AddressBean> addresses = baseBean.getData();
                    // Each pass replaces addressList with the whole response, so it ends with one
                    // copy of the addresses; an empty response skips the loop and keeps the
                    // previous list.
                    for (int i = 0; i < addresses.size(); i++) {
                        addressList.clear();
                        addressList.addAll(addresses);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AddressBean>>> call, Throwable t) {
            }
        });
    }

    List<AddressBean> addressList = new ArrayList<>();
    /**
     * Delivery address sent with the order, set from the product detail or from the bottom sheet;
     * null blocks submission with a toast.
     */
    AddressBean addressBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; only events whose isIsfresh flag is true trigger a refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddressList(UpdateAddressEven even) {
        if (even.isIsfresh()) {
            getAddressList();
        }
    }
}
