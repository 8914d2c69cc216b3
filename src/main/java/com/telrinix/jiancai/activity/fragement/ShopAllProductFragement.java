/*
 * Shows one supplier's shop page: a header with logo, name, level, distance, a five-star row and
 * follow state, above a product grid or list that loads page by page as the scroll view reaches
 * its bottom. The arguments set by newInstance give the supplier id, an optional background and an
 * optional ShopBean; if no shop is passed, the header is filled from the supplier info in the
 * first product answer, and if no background is passed, a separate request fetches it.
 * getShopIndexInfor is the single loader: filter tabs reset the page to 1, scrolling to the bottom
 * moves it forward, and failures step it back. The choose bars, search fields, share and back
 * buttons come in pairs, and each bar mirrors its choice onto the other. Following or unfollowing
 * posts an EventBus event, which updateShopNum receives here as well, so the label and both shop
 * objects stay in step; registration happens in onActivityCreated and is undone in onDestroyView.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.BcMapActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.activity.ShopDetailInforActivity;
import com.telrinix.jiancai.activity.ShopMainActivity;
import com.telrinix.jiancai.activity.ShopSearchIndexActivity;
import com.telrinix.jiancai.adapter.ShopProductAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.bean.ShopDetailBean;
import com.telrinix.jiancai.bean.ShopGoodBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateFocusShopEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.AllProductFragementScrollView;
import com.telrinix.jiancai.widget.ClearEditText;
import com.telrinix.jiancai.widget.ShopProductChooseBar;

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
import retrofit2.Retrofit;

/**
 * Also acts as the scroll view's StopCall, registered in onActivityCreated, so that stopSlide can
 * show or hide the top tab row.
 */
