/*
 * Runs a shop's home screen. It fills a header from a ShopBean passed in the arguments, or from
 * the supplier info in the shop-labels response, and loads a background image. It shows the label
 * tabs in two rows that stay in step. The first two tabs switch between two containers, each
 * holding a ShopIndexTopFragement that is created on first use. Any later tab hides both
 * containers and loads a two-column product grid for that label. Follow and unfollow calls update
 * the button and post an UpdateFocusShopEven, which this fragment also receives so its state
 * matches other screens.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.telrinix.jiancai.adapter.ShopLabelAdapter;
import com.telrinix.jiancai.adapter.ShopProductAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.bean.ShopGoodBean;
import com.telrinix.jiancai.bean.ShopLabelBean;
import com.telrinix.jiancai.bean.ShopLabelDeatilBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateFocusShopEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ClearEditText;
import com.telrinix.jiancai.widget.ShopFragementScrollView;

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
 * Implements ShopFragementScrollView.StopCall so that the scroll view can report its scroll state
 * through stopSlide, which shows or hides the pinned tab row.
 */
public class ShopIndextFragement extends BaseFragment implements ShopFragementScrollView.StopCall {
    @BindView(R.id.shop_back)
    ImageView shopBack;
    @BindView(R.id.shop_more)
    ImageView shopMore;
    @BindView(R.id.shop_clear_edtext)
    ClearEditText shoClearEdtext;
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_level)
    TextView shopLevel;
    @BindView(R.id.shop_distance)
    TextView shopDistance;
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
    @BindView(R.id.saletv)
    TextView saletv;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.shop_scrollview)
    ShopFragementScrollView shopScrollview;
    @BindView(R.id.labels_rv)
    RecyclerView labelsRv;
    /**
     * Pinned copy of the tab row. stopSlide makes it visible only when the scroll view reports
     * state 2.
     */
    @BindView(R.id.scroll_view_tab)
    LinearLayout scrollViewTab;
    @BindView(R.id.my_shop_product_rv)
    RecyclerView myShopProductRv;
    private Unbinder unbinder;
    /**
     * Backing list for the product grid, shared by reference with adapter. A first-page response
     * replaces its contents and later pages append to it.
     */
    List<ShopGoodBean> list = new ArrayList<>();
    /**
     * Both label adapters are built on this same list, so one addAll followed by two notifies
     * refreshes both rows. The two fixed tabs are added first, so positions 0 and 1 always mean
     * those tabs and the server labels start at position 2.
     */
    List<ShopLabelBean> labels = new ArrayList<>();
    ShopProductAdapter adapter;
    ShopLabelAdapter labelAdapter;
    ShopLabelAdapter labelAdapter0;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.shop_activity_acti_page)
    LinearLayout shopActivityActiPage;
    @BindView(R.id.shop_index_acti_page)
    LinearLayout shopIndexActiPage;
    @BindView(R.id.labels_rv0)
    RecyclerView labelsRv0;
    @BindView(R.id.shop_back0)
    ImageView shopBack0;
    @BindView(R.id.shop_more0)
    ImageView shopMore0;
    @BindView(R.id.shop_clear_edtext0)
    ClearEditText shopClearEdtext0;
    @BindView(R.id.top_layout_bg)
    LinearLayout topLayoutBg;
    @BindView(R.id.gotomap)
    LinearLayout gotomap;
    String supplierId = null;
    /**
     * Page sent with product requests. Each label tap resets it to 1, which makes the response
     * replace the grid instead of appending to it.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Counter bumped by each product request. A callback applies its result only if its captured
     * number still equals this field. For example, if label A is sent as 1 and label B as 2, a
     * late reply for A sees 1 != 2 and is dropped.
     */
    int productRequestSeq;
    /**
     * Shop shown in the header. It comes from the arguments or, when those hold none, from the
     * labels response, so it may be null until that reply arrives. The follow button reads and
     * updates its isFollow value.
     */
    ShopBean shopBean;
    String shopBg;
    UMShareListener shareListener;
    /**
     * Child fragments for the two fixed tabs. A non-null value means the child was already
     * created, and setViewType uses this to avoid adding it a second time.
     */
    ShopIndexTopFragement indexFragement;
    ShopIndexTopFragement activityFragement;
    /**
     * Login token, read again on each follow click so that a login made after the screen opened is
     * picked up.
     */
    String token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_index_fragement, container, false);
        // Binds the @BindView fields to this view. onDestroyView releases them through the stored
        // Unbinder.
        unbinder = ButterKnife.bind(this, view);
        // The two fixed tabs go in before any server labels so that they hold positions 0 and 1,
        // which both click handlers treat specially.
        ShopLabelBean labelBean = new ShopLabelBean();
        labelBean.setName("首页");
        ShopLabelBean labelBean2 = new ShopLabelBean();
        labelBean2.setName("活动");
        labels.add(labelBean);
        labels.add(labelBean2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelAdapter = new ShopLabelAdapter(labels, getContext());
        labelsRv.setLayoutManager(layoutManager);
        labelsRv.setAdapter(labelAdapter);

        LinearLayoutManager layoutManager0 = new LinearLayoutManager(getContext());
        layoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelAdapter0 = new ShopLabelAdapter(labels, getContext());
        labelsRv0.setLayoutManager(layoutManager0);
        labelsRv0.setAdapter(labelAdapter0);

        // Reads the keys written by newInstance. The fragment must be created through that factory
        // so that the arguments Bundle exists.
        supplierId = getArguments().getString("supplierId");
        shopBg = getArguments().getString("shopBg");
        shopBean = (ShopBean) getArguments().getSerializable("shopBean");
        // With a ShopBean from the caller the header is filled at once. Otherwise it stays empty
        // until getLabels receives the supplier info.
        if (shopBean != null) {
            setShopData();
        }
        // Uses the background URL from the arguments when one was given. Otherwise it asks the
        // server, and the image loads when that reply arrives.
        if (!StringUtils.isEmpty(shopBg)) {
            setViewBackGround();
        } else {
            getBackGroundPic(supplierId);
        }
        getLabels(supplierId);
        //默认显示首页
        transFragement(0);
        //设置商店标签的点击事件
        labelAdapter.setOnItemClickListener(new ShopLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String labelId, int position) {
                // Positions 0 and 1 are the fixed tabs and only swap containers. Higher positions
                // are server labels, whose id selects the products to load into the grid.
                if (position == 0 || position == 1) {
                    myShopProductRv.setVisibility(View.GONE);
                    setViewType(position);
                } else {
                    shopIndexActiPage.setVisibility(View.GONE);
                    shopActivityActiPage.setVisibility(View.GONE);
                    myShopProductRv.setVisibility(View.VISIBLE);
                    // Starting again at page 1 makes the product response clear the list before
                    // filling it.
                    page = 1;
                    setRecyclerViewScoll(myShopProductRv, false);
                    getShopIndexProductList(labelId);
                }
                // Both rows get the same selected position, so whichever row was tapped, the other
                // row shows the same highlight.
                labelAdapter.setChooseId(position);
                labelAdapter.notifyDataSetChanged();
                labelAdapter0.setChooseId(position);
                labelAdapter0.notifyDataSetChanged();
            }
        });

        labelAdapter0.setOnItemClickListener(new ShopLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String labelId, int position) {
                // A tap in the second row also hides that row, unlike a tap in the first row.
                labelsRv0.setVisibility(View.GONE);
                if (position == 0 || position == 1) {
                    myShopProductRv.setVisibility(View.GONE);
                    setViewType(position);
                } else {
                    shopIndexActiPage.setVisibility(View.GONE);
                    shopActivityActiPage.setVisibility(View.GONE);
                    myShopProductRv.setVisibility(View.VISIBLE);
                    page = 1;
                    setRecyclerViewScoll(myShopProductRv, false);
                    getShopIndexProductList(labelId);
                }
                labelAdapter0.setChooseId(position);
                labelAdapter0.notifyDataSetChanged();
                labelAdapter.setChooseId(position);
                labelAdapter.notifyDataSetChanged();
            }
        });

        shopScrollview.setStopCall(this);
        shopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        shopBack0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Two-column product grid over the shared list.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2);
        adapter = new ShopProductAdapter(getContext(), list);
        myShopProductRv.setLayoutManager(layoutManager1);
        myShopProductRv.setAdapter(adapter);
        // Neither search box is used for typing here. Gaining focus or a click opens the search
        // screen for this supplier instead.
        shoClearEdtext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    gotoSearchActivity();
                }
            }
        });
        shopClearEdtext0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    gotoSearchActivity();
                }
            }
        });

        adapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The clicked position indexes the same list the adapter draws, so it maps
                // straight to a goods id.
                String id = list.get(position).getGoodsId();
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        shoClearEdtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearchActivity();
            }
        });
        shopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        shopMore0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                // With no token the user is sent to log in. With a token the action depends on
                // whether the shop is already followed, and nothing happens while shopBean is
                // still null.
                if (!StringUtils.isEmpty(token)) {
                    if (shopBean != null) {
                        // An isFollow of 0 sends a follow request and any other value sends an
                        // unfollow. Type "1" is passed to both calls.
                        if (shopBean.getIsFollow() == 0) {
                            setFocuseProduct(shopBean.getId(), "1");
                        } else {
                            deleFocuseProduct(shopBean.getId(), "1");
                        }

                    }
                } else {
                    gotoLogin();
                }
            }
        });
        gotomap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BcMapActivity.class);
                // Map extras are added only once the shop is known. The map screen opens either
                // way.
                if (shopBean != null) {
                    intent.putExtra("lat", shopBean.getLatitude());
                    intent.putExtra("lng", shopBean.getLongitude());
                    intent.putExtra("address", shopBean.getAddress());
                    intent.putExtra("shop", shopBean.getName());
                }
                startActivity(intent);
            }
        });
        return view;
    }


    /**
     * 分享商铺
     */
    void share() {
        // Does nothing until shop data is loaded. The host activity is cast to ShopMainActivity,
        // so this fragment has to be hosted by that activity.
        if (shopBean != null) {
            ((ShopMainActivity) getActivity()).shareShop();
        }
    }

    void setViewBackGround() {
        // Network callbacks can arrive after the fragment has detached, when getContext returns
        // null, so the image load is skipped in that case.
        if (getContext() != null) {
            Glide.with(getContext()).load(shopBg).into(topIv);
        }
    }

    void gotoLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * When fixed is false the list may change size and scrolls nested inside the outer scroll
     * view. When it is true, both settings are reversed.
     */
    void setRecyclerViewScoll(RecyclerView view, boolean fixed) {
        if (!fixed) {
            view.setHasFixedSize(false);
            view.setNestedScrollingEnabled(true);
        } else {
            view.setHasFixedSize(true);
            view.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers with EventBus to receive UpdateFocusShopEven. This is paired with unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
    }

    void setShopData() {
        if (shopBean != null) {
            String shopLogo = shopBean.getLogo();
            if (!StringUtils.isEmpty(shopLogo)) {
                ImageLoader.getInstance().displayImage(shopLogo, shopIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
            }
            String shopName0 = shopBean.getName();
            if (!StringUtils.isEmpty(shopName0)) {
                shopName.setText(shopName0);
            }
            // The level is shown with a "v" prefix, so level 3 appears as "v3".
            shopLevel.setText("v" + shopBean.getLevel());
            // The follower count, shown after the "关注" label.
            saletv.setText("关注" + shopBean.getFollowNum());
            String shopDistance0 = shopBean.getDistance();
            if (!StringUtils.isEmpty(shopDistance0)) {
                shopDistance.setText(shopDistance0);
            }
            // Lights as many stars as the whole part of the score, capped at five. For example,
            // 3.7 lights three and greys two, 0.5 greys all, and 6 lights all five. A NaN score
            // matches no branch and leaves the stars as they were.
            double score = shopBean.getScore();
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
        }
        // Only an isFollow of exactly 1 shows the followed text, and a null shop shows the plain
        // follow label.
        if (shopBean != null && shopBean.getIsFollow() == 1) {
            focus.setText("已关注");
        } else {
            focus.setText("关注");
        }
        // Tapping either the logo or the name opens the shop detail screen for supplierId.
        shopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShopInfor();
            }
        });
        shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShopInfor();
            }
        });
    }

    /**
     * Swaps one star between its lit and grey drawable.
     */
    void setStart(ImageView image, boolean isOn) {
        if (isOn) {
            image.setImageResource(R.mipmap.shop_start);
        } else {
            image.setImageResource(R.mipmap.shop_start_grey);
        }
    }

    void gotoShopInfor() {
        Intent intent = new Intent(getContext(), ShopDetailInforActivity.class);
        intent.putExtra("supplierId", supplierId);
        getContext().startActivity(intent);
    }

    void gotoSearchActivity() {
        Intent intent = new Intent(getContext(), ShopSearchIndexActivity.class);
        intent.putExtra("supplierId", supplierId);
        getContext().startActivity(intent);
    }

    @Override
    public void stopSlide(int state) {
        // State 2 shows the pinned tab row, and every other state hides it.
        if (state == 2) {
            scrollViewTab.setVisibility(View.VISIBLE);
        } else {
            scrollViewTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Later callbacks therefore see null view fields, which is why
        // the follow callbacks check focus for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Packs the shop id, background URL and optional ShopBean under the keys that onCreateView
     * reads back. A null bean or an empty background makes the fragment fetch them itself.
     */
    public static ShopIndextFragement newInstance(String shopId, String bgPic, ShopBean shopBean0) {
        ShopIndextFragement indextFragement = new ShopIndextFragement();
        Bundle bundle = new Bundle();
        bundle.putString("supplierId", shopId);
        bundle.putString("shopBg", bgPic);
        bundle.putSerializable("shopBean", shopBean0);
        indextFragement.setArguments(bundle);
        return indextFragement;
    }

    //获取商铺所有的标签
    void getLabels(String shopId) {
        // Location is added only when the application has it, so the request also works without
        // coordinates.
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", shopId);
        String longtitude = MyApplication.getInstance().getLongitude();
        String latitude = MyApplication.getInstance().getLatitude();
        if (!StringUtils.isEmpty(longtitude)) {
            map.put("longitude", longtitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ShopLabelDeatilBean>> call = getRequest_interface.getShopLabels(map);
        call.enqueue(new Callback<BaseBean<ShopLabelDeatilBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ShopLabelDeatilBean>> call, Response<BaseBean<ShopLabelDeatilBean>> response) {
                BaseBean<ShopLabelDeatilBean> baseBean = NetUtils.parseData(response, getContext(), "店铺装修");
                // A null parse result or empty data finishes the host activity, so the shop screen
                // closes when the shop cannot be loaded. A network failure is ignored and leaves
                // the screen as it was.
                if (baseBean != null && baseBean.getData() != null) {
                    // Supplier info from this reply is used only when no ShopBean came in the
                    // arguments, so a bean passed by the caller is not overwritten.
                    if (shopBean == null) {
                        shopBean = baseBean.getData().getSupplierInfo();
                        setShopData();
                    }
                    List<ShopLabelBean> shopLabels = baseBean.getData().getLabels();
                    // Server labels are appended after the two fixed tabs, and both rows are
                    // refreshed because they share the list.
                    if (shopLabels != null && shopLabels.size() > 0) {
                        labels.addAll(shopLabels);
                        labelAdapter.notifyDataSetChanged();
                        labelAdapter0.notifyDataSetChanged();
                    }

                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ShopLabelDeatilBean>> call, Throwable t) {

            }
        });
    }

    //获取首页标签的商品列表
    void getShopIndexProductList(String labelId) {
        Map<String, String> map = new HashMap<>();
        // The labelId parameter is sent only when it is non-empty. Paging parameters are always
        // sent.
        if (!StringUtils.isEmpty(labelId)) {
            map.put("labelId", labelId);
        }
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ShopGoodBean>>> call = getRequest_interface.getShopIndexLabelProductList(map);
        // Captures this request's number so that the callbacks can tell whether a newer label tap
        // has replaced it.
        final int requestSeq = ++productRequestSeq;
        call.enqueue(new Callback<BaseBean<List<ShopGoodBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShopGoodBean>>> call, Response<BaseBean<List<ShopGoodBean>>> response) {
                BaseBean<List<ShopGoodBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                // Replies for older requests are ignored, so a slow reply cannot overwrite the
                // grid of the label shown now.
                if (baseBean != null && requestSeq == productRequestSeq) {
                    if (page == 1) {
                        list.clear();
                    }
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        list.addAll(baseBean.getData());
                    }
                    // Notifies even when no items came back, so a first page with no data shows an
                    // empty grid instead of the previous label's products.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopGoodBean>>> call, Throwable t) {
                // On failure only the current first-page request clears the grid, and stale
                // failures change nothing.
                if (requestSeq == productRequestSeq && page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 关注商品
     */
    void setFocuseProduct(String productId, String type) {
        // The map is passed only to NetUtils.getRetrofit. The request itself takes the id and type
        // as separate arguments.
        Map<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request_interface.addFocuse(productId, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseData(response, getContext(), "产品关注");
                if (baseBean != null) {
                    // Text and toast are skipped when the views are already unbound, but the model
                    // update and the event below still happen.
                    if (focus != null) {
                        Toast.makeText(getContext(), "操作成功!", Toast.LENGTH_LONG).show();
                        focus.setText("已关注");
                    }
                    // The posted event also reaches this fragment's updateShopNum, which applies
                    // the same follow state a second time.
                    shopBean.setIsFollow(1);
                    EventBus.getDefault().post(new UpdateFocusShopEven(true, productId));
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 取消关注商品
     */
    void deleFocuseProduct(String productId, String type) {
        Map<String, String> map = new HashMap<>();
        // Unlike the follow call, this map uses the key "ids".
        map.put("ids", productId);
        map.put("type", type);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request_interface.delFocus(productId, type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseData(response, getContext(), "产品取消关注");
                if (baseBean != null) {
                    if (focus != null) {
                        Toast.makeText(getContext(), "操作成功!", Toast.LENGTH_LONG).show();
                        focus.setText("关注");
                    }
                    shopBean.setIsFollow(0);
                    EventBus.getDefault().post(new UpdateFocusShopEven(false, productId));
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取背景页面
     */
    void getBackGroundPic(String supplierId) {
        // Requests the background image for this supplier with type "0". On success the reply's
        // "background" value becomes shopBg and is loaded into the top image.
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", supplierId);
        map.put("type", "0");
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = request_interface.getShopBackGroundPic(supplierId, "0");
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean != null && baseBean.getData() != null) {
                    Map<String, String> map = baseBean.getData();
                    shopBg = map.get("background");
                    setViewBackGround();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopNum(UpdateFocusShopEven even) {
        if (even.getShopId().equals(shopBean.getId())) {
            if (even.isAdd()) {
                shopBean.setIsFollow(1);
                focus.setText("已关注");
            } else {
                shopBean.setIsFollow(0);
                focus.setText("关注");
            }
        }
    }

    /**
     * Shows one fixed-tab container and hides the other. The child fragment is added only on the
     * first visit, and later visits just toggle visibility, so the child keeps its state.
     */
    void setViewType(int position) {
        if (position == 0) {
            shopIndexActiPage.setVisibility(View.VISIBLE);
            shopActivityActiPage.setVisibility(View.GONE);
            if (indexFragement == null) {
                transFragement(position);
            }
        } else {
            shopActivityActiPage.setVisibility(View.VISIBLE);
            shopIndexActiPage.setVisibility(View.GONE);
            if (activityFragement == null) {
                transFragement(position);
            }
        }
    }

    /**
     * Adds the child into its own container through the activity's support FragmentManager and
     * puts the transaction on the back stack, so Back pops it. Position 0 uses the index container
     * and any other position uses the activity container.
     */
    void transFragement(int position) {
        if (position == 0) {
            if (indexFragement == null) {
                indexFragement = ShopIndexTopFragement.newInstance(supplierId, position);
            }
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.shop_index_acti_page, indexFragement);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else {
            if (activityFragement == null) {
                activityFragement = ShopIndexTopFragement.newInstance(supplierId, position);
            }
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.shop_activity_acti_page, activityFragement);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Creates the child for the position if needed and replaces the index container's content with
     * it, without a back stack entry. Both positions target the index container.
     */
    void changeFragement(int position) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (position == 0) {
            if (indexFragement == null) {
                indexFragement = ShopIndexTopFragement.newInstance(supplierId, position);
            }
            fragmentTransaction.replace(R.id.shop_index_acti_page, indexFragement).commit();
        } else {
            if (activityFragement == null) {
                activityFragement = ShopIndexTopFragement.newInstance(supplierId, position);
            }
            fragmentTransaction.replace(R.id.shop_index_acti_page, activityFragement).commit();
        }
    }
}
