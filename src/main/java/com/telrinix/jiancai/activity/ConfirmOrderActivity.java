/*
 * Collects order details from the launching Intent, lets the user pick an address, per-shop
 * delivery, remarks and coupons, and then submits the order and opens PayChooseActivity. onCreate
 * builds supplierBeans from the cart list carMap, and ConOrderShopAdapter shows carMap and reports
 * choices back through listeners. Those choices are written into both lists, and the total label
 * pricealltv is recomputed from them. On submit, superType picks the request: a JSON body for
 * plain cart orders, or a form map for member-equity and the marketing flows. Every successful
 * response forwards the returned order id and the number parsed from pricealltv to payment, then
 * finishes this screen.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ConOrderShopAdapter;
import com.telrinix.jiancai.adapter.OrderCoupusListAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.bean.ShopCouponBean;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateShoppingCartEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.add_address_layout)
    TextView addAddressLayout;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.contact_phone)
    TextView contactPhone;
    @BindView(R.id.contact_address)
    TextView contactAddress;
    @BindView(R.id.left_iv2)
    ImageView leftIv2;
    @BindView(R.id.contact_lay)
    LinearLayout contactLay;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.shop_lv)
    CustomListView shopLv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.numalltv)
    TextView numalltv;
    @BindView(R.id.pricealltv)
    TextView pricealltv;
    @BindView(R.id.freitv)
    TextView freitv;
    @BindView(R.id.consure)
    TextView consure;
    @BindView(R.id.my_scrollview)
    ScrollView myScrollview;

    /**
     * Cart entries passed in under the "shopcart" extra, one per shop. The adapter renders this
     * list, and it keeps each shop's chosen delivery type and coupon object, which setCoupus
     * copies into supplierBeans at submit.
     */
    ArrayList<ShoppingCartBean> carMap;
    ArrayList<ShoppingCartBean> list = new ArrayList<>();
    ConOrderShopAdapter adapter;
    /**
     * Goods total handed over by the caller. When it is null, allAndCouponsPrice stays null until
     * a coupon is picked.
     */
    BigDecimal allPriceto;
    /**
     * Current total after coupons and before freight. addExpressType adds freight to this value
     * and caculateCouponPrice replaces it, so it must be set before a delivery type is chosen.
     */
    BigDecimal allAndCouponsPrice;
    /**
     * Request-side copy of the order, one SuppliersBean per carMap entry and in the same order.
     * Remarks, delivery methods and coupons are written here, and this list becomes the
     * "suppliers" field of the JSON body.
     */
    List<SuppliersBean> supplierBeans = new ArrayList<>();
    OrderCoupusListAdapter coupusAdapter;

    /**
     * Set only by setAddressData. While it is empty, the submit button just shows a toast.
     */
    String addressId = null;
    int allNumto;
    double expressMoney;//物流费用
    /**
     * Read from the Intent and kept here. The delivery type actually sent comes from each
     * supplier's deliveryMethod.
     */
    int expressType;
    /**
     * Marketing item id sent by every marketing submit except pintuanParticipation, which sends
     * pinId instead.
     */
    String marketingGoodsId;
    String pinId;
    /**
     * With superType 3, chooses pintuanParticipation when true and pintuanOpen when false.
     */
    boolean isPaticipate = false;
    /**
     * Chooses how addExpressType works out freight: per-shop expressFee values from carMap when
     * true, or the single expressMoney extra when false.
     */
    boolean isFromCart = false;
    /**
     * Submit route: 0 and 1 use the cart or member-equity requests, 2 to 7 each map to one
     * marketing request, and any other value sends nothing.
     */
    int superType;

    @Override
    protected void initView(View rootView) {
        // Sets up the title bar. It starts the default-address request, whose result fills the
        // address block through setAddressData.
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editeTitleAndColor("确认订单", R.color.button_onclick_text);
        changeColor(R.color.white, null);
        editLeft(R.mipmap.back);

        getAddressList();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.con_order_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Every extra is read after ButterKnife.bind, so the views are ready when the count and
        // total labels are set below.
        carMap = (ArrayList<ShoppingCartBean>) getIntent().getSerializableExtra("shopcart");
        isFromCart = getIntent().getBooleanExtra("isFromCart", false);
        allPriceto = (BigDecimal) getIntent().getSerializableExtra("allPriceto");
        allNumto = getIntent().getIntExtra("allNumto", 0);

        superType = getIntent().getIntExtra("superType", 0);
        expressType = getIntent().getIntExtra("expressType", 0);
        expressMoney = getIntent().getDoubleExtra("expressMoney", 0);
        marketingGoodsId = getIntent().getStringExtra("marketingGoodsId");
        pinId = getIntent().getStringExtra("pinId");
        isPaticipate = getIntent().getBooleanExtra("isPaticipate", false);
        // Shows the item count passed by the caller. It is not recomputed when coupons or delivery
        // change.
        numalltv.setText("共" + allNumto + "件，合计：");
        if (allPriceto != null) {
            pricealltv.setText(allPriceto.toString());
            // Seeds the coupon-adjusted total with the raw total, so addExpressType can add
            // freight before any coupon is chosen.
            allAndCouponsPrice = allPriceto;
        }

        Logger.d("Test", "superType" + superType);
        // supplierBeans is built only when a cart list arrived. Without one, the adapter gets a
        // null list and supplierBeans stays empty.
        if (carMap != null) {
            setConfirmData();
        }
        adapter = new ConOrderShopAdapter(ConfirmOrderActivity.this, carMap);
        shopLv.setAdapter(adapter);

        consure.setOnClickListener(this);
        // Both the empty-address prompt and the filled address block open the address picker with
        // request code 11, which onActivityResult checks.
        addAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, SettingAddressActivity.class);
                startActivityForResult(intent, 11);
            }
        });

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, SettingAddressActivity.class);
                startActivityForResult(intent, 11);
            }
        });
        // The adapter reports a shop id. getCoupus fetches that shop's coupons and, if there are
        // any, opens the picker dialog.
        adapter.setOnShopCoupusChooseListner(new ConOrderShopAdapter.OnShopCoupusChooseListner() {
            @Override
            public void onChooseCoupus(String shopId) {
                //请求后台优惠券数据
                getCoupus(shopId);
            }
        });
        //备注監聽
        adapter.setOnRemarkLitner(new ConOrderShopAdapter.OnRemarkLitner() {
            @Override
            public void remark(String shopId, String remark) {
                addConfirmRemark(shopId, remark);
            }
        });

        // The adapter reports supplier id, delivery type and list position. addExpressType uses
        // the position to index carMap and the id to match supplierBeans.
        adapter.setOnChooseExpressListner(new ConOrderShopAdapter.OnChooseExpressListner() {
            @Override
            public void onChoose(String id, int type, int position) {
                addExpressType(id, type, position);
            }
        });
        // Moves the scroll view back to the top, so the screen opens at the address block and not
        // at a list row.
        myScrollview.scrollTo(0, 0);
        myScrollview.smoothScrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.consure:
                // An address is required for every submit route. Without one, a toast is shown and
                // nothing is sent.
                if (StringUtils.isEmpty(addressId)) {
                    Toast.makeText(ConfirmOrderActivity.this, "请选择地址再提交订单！", Toast.LENGTH_LONG).show();
                } else {
                    if (superType == 0 || superType == 1) {
                        // An "equityId" extra switches superType 0 and 1 from the multi-shop JSON
                        // order to the single-item memberConfirm request.
                        String id = getIntent().getStringExtra("equityId");
                        if (StringUtils.isEmpty(id)) {
                            // Copies each shop's chosen coupon id from carMap into supplierBeans
                            // before the body is serialized.
                            setCoupus();
                            InforBean inforBean = new InforBean();
                            inforBean.setAddressId(addressId);
                            inforBean.setSuppliers(supplierBeans);
                            // The stored login token goes inside the JSON body, which confirmOrder
                            // posts through the unsigned Retrofit instance.
                            inforBean.setToken(SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN));
                            confirmOrder(inforBean);
                        } else {//会员权益确认订单
                            String supplierId = "";
                            String goodsId = "";
                            String skuId = "";
                            String goodsNum = "";
                            String remarks = "";
                            // Only the first shop and its first goods entry are sent. If either
                            // list is empty, the matching fields go out as empty strings.
                            if (supplierBeans != null && supplierBeans.size() > 0) {
                                supplierId = supplierBeans.get(0).getSupplierId();
                                remarks = supplierBeans.get(0).getRemarks();
                                List<GoodsBean> goodsBeans = supplierBeans.get(0).getGoodss();
                                if (goodsBeans != null && goodsBeans.size() > 0) {
                                    goodsId = goodsBeans.get(0).getGoodsId();
                                    skuId = goodsBeans.get(0).getSkuId();
                                    goodsNum = "" + goodsBeans.get(0).goodsNum;
                                }
                            }
                            // "0" is passed as isNeedInvoice. Every submit route in this class
                            // sends "0".
                            memberConfirm(addressId, id, supplierId, remarks, "0", goodsId, skuId, goodsNum);
                        }
                    } else {
                        // The marketing types send one item, so only the first entry of supplierBeans is
                        // read. With no entries, empty strings are sent.
                        String deliveryMethod = "";
                        String remarks = "";
                        String skuId = "";
                        String goodsNum = "";
                        if (supplierBeans != null && supplierBeans.size() > 0) {
                            // deliveryMethod is the int set by addExpressType, turned into a
                            // string. It is "0" if the user never chose one.
                            deliveryMethod = "" + supplierBeans.get(0).getDeliveryMethod();
                            remarks = supplierBeans.get(0).getRemarks();
                            List<GoodsBean> goodsBeans = supplierBeans.get(0).getGoodss();
                            if (goodsBeans != null && goodsBeans.size() > 0) {
                                skuId = goodsBeans.get(0).getSkuId();
                                goodsNum = "" + goodsBeans.get(0).goodsNum;
                            }
                        }
                        if (superType == 2) {
                            // Each marketing branch passes the same address, delivery, remarks and
                            // sku values. Only the endpoint and the item id (marketingGoodsId, or
                            // pinId when joining) change.
                            miaoshaConfirm(addressId, deliveryMethod, remarks, "0", marketingGoodsId, skuId, goodsNum);
                        } else if (superType == 3) {
                            if (isPaticipate) {
                                // The two group-buy requests send no goodsNum.
                                pintuanParticipation(addressId, deliveryMethod, remarks, "0", pinId, skuId);
                            } else {
                                pintuanOpen(addressId, deliveryMethod, remarks, "0", marketingGoodsId, skuId);
                            }
                        } else if (superType == 4) {
                            Logger.d("Test", "进入分期付订单0");
                            fenqiAddOrder(addressId, deliveryMethod, remarks, "0", marketingGoodsId, skuId, goodsNum);
                        } else if (superType == 5) {
                            Logger.d("Test", "进入预售订单0");
                            yushouAddOrder(addressId, deliveryMethod, remarks, "0", marketingGoodsId, skuId, goodsNum);
                        } else if (superType == 6) {
                            dingjinPzAddOrder(addressId, deliveryMethod, remarks, "0", marketingGoodsId, skuId, goodsNum);

                        } else if (superType == 7) {
                            Logger.d("Test", "进入折扣订单0");
                            zhekouAddOrder(addressId, deliveryMethod, remarks, "0", marketingGoodsId, skuId, goodsNum);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    void setConfirmData() {
        // Builds one SuppliersBean per cart entry, using the entry id as supplierId, and one
        // GoodsBean per goods line with its id, count, sku, unit price and any sku coupon id. It
        // assumes each entry has a non-null goods list. Each call appends, so it should run once.
        for (int i = 0; i < carMap.size(); i++) {
            SuppliersBean suppliersBean = new SuppliersBean();
            suppliersBean.setSupplierId(carMap.get(i).getId());
            List<GoodsBean> goodsBeans = new ArrayList<>();
            for (int k = 0; k < carMap.get(i).getGoodsCarts().size(); k++) {
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.setGoodsId(carMap.get(i).getGoodsCarts().get(k).getGoodsId());
                goodsBean.setGoodsNum(carMap.get(i).getGoodsCarts().get(k).getNum());
                goodsBean.setSkuId(carMap.get(i).getGoodsCarts().get(k).getSkuId());
                goodsBean.setSkuPrice(carMap.get(i).getGoodsCarts().get(k).getPrice());
                // The sku-level coupon id is copied only when present, so GoodsBean.couponId stays
                // null otherwise.
                if (carMap.get(i).getGoodsCarts().get(k).getCoupusId() != null) {
                    goodsBean.setCouponId(carMap.get(i).getGoodsCarts().get(k).getCoupusId());
                }
                goodsBeans.add(goodsBean);
            }
            suppliersBean.setGoodss(goodsBeans);
            supplierBeans.add(suppliersBean);
        }
    }

    void addExpressType(String id, int type, int position) {
        // position must be a valid carMap index for the tapped row. The stored type drives both
        // the adapter display and the per-shop freight sum in the cart branch.
        carMap.get(position).setExpressCanChooseType(type);
        // Every supplier with a matching id gets the new delivery method. The loop does not stop
        // at the first match.
        for (int i = 0; i < supplierBeans.size(); i++) {
            if (supplierBeans.get(i).getSupplierId().equals(id)) {
                supplierBeans.get(i).setDeliveryMethod(type);
            }
        }
        // 运费处理，区分是否从购物车进入
        if (!isFromCart) {
            // Type 1 is the only delivery type that adds freight. Example: allAndCouponsPrice
            // 100.00 and expressMoney 12.5 give 112.5, shown as "112.5", and freitv shows 12.5.
            if (type == 1) {
                double money = allAndCouponsPrice.add(new BigDecimal(expressMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                pricealltv.setText("" + money);
                freitv.setText("(运费：" + expressMoney + "元)");
                // yunfee is stored so that a later coupon change in caculateCouponPrice re-adds
                // the same freight.
                yunfee = expressMoney;
            } else {
                pricealltv.setText(allAndCouponsPrice.toString());
                freitv.setText("(运费：0元)");
                yunfee = 0;
            }
        } else {
            // Starts from zero and sums the expressFee of every shop whose chosen type is 1.
            // Example: two shops with type 1 and fees 8 and 5 give yunfee 13, so 100.00 becomes
            // 113.0.
            yunfee = 0;
            for (int i = 0; i < carMap.size(); i++) {
                if (carMap.get(i).getExpressCanChooseType() == 1) {
                    yunfee += carMap.get(i).getExpressFee();
                }
            }
            // new BigDecimal(double) keeps the exact binary value. setScale(2, HALF_UP) rounds the
            // sum to cents before it is shown.
            double priceYf = allAndCouponsPrice.add(new BigDecimal(yunfee)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            pricealltv.setText("" + priceYf);
            freitv.setText("(运费：" + yunfee + "元)");
        }
        // Refreshes the list so each row shows its newly chosen delivery type.
        adapter.notifyDataSetChanged();


    }

    /**
     * Stores the remark on every supplier whose id matches. Empty remarks are kept here and left
     * out of the marketing requests.
     */
    void addConfirmRemark(String shopId, String remark) {
        for (int i = 0; i < supplierBeans.size(); i++) {
            if (supplierBeans.get(i).getSupplierId().equals(shopId)) {
                supplierBeans.get(i).setRemarks(remark);
            }
        }
    }

    /**
     * For each supplier, finds the first carMap entry with the same id. If that entry holds a
     * coupon, its id overwrites couponId. Shops without a coupon keep whatever couponId they
     * already had.
     */
    void setCoupus() {
        for (int i = 0; i < supplierBeans.size(); i++) {
            for (int j = 0; j < carMap.size(); j++) {
                if (supplierBeans.get(i).getSupplierId().equals(carMap.get(j).getId())) {
                    if (carMap.get(j).getCoupus() != null) {
                        supplierBeans.get(i).setCouponId(carMap.get(j).getCoupus().getId());
                    }
                    break;
                }
            }
        }
    }

    /**
     * 确认订单
     */
    void confirmOrder(InforBean inforBean) {
        // Gson turns the InforBean field names into JSON keys: addressId, token and suppliers,
        // each supplier with its goodss list.
        String json = new Gson().toJson(inforBean);
        Logger.d("Test", "confirm ji " + inforBean.getAddressId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        Call<BaseBean<List<Map<String, String>>>> call = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class).confirmOrder(body);
        call.enqueue(new Callback<BaseBean<List<Map<String, String>>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<Map<String, String>>>> call, Response<BaseBean<List<Map<String, String>>>> response) {
                // parseData returns null when the response is not usable, so nothing below runs
                // and nothing is navigated.
                BaseBean<List<Map<String, String>>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "确认订单信息有误！");
                if (baseBean != null) {
                    Toast.makeText(ConfirmOrderActivity.this, "提交订单成功！", Toast.LENGTH_LONG).show();
                    List<Map<String, String>> orderList = baseBean.getData();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (orderList != null && orderList.size() > 0) {
                        // Joins every returned "orderId" with commas. Example: two orders "A1" and
                        // "B2" give "A1,B2" after the trailing comma is removed.
                        for (int i = 0; i < orderList.size(); i++) {
                            stringBuilder.append(orderList.get(i).get("orderId"));
                            stringBuilder.append(",");
                        }
                    }
                    // Navigation happens only when at least one order entry came back. An empty
                    // list still shows the success toast but leaves this screen open.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

                        //发送通知，更新购物车
                        EventBus.getDefault().post(new UpdateShoppingCartEven());
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", stringBuilder.toString());
                        String priceText = pricealltv.getText().toString();
                        // The total sent to payment is parsed from the label, so pricealltv must
                        // always hold a plain number or be empty. Empty sends 0.0.
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<Map<String, String>>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 会员权益商品确认订单
     */
    void memberConfirm(String addressId, String equityId, String supplierId, String remarks, String isNeedInvoice, String goodsId, String skuId, String goodsNum) {
        // Form parameters for the member-equity order. The same map is passed to getRetrofit and
        // to the call.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        params.put("equityId", equityId);
        // remarks is added only when not empty, so the server never gets an empty remarks field.
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("supplierId", supplierId);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("goodsId", goodsId);
        params.put("skuId", skuId);
        params.put("goodsNum", goodsNum);
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).memberProductAddOrder(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    // Data must hold the new order id under "orderId". A null data block leaves
                    // the user on this screen with no message from this code.
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 秒杀提交订单
     */
    void miaoshaConfirm(String addressId, String deliveryMethod, String remarks, String isNeedInvoice, String marketingGoodsId, String skuId, String goodsNum) {
        // Sends one marketing item with its sku and quantity. The map is passed to getRetrofit and
        // to the endpoint, as in the other form requests.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("deliveryMethod", deliveryMethod);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("marketingGoodsId", marketingGoodsId);
        params.put("skuId", skuId);
        params.put("goodsNum", goodsNum);
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).miaoshaProductAddOrder(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        // Only the single returned order id is forwarded, with the current label
                        // total as the amount to pay.
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 拼团开团
     */
    void pintuanOpen(String addressId, String deliveryMethod, String remarks, String isNeedInvoice, String marketingGoodsId, String skuId) {
        // Starts a new group buy for marketingGoodsId. There is no quantity field, unlike
        // miaoshaConfirm.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("deliveryMethod", deliveryMethod);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("marketingGoodsId", marketingGoodsId);
        params.put("skuId", skuId);
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).pintuanOpen(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 拼团参团
     */
    void pintuanParticipation(String addressId, String deliveryMethod, String remarks, String isNeedInvoice, String pinId, String skuId) {
        // Joins the existing group named by pinId, sending no marketingGoodsId and no quantity.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("deliveryMethod", deliveryMethod);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("pinId", pinId);
        params.put("skuId", skuId);
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).pintuanParticipation(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 分期付提交订单
     */
    void fenqiAddOrder(String addressId, String deliveryMethod, String remarks, String isNeedInvoice,
                       String marketingGoodsId, String skuId, String goodsNum) {
        // Same fields as miaoshaConfirm, sent to fenqiProductAddOrder. The log line confirms which
        // branch ran.
        Logger.d("Test", "进入分期付订单");
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("deliveryMethod", deliveryMethod);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("marketingGoodsId", marketingGoodsId);
        params.put("skuId", skuId);
        params.put("goodsNum", goodsNum);

        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).fenqiProductAddOrder(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 预售提交订单
     */
    void yushouAddOrder(String addressId, String deliveryMethod, String remarks, String isNeedInvoice, String marketingGoodsId, String skuId, String goodsNum) {
        // Same fields as miaoshaConfirm, sent to yushouProductAddOrder.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("deliveryMethod", deliveryMethod);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("marketingGoodsId", marketingGoodsId);
        params.put("skuId", skuId);
        params.put("goodsNum", goodsNum);
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).yushouProductAddOrder(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 订金膨胀提交订单
     */
    void dingjinPzAddOrder(String addressId, String deliveryMethod, String remarks, String isNeedInvoice, String marketingGoodsId, String skuId, String goodsNum) {
        // Same fields as miaoshaConfirm, sent to dingjinPengzhangProductAddOrder.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("deliveryMethod", deliveryMethod);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("marketingGoodsId", marketingGoodsId);
        params.put("skuId", skuId);
        params.put("goodsNum", goodsNum);
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).dingjinPengzhangProductAddOrder(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 折扣提交订单
     */
    void zhekouAddOrder(String addressId, String deliveryMethod, String remarks, String isNeedInvoice, String marketingGoodsId, String skuId, String goodsNum) {
        // Same fields as miaoshaConfirm, sent to zhekouAddOrder.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        if (!StringUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        params.put("deliveryMethod", deliveryMethod);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("marketingGoodsId", marketingGoodsId);
        params.put("skuId", skuId);
        params.put("goodsNum", goodsNum);
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofit(params).create(PostRequest_Interface.class).zhekouAddOrder(params);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                // Success follows the shared pattern: read "orderId", open PayChooseActivity with
                // it and the label total, then finish.
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        Map<String, String> map = baseBean.getData();
                        String orderId = map.get("orderId");
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderId);
                        String priceText = pricealltv.getText().toString();
                        intent.putExtra("totalMoney", (!StringUtils.isEmpty(priceText)) ? Double.parseDouble(priceText) : 0.0);
                        startActivity(intent);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，提交订单失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Setting addressId here is what allows submit. The prompt is hidden and the filled block is
     * shown.
     */
    void setAddressData(AddressBean addressBean) {
        addressId = addressBean.getId();
        addAddressLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        contactName.setText(addressBean.getReceiveName());
        contactPhone.setText(addressBean.getReceivePhone());
        // Joins the non-empty parts in order with no separators. Example: province "P", empty
        // city, area "A" and street "S" give "PAS".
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
        contactAddress.setText(addressText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from request 11 counts as a picked address. In that case data is read
        // without a null check, so the picker must return an Intent.
        if (requestCode == 11 && resultCode == 3) {
            // A result without an "addressBean" extra leaves the current address unchanged.
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            if (addressBean != null) {
                setAddressData(addressBean);
            }
        }
    }

    /**
     * 获取默认地址列表展示到界面
     */
    void getAddressList() {
        // Uses the Retrofit instance without parameters. The response is the user's whole address
        // list.
        Call<BaseBean<List<AddressBean>>> call = NetUtils.getRetrofit().create(GetRequest_Interface.class).getAddressList();
        call.enqueue(new Callback<BaseBean<List<AddressBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AddressBean>>> call, Response<BaseBean<List<AddressBean>>> response) {
                BaseBean<List<AddressBean>> baseBean = NetUtils.parseData(response, ConfirmOrderActivity.this, "获取地址");
                if (baseBean != null) {
                    if (baseBean.getData() != null) {
                        List<AddressBean> addressBeans = baseBean.getData();
                        // Takes the first entry with isDefault 1 and stops. With no default, the
                        // address block is left as it was.
                        for (int i = 0; i < addressBeans.size(); i++) {
                            AddressBean addressBean = addressBeans.get(i);
                            if (addressBean.getIsDefault() == 1) {
                                setAddressData(addressBean);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AddressBean>>> call, Throwable t) {
                // A failed lookup only shows a toast. The user can still pick an address by hand.
                Toast.makeText(ConfirmOrderActivity.this, "网络异常，获取地址失败！", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * JSON body for confirmOrder, built at submit from addressId, the stored token and
     * supplierBeans. It is used only to be serialized by Gson.
     */
    class InforBean implements Serializable {
        String addressId;
        String token;
        List<SuppliersBean> suppliers;

        public List<SuppliersBean> getSuppliers() {
            return suppliers;
        }

        public void setSuppliers(List<SuppliersBean> suppliers) {
            this.suppliers = suppliers;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Request data for one shop. supplierId matches a carMap entry id, and couponId and couponBean
     * are set together by setChooseCoupons. caculateCouponPrice applies the coupon only when they
     * agree, and setCoupus can overwrite couponId alone. deliveryMethod starts at 0 until a type
     * is chosen, and isNeedInvoice is never set in this class, so it serializes as 0.
     */
    class SuppliersBean implements Serializable {
        String supplierId;
        String remarks;
        String couponId;
        int deliveryMethod;
        int isNeedInvoice;
        List<GoodsBean> goodss;
        CouponBean couponBean;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<GoodsBean> getGoodss() {
            return goodss;
        }

        public void setGoodss(List<GoodsBean> goodss) {
            this.goodss = goodss;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(int deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public CouponBean getCouponBean() {
            return couponBean;
        }

        public void setCouponBean(CouponBean couponBean) {
            this.couponBean = couponBean;
        }
    }

    /**
     * One goods line of a shop. skuPrice times goodsNum gives the line total used by shopPrice and
     * isCanUsePrice, so skuPrice must not be null.
     */
    class GoodsBean implements Serializable {
        String goodsId;
        String skuId;
        int goodsNum;
        //规格优惠券id
        String couponId;
        BigDecimal skuPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public BigDecimal getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(BigDecimal skuPrice) {
            this.skuPrice = skuPrice;
        }
    }

    /**
     * Returns true only when a different shop already holds the same couponId. Re-picking the same
     * coupon for the same shop returns false. Example: shop S1 holds coupon C, so a check for S2
     * with C is true, while S1 with C is false.
     */
    boolean isChooseCoupons(String shopId, String couponId) {
        for (int i = 0; i < supplierBeans.size(); i++) {
            String id = supplierBeans.get(i).getCouponId();
            if (!StringUtils.isEmpty(id)) {
                if (id.equals(couponId) && !shopId.equals(supplierBeans.get(i).getSupplierId())) {
                    //平台已经选择拉
                    Logger.d("Test", "chooseCoupus");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets both the id and the coupon object on every matching shop, then recomputes the total,
     * because the price code reads the object and the request reads the id.
     */
    void setChooseCoupons(String shopId, String couponId, CouponBean couponBean) {

        for (int i = 0; i < supplierBeans.size(); i++) {
            if (supplierBeans.get(i).getSupplierId().equals(shopId)) {
                supplierBeans.get(i).setCouponId(couponId);
                supplierBeans.get(i).setCouponBean(couponBean);
            }
        }
        caculateCouponPrice();
    }

    /**
     * Works out the shop's unrounded subtotal and rounds it to cents before comparing. Type 0
     * needs subtotal ≥ limitCount, type 1 needs subtotal > count, and type 2 always passes. Other
     * types, or a shop id not in supplierBeans, return false. Example: 2 × 49.50 = 99.00 against a
     * type 0 limitCount of 100 gives false.
     */
    boolean isCanUsePrice(String shopId, CouponBean couponBean) {
        for (int i = 0; i < supplierBeans.size(); i++) {
            if (supplierBeans.get(i).getSupplierId().equals(shopId)) {
                List<GoodsBean> list = supplierBeans.get(i).getGoodss();
                BigDecimal prices = new BigDecimal(0);
                for (int k = 0; k < list.size(); k++) {
                    prices = prices.add(list.get(k).getSkuPrice().multiply(new BigDecimal(list.get(k).goodsNum)));
                }
                double price = prices.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (couponBean.getType() == 0) {
                    return price >= couponBean.getLimitCount();
                } else if (couponBean.getType() == 1) {
                    return price > couponBean.getCount();
                } else if (couponBean.getType() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the coupon on the first cart entry with this id, which the adapter displays and
     * setCoupus reads at submit.
     */
    void setCarMapChooseCoupon(CouponBean coupons, String id) {
        for (int i = 0; i < carMap.size(); i++) {
            if (carMap.get(i).getId().equals(id)) {
                carMap.get(i).setCoupus(coupons);
                break;
            }
        }
    }

    /**
     * Shows the coupons in a bottom sheet. shopId is the supplier id from the coupon response, and
     * it is what the selection is written to. coupusAdapter is replaced on each call.
     */
    void showCoupusDialog(String shopId, List<CouponBean> couponsList) {
        final BottomSheetDialog coupusDialog = new BottomSheetDialog(ConfirmOrderActivity.this);
        View coupusLinLayout = View.inflate(ConfirmOrderActivity.this, R.layout.coupus_dialog_lin_layout, null);
        ImageView cancleIv = coupusLinLayout.findViewById(R.id.cancle_iv);
        ListView mylv = coupusLinLayout.findViewById(R.id.coupus_lv);
        coupusAdapter = new OrderCoupusListAdapter(couponsList, ConfirmOrderActivity.this);
        mylv.setAdapter(coupusAdapter);
        mylv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check ignores a position outside the coupon list. The list refresh
                // and dismiss below still run.
                if (couponsList.size() > position) {
                    CouponBean couponBean = couponsList.get(position);
                    String couponId = couponBean.getId();
                    if (couponBean.getUseType() == 1) {//平台券---若已经选择过一张平台券，则不可再选另一张
                        if (isChooseCoupons(shopId, couponId)) {
                            Logger.d("Test", "平台已经选择过");
                            Toast.makeText(ConfirmOrderActivity.this, "该平台优惠券已选择，不能再选择", Toast.LENGTH_LONG).show();
                        } else {
                            if (isCanUsePrice(shopId, couponBean)) {
                                // Both stores are updated. supplierBeans drives the price and the request
                                // body, and carMap drives the list display and what setCoupus
                                // copies back at submit.
                                setChooseCoupons(shopId, couponId, couponBean);
                                setCarMapChooseCoupon(couponBean, shopId);
                            } else {
                                Logger.d("Test", "价格不满足1");
                                Toast.makeText(ConfirmOrderActivity.this, "该订单未满足使用该优惠券的条件，不能选择", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        // Coupons with any other useType skip the cross-shop duplicate check and
                        // need only pass the price threshold.
                        if (isCanUsePrice(shopId, couponBean)) {
                            setChooseCoupons(shopId, couponId, couponBean);
                            setCarMapChooseCoupon(couponBean, shopId);
                        } else {
                            Logger.d("Test", "价格不满足2");
                            Toast.makeText(ConfirmOrderActivity.this, "该订单未满足使用该优惠券的条件，不能选择", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // Runs after every tap, accepted or rejected, so the dialog always closes after
                // one choice.
                adapter.notifyDataSetChanged();
                coupusDialog.dismiss();
            }
        });
        // The close icon only dismisses, and the current coupon selection is kept.
        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coupusDialog.dismiss();
            }
        });
        coupusDialog.setContentView(coupusLinLayout);
        coupusDialog.show();
    }

    //单个商店商品价格
    BigDecimal shopPrice(SuppliersBean sb) {
        // Sums skuPrice × goodsNum over the shop's goods, with no rounding. Example: 3 × 10.00
        // plus 1 × 5.50 gives 35.50.
        List<GoodsBean> goodsBeans = sb.getGoodss();
        BigDecimal oneShoppingPrice = new BigDecimal(0);
        for (int i = 0; i < goodsBeans.size(); i++) {
            oneShoppingPrice = oneShoppingPrice.add(goodsBeans.get(i).getSkuPrice().multiply(new BigDecimal(goodsBeans.get(i).getGoodsNum())));
        }
        return oneShoppingPrice;
    }

    /**
     * Freight last worked out by addExpressType. It stays 0 until a delivery type is chosen and is
     * added again on each coupon recalculation.
     */
    double yunfee = 0.00;

    /**
     * Rebuilds the goods total from every supplier's goods and chosen coupon, then adds the stored
     * freight. The total is recomputed from supplierBeans each time, so allPriceto plays no part once a
     * coupon has been picked. Example: one shop at 100.00 with a type 0 coupon of count 20 gives
     * 80.00. With yunfee 12 the label shows 92.0.
     */
    void caculateCouponPrice() {
        BigDecimal allcouponsMoney = new BigDecimal(0);
        for (int i = 0; i < supplierBeans.size(); i++) {
            BigDecimal oneShopPriceResult = shopPrice(supplierBeans.get(i));
            CouponBean couponBean = supplierBeans.get(i).getCouponBean();
            // A coupon counts only when the stored object's id matches the shop's couponId, which
            // setChooseCoupons keeps in step.
            if (couponBean != null && !StringUtils.isEmpty(couponBean.getId())) {
                if (couponBean.getId().equals(supplierBeans.get(i).getCouponId())) {
                    // Types 0 and 1 both subtract count from the subtotal. Type 2 multiplies by
                    // count. Example: 100.00 × 0.8 gives 80.00.
                    if (couponBean.getType() == 0) {
                        oneShopPriceResult = oneShopPriceResult.subtract(new BigDecimal(couponBean.
                                getCount()));
                    } else if (couponBean.getType() == 1) {
                        oneShopPriceResult = oneShopPriceResult.subtract(new BigDecimal(couponBean.getCount()));
                    } else if (couponBean.getType() == 2) {//折扣
                        oneShopPriceResult = oneShopPriceResult.multiply(new BigDecimal(couponBean.getCount()));
                    }
                }
            }
            allcouponsMoney = allcouponsMoney.add(oneShopPriceResult);
        }
        // Saves the coupon-adjusted total so a later delivery change adds freight to it and not to
        // the original total.
        allAndCouponsPrice = allcouponsMoney;
        double money = allAndCouponsPrice.add(new BigDecimal(yunfee))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        pricealltv.setText("" + money);
    }

    /**
     * 获取商店优惠券
     */
    void getCoupus(String shopIds) {
        Map<String, String> stringMap = new HashMap<>();
        // Asks for the coupons of the tapped shop on page 1 with up to 100 entries. The same map
        // is handed to getRetrofit and to the call.
        stringMap.put("supplierIds", shopIds);
        stringMap.put("pageNo", "1");
        stringMap.put("pageSize", "100");
        Call<BaseBean<List<ShopCouponBean>>> call = NetUtils.getRetrofit(stringMap).create(GetRequest_Interface.class).getCouponList(stringMap);
        call.enqueue(new Callback<BaseBean<List<ShopCouponBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShopCouponBean>>> call, Response<BaseBean<List<ShopCouponBean>>> response) {
                BaseBean<List<ShopCouponBean>> baseBean = NetUtils.parseDataAddCode(response, ConfirmOrderActivity.this, "");
                // The dialog opens only for code 0 with a non-empty first entry that has at least
                // one user coupon. Any other result, and any failure below, shows nothing.
                if (baseBean != null && baseBean.getCode() == 0) {
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        List<ShopCouponBean> shopCouponBeans = baseBean.getData();
                        if (shopCouponBeans.get(0) != null) {
                            // Only the first ShopCouponBean is read, and its supplierId, not the
                            // id that was requested, picks which shop the selection applies to.
                            List<CouponBean> couponBeans = shopCouponBeans.get(0).getUserCoupons();
                            if (couponBeans != null && couponBeans.size() > 0) {
                                showCoupusDialog(shopCouponBeans.get(0).getSupplierId(), couponBeans);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopCouponBean>>> call, Throwable t) {

            }
        });
    }
}