public class ShopAllProductFragement extends BaseFragment implements View.OnClickListener,AllProductFragementScrollView.StopCall{
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_level)
    TextView shopLevel;
    @BindView(R.id.shop_distance)
    TextView shopDistance;
    @BindView(R.id.all_my_product_rv)
    RecyclerView allMyProductRv;
    @BindView(R.id.shop_all_scrollview)
    AllProductFragementScrollView shopAllScrollview;
    @BindView(R.id.shop_clear_edtext)
    ClearEditText shopClearEdtext;
    @BindView(R.id.shop_clear_edtext0)
    ClearEditText shopClearEdtext0;
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    @BindView(R.id.start5)
    ImageView start5;
    @BindView(R.id.shop_more2)
    ImageView shopMore2;
    @BindView(R.id.goto_map2)
    LinearLayout gotoMap2;
    @BindView(R.id.shop_more20)
    ImageView shopMore20;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.saletv)
    TextView saletv;
    @BindView(R.id.shopbar)
    ShopProductChooseBar shopbar;
    @BindView(R.id.shopbar0)
    ShopProductChooseBar shopbar0;
    @BindView(R.id.top_tap)
    LinearLayout topTap;
    @BindView(R.id.root_linearlayout)
    LinearLayout rootLinearlayout;
    @BindView(R.id.shop_back)
    ImageView shopBack;
    @BindView(R.id.shop_back0)
    ImageView shopBack0;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.shop_top_tab_bg)
    LinearLayout shopTopTabBg;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * views must not be touched.
     */
    private Unbinder unbinder;
    /**
     * Every adapter this fragment builds wraps this same list, so loaded pages survive switching
     * between list and card layouts, and click positions index into it directly.
     */
    List<ShopGoodBean> list = new ArrayList<>();
    ShopProductAdapter allAdapter;
    /**
     * Starting adapter mode, paired with the two-column grid; the choose bars map their list
     * choice to adapter mode 2 and their card choice to mode 1.
     */
    int type = 1;
    /**
     * Read from the arguments, sent with every product request, and passed on to the search and
     * shop info screens.
     */
    String supplierId = null;
    /**
     * 1-based page number: reset to 1 on a filter change, raised by one at each scroll to the
     * bottom, and lowered again when the newest page fails.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Filter sent to the server as the choose bar tab minus one, so tab 1 sends 0, which is also
     * the starting value.
     */
    int condition = 0;
    /**
     * Sent with every product request; nothing shown here changes it.
     */
    int sortType = 2;
    UMShareListener shareListener;
    /**
     * May stay null until a product answer supplies supplier info; the follow button does nothing
     * while it is null.
     */
    ShopBean shop;
    String shopBg;
    /**
     * Last non-null data from a product answer, kept so that follow events can also update its
     * supplier info.
     */
    ShopDetailBean shopDetailBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_all_product_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Assumes the fragment was made through newInstance; with no arguments set, getArguments
        // returns null and this line throws.
        supplierId = getArguments().getString("supplierId");
        shopBg = getArguments().getString("shopBg");
        shop = (ShopBean) getArguments().getSerializable("shopBean");
        // A shop passed in fills the header at once; otherwise the first product answer with
        // supplier info fills it.
        if (shop != null){
            setShopData();
        }
        // A background given in the arguments is used as is; only an empty one triggers the
        // background request.
        if(!StringUtils.isEmpty(shopBg)){
            setViewBackGround();
        }else{
            getBackGroundPic(supplierId);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        // Initial layout matches the card choice: a two-column grid with adapter mode 1 from the
        // type field.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        allAdapter = new ShopProductAdapter(getContext(), list,type);
        allMyProductRv.setLayoutManager(manager);
        allMyProductRv.setAdapter(allAdapter);
        // First load: page 1, condition 0, and whatever text the search field holds, usually none.
        getShopIndexInfor(null);

        // Switching layout rebuilds both the layout manager and the adapter over the same list,
        // then sets the other bar's icon so both bars show the same choice.
        shopbar0.setChooseTypeListener(new ShopProductChooseBar.OnChooseTypeListener() {
            @Override
            public void chooseClick(int type) {
                if (type == 1){//列表
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    allMyProductRv.setLayoutManager(manager);
                    allAdapter = new ShopProductAdapter(getContext(), list,2);
                    allMyProductRv.setAdapter(allAdapter);
                    shopbar.setOnChooseIv(type);
                }else if (type == 2){//卡片
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    allMyProductRv.setLayoutManager(manager);
                    allAdapter = new ShopProductAdapter(getContext(), list,1);
                    allMyProductRv.setAdapter(allAdapter);
                    shopbar.setOnChooseIv(type);
                }
                // Each switch makes a new adapter, so the item click handler is attached again
                // here; any other type value just reattaches it to the current adapter.
                allAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        Logger.d("Test","点击 店铺商品"+position);
                        // The position indexes the shared list, and the goods id is passed to the
                        // detail screen under the extra "id".
                        String goodsId = list.get(position).getGoodsId();
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("id", goodsId);
                        startActivity(intent);
                    }
                });
            }
        });

        // Click handler for the first adapter built above; the bar listeners attach their own
        // handler to each adapter they create.
        allAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Logger.d("Test","点击 店铺商品"+position);
                String goodsId = list.get(position).getGoodsId();
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
            }
        });
        // Same switch as the other bar's, but mirrored the other way, with the click handler
        // attached inside each branch.
        shopbar.setChooseTypeListener(new ShopProductChooseBar.OnChooseTypeListener() {
            @Override
            public void chooseClick(int type) {

                if (type == 1){//列表
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    allMyProductRv.setLayoutManager(manager);
                    allAdapter = new ShopProductAdapter(getContext(), list,2);
                    allMyProductRv.setAdapter(allAdapter);
                    shopbar0.setOnChooseIv(type);

                    allAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            Logger.d("Test","点击 店铺商品"+position);
                            String goodsId = list.get(position).getGoodsId();
                            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                            intent.putExtra("id", goodsId);
                            startActivity(intent);
                        }
                    });
                }else if (type == 2){//卡片
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    allMyProductRv.setLayoutManager(manager);
                    allAdapter = new ShopProductAdapter(getContext(), list,1);
                    allMyProductRv.setAdapter(allAdapter);
                    shopbar0.setOnChooseIv(type);
                    allAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            Logger.d("Test","点击 店铺商品"+position);
                            String goodsId = list.get(position).getGoodsId();
                            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                            intent.putExtra("id", goodsId);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        // A filter tab sets condition to tab minus one, restarts at page 1 so the answer replaces
        // the list, and marks the same tab on the other bar; for example, tab 3 sends condition 2.
        shopbar0.setListener(new ShopProductChooseBar.OnChooseMallListener() {
            @Override
            public void click(int type) {
                condition = type - 1;
                page = 1;
                getShopIndexInfor(null);
                shopbar.setOnClickType(type);
            }
        });
        shopbar.setListener(new ShopProductChooseBar.OnChooseMallListener() {
            @Override
            public void click(int type) {
                condition = type - 1;
                page = 1;
                getShopIndexInfor(null);
                shopbar0.setOnClickType(type);
            }
        });
        // Lets the scroll view report its state through stopSlide.
        shopAllScrollview.setStopCall(this);
        // The search fields open the search screen instead of filtering here; only
        // shopClearEdtext's text is read as the keyword by getShopIndexInfor.
        shopClearEdtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSearchActivity();
            }
        });
        shopClearEdtext0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSearchActivity();
            }
        });
        // Sharing is done by the host activity, so the host must be a ShopMainActivity.
        shopMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        shopMore20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read fresh on each tap, so a login made elsewhere counts at once;
                // an empty token sends the user to login instead.
                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (!StringUtils.isEmpty(token)) {
                    if (shop != null) {
                        // Only an isFollow of 0 leads to following; any other value leads to
                        // unfollowing. "1" is passed as the type to both calls.
                        if (shop.getIsFollow() == 0) {//未关注
                            setFocuseProduct(shop.getId(), "1");
                        } else {//已关注
                            deleFocuseProduct(shop.getId(), "1");
                        }
                    }
                }else{
                    gotoLogin();
                }
            }
        });
        shopAllScrollview.setOnScrollToBottomListener(new AllProductFragementScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean b) {
                Logger.d("Test","onScroll");
                // Each true report asks for the next page; if that page fails, the callback lowers
                // page again so the next report asks for it once more.
                if (b) {
                    page = page + 1;
                    getShopIndexInfor(null);
                }

            }
        });
        // The map screen opens even without a shop, just without location, address or name extras.
        gotoMap2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BcMapActivity.class);
                if (shop != null) {
                    intent.putExtra("lat", shop.getLatitude());
                    intent.putExtra("lng", shop.getLongitude());
                    intent.putExtra("address", shop.getAddress());
                    intent.putExtra("shop", shop.getName());
                }
                startActivity(intent);
            }
        });
        // Both back buttons close the host activity, not only this fragment.
        shopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        shopBack0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * Casts the host, so this fails unless it is a ShopMainActivity.
     */
    void share(){
        ((ShopMainActivity)getActivity()).shareShop();
    }
    void gotoLogin(){
        startActivity(new Intent(getContext(), LoginActivity.class));
    }
    /**
     * Passes the supplier id so the search stays within this shop.
     */
    void gotoSearchActivity(){
        Intent intent = new Intent(getContext(), ShopSearchIndexActivity.class);
        intent.putExtra("supplierId", supplierId);
        getContext().startActivity(intent);
    }
    /**
     * Only state 2 shows the top tab row; every other state hides it.
     */
    @Override
    public void stopSlide(int state) {
        if (state == 2){
            topTap.setVisibility(View.VISIBLE);
        }else{
            topTap.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Colours the text view with button_onclick when chosen and white otherwise.
     */
    void chooseType(TextView tvv, boolean b) {
        if (b) {
            tvv.setTextColor(getContext().getResources().getColor(R.color.button_onclick));

        } else {
            tvv.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * The keys put here are the ones onCreateView reads back; shop and shopBg may be null, which
     * leads to the fallbacks there.
     */
    public static ShopAllProductFragement newInstance(String supplierId,String shopBg,ShopBean shop){
        ShopAllProductFragement fragement = new ShopAllProductFragement();
        Bundle bundle = new Bundle();
        bundle.putString("supplierId",supplierId);
        bundle.putString("shopBg",shopBg);
        bundle.putSerializable("shopBean",shop);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views before unregistering, so an event delivered after this would find no
        // views; unregistering prevents that.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取店铺信息
     */
    void getShopIndexInfor(String classifyId) {
        //参数
        String keyword = shopClearEdtext.getText().toString();

        // condition, sortType, pageNo and pageSize are always sent; supplierId, keyword,
        // classifyId and the location are added only when non-empty. For example, a first load
        // with no keyword sends condition 0, sortType 2, pageNo 1 and pageSize 10, plus the
        // supplier id and location if known. The shown callers always pass a null classifyId.
        Map<String, String> map = new HashMap<>();
        map.put("condition", "" + condition);
        if (!StringUtils.isEmpty(supplierId)) {
            map.put("supplierId", supplierId);
        }
        if (!StringUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!StringUtils.isEmpty(classifyId)) {
            map.put("classifyId", classifyId);
        }
        String longitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longitude)){
            map.put("longitude",longitude);
        }
        if (!StringUtils.isEmpty(latitude)){
            map.put("latitude",latitude);
        }
        map.put("sortType", "" + sortType);
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);

        // The map goes both to getRetrofit and to the request itself.
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ShopDetailBean>> call = getRequest_interface.getAllShopProduct(map);
        // The answer is placed by the page it asks for, as page may move on before it arrives. An
        // answer for an earlier filter is dropped, and a failed page is stepped back to be asked
        // again.
        final int requestPage = page;
        final int requestCondition = condition;
        call.enqueue(new Callback<BaseBean<ShopDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ShopDetailBean>> call, Response<BaseBean<ShopDetailBean>> response) {
                // getContext is null once the fragment is detached, and touching the views or the
                // adapter then would fail.
                if (getContext() == null || requestCondition != condition) return;
                // A null result from parseData is handled like a failure, in the else branch
                // below.
                BaseBean<ShopDetailBean> bean = NetUtils.parseData(response, getContext(), "获取店铺商品");
                if (bean != null) {
                    // A page-1 answer replaces the list; any later page is appended to it.
                    if (requestPage == 1) {
                        list.clear();
                    }
                    //notify的position参数
                    int startPosition = list.size();
                    List<ShopGoodBean> shopGoodBeans = new ArrayList<ShopGoodBean>();
                    if (bean.getData() != null) {
                        shopDetailBean = bean.getData();
                        // The answer fills the header only when no shop was passed in, so a passed
                        // shop is never replaced.
                        if (shop == null){
                            shop = shopDetailBean.getSupplierInfo();
                            setShopData();
                        }

                        shopGoodBeans = bean.getData().getGoodss();
                        if (shopGoodBeans != null && shopGoodBeans.size() > 0) {
                            list.addAll(shopGoodBeans);
                        }
                    }
                    // A page-1 answer redraws everything; a later page notifies only the appended
                    // range, e.g. 10 items shown plus 10 new gives notifyItemRangeInserted(10,
                    // 10). Fixed size and nested scrolling are switched off during the update and
                    // back on after it.
                    if (requestPage == 1) {
                        setRecyclerViewScoll(allMyProductRv,false);
                        allAdapter.notifyDataSetChanged();
                        setRecyclerViewScoll(allMyProductRv,true);
                    } else {
                        // A later page with no goods notifies nothing, and page stays at the
                        // number it asked for.
                        if (shopGoodBeans != null && shopGoodBeans.size() > 0) {
                            setRecyclerViewScoll(allMyProductRv,false);
                            allAdapter.notifyItemRangeInserted(startPosition, shopGoodBeans.size());
                            setRecyclerViewScoll(allMyProductRv,true);
                        }
                    }
                } else if (requestPage == page && page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ShopDetailBean>> call, Throwable t) {
                // Network failures follow the same step-back rule; page 1 is never lowered.
                if (requestPage == page && page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * A null shop (opened without one, and the answer carries no supplier info) fills nothing; the
     * click targets are set either way.
     */
    void setShopData() {
        if (shop != null) {
            String logo = shop.getLogo();
            if (!StringUtils.isEmpty(logo)) {
                ImageLoader.getInstance().displayImage(logo, shopIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
            }
            String name = shop.getName();
            if (!StringUtils.isEmpty(name)) {
                shopName.setText(name);
            }
            // The level is always shown with a "v" in front.
            shopLevel.setText("v"+shop.getLevel());

            String distance = shop.getDistance();
            if (!StringUtils.isEmpty(distance)) {
                shopDistance.setText(distance);
            }
            // Lights as many stars as the whole part of the score, capped at five: 3.7 lights
            // three, 5.2 lights five, and anything below 1 lights none. A NaN score matches no
            // branch and leaves the stars as they were.
            double score = shop.getScore();
            if (score < 1) {
                setStart(start1, false);
                setStart(start2, false);
                setStart(start3, false);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 1 && score < 2) {
                setStart(start1, true);
                setStart(start2, false);
                setStart(start3, false);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 2 && score < 3) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, false);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 3 && score < 4) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, true);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 4 && score < 5) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, true);
                setStart(start4, true);
                setStart(start5, false);
            } else if (score >= 5) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, true);
                setStart(start4, true);
                setStart(start5, true);
            }
            // Only isFollow 1 shows the followed label; any other value shows the follow label.
            if (shop.getIsFollow() == 1) {
                focus.setText("已关注");
            } else {
                focus.setText("关注");
            }
            // The follower count is set only here, so following or unfollowing on this screen does
            // not change it.
            saletv.setText("关注" + shop.getFollowNum());
        }

        //跳转
        shopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoShopInfor();
            }
        });
        shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoShopInfor();
            }
        });
    }

    /**
     * Picks the lit or the grey star image.
     */
    void setStart(ImageView iv, boolean light) {
        if (light) {
            iv.setImageResource(R.mipmap.shop_start);
        } else {
            iv.setImageResource(R.mipmap.shop_start_grey);
        }
    }

    /**
     * Uses the supplier id from the arguments, not the id of the shop object.
     */
    void gotoShopInfor() {
        Intent intent = new Intent(getContext(), ShopDetailInforActivity.class);
        intent.putExtra("supplierId", supplierId);
        getContext().startActivity(intent);
    }

    /**
     * Refreshed from shared preferences on each follow tap; empty means not logged in.
     */
    String token;

    /**
     * The map goes only to getRetrofit; the call sends id and type directly. On success the label
     * and the shop flag switch to followed, and the posted event reaches other subscribers and
     * this fragment's own updateShopNum. A failure shows nothing and leaves the label unchanged.
     */
    void setFocuseProduct(String id, String type) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface post_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = post_interface.addFocuse(id, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (getContext() == null) return;
                BaseBean<String> bean = NetUtils.parseData(response, getContext(), "产品关注");
                if (bean != null) {
                    Toast.makeText(getContext(), "操作成功!", Toast.LENGTH_LONG).show();
                    focus.setText("已关注");
                    // The shop is non-null here, since the follow tap calls this only when a shop
                    // is set.
                    shop.setIsFollow(1);

                    EventBus.getDefault().post(new UpdateFocusShopEven(true,id));
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Mirrors setFocuseProduct, but puts the id under "ids" in the map and switches the label and
     * flag back to not followed.
     */
    void deleFocuseProduct(String id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", id);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface post_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = post_interface.delFocus(id, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (getContext() == null) return;
                BaseBean<String> bean = NetUtils.parseData(response, getContext(), "产品取消关注");
                if (bean != null) {
                    Toast.makeText(getContext(), "操作成功!", Toast.LENGTH_LONG).show();
                    focus.setText("关注");
                    shop.setIsFollow(0);
                    EventBus.getDefault().post(new UpdateFocusShopEven(false,id));
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Runs on the main thread because it changes the label. It keeps both the shop and the
     * supplier info in shopDetailBean in step, including for events this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopNum(UpdateFocusShopEven even) {
        // Only events for the shop shown here change the label, so follow changes made elsewhere
        // for other shops are ignored, and so are events before a shop is known.
        if (shop != null && even.getShopId().equals(shop.getId())){
            if (even.isAdd()){
                shop.setIsFollow(1);
                if (shopDetailBean != null && shopDetailBean.getSupplierInfo() != null){
                    shopDetailBean.getSupplierInfo().setIsFollow(1);
                }
                focus.setText("已关注");
            }else {
                shop.setIsFollow(0);
                if (shopDetailBean != null && shopDetailBean.getSupplierInfo() != null){
                    shopDetailBean.getSupplierInfo().setIsFollow(0);
                }
                focus.setText("关注");
            }
        }
    }

    /**
     * With false, the recycler view is not fixed-size and takes part in nested scrolling; with
     * true, it is fixed-size and stays out of nested scrolling with the surrounding scroll view.
     * The product loader calls it with false before notifying and with true after.
     */
    void setRecyclerViewScoll(RecyclerView rv,boolean fixed){
        if (!fixed){
            rv.setHasFixedSize(false);
            rv.setNestedScrollingEnabled(true);
        }else{
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 获取店铺上半部分
     */
    void getBackGroundPic(String id) {
        //参数

        Map<String, String> map = new HashMap<>();
        // The type "0" is put in the map for getRetrofit and also passed directly to the request.
        map.put("supplierId", id);
        map.put("type","0");

        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = getRequest_interface.getShopBackGroundPic(id,"0");
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                if (getContext() == null) return;
                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, getContext(), "");
                if (bean != null) {
                    if (bean.getData() != null) {
                       Map<String, String> map = bean.getData();
                        // Reads the "background" key and loads it whatever its value, even null,
                        // replacing the empty shopBg from the arguments.
                        shopBg = map.get("background");
                        setViewBackGround();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });


    }

    /**
     * Used both when the arguments carry a background and after the background request answers; it
     * needs a context, which both callers have at that point.
     */
    void setViewBackGround() {
        Glide.with(getContext()).load(shopBg).into(topIv);
    }
}
