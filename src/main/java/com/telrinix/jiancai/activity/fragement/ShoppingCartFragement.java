/*
 * Shows the user's cart as a paged list of stores with their lines, and keeps the selection,
 * totals and checkout in step with it. onActivityCreated wires the adapter and buttons and loads
 * page 1 only when a stored token exists. getShoppingCarts fills the shared cars list. Selection
 * changes from the adapter and the header box go through checkCartAll, checkCartPro or
 * checkAllShoppingCarts, and each of these refreshes the adapter and then cucalatePrice. Reaching
 * the bottom of the scroll view requests the next cart page, or once paging has ended adds or
 * refreshes a child BottomFragement. Deleting, moving to favourites and an UpdateShoppingCartEven
 * each reset to page 1 and reload.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ConfirmOrderActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.adapter.ShopCarAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.bean.ShoppingProductBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateShoppingCartEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MyNetScollview;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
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
 * Registered as the scroll view's bottom listener in onActivityCreated, so reaching the end of the
 * page drives both cart paging and the bottom fragment.
 */
public class ShoppingCartFragement extends BaseFragment implements MyNetScollview.OnScrollToBottomListener {
    private Unbinder unbinder;
    @BindView(R.id.edite)
    TextView edite;//编辑
    @BindView(R.id.navi_more)
    TextView naviMore;
    @BindView(R.id.allc)
    CheckBox allc;//全选
    @BindView(R.id.store)
    TextView store;//移入收藏夹
    @BindView(R.id.delet)//删除
            TextView delet;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.shop_car_rv)
    RecyclerView recyclerView;

    @BindView(R.id.shopCartFrameLayout)
    FrameLayout shopCartFrameLayout;
    @BindView(R.id.myNetScollview)
    MyNetScollview myNetScollview;
    @BindView(R.id.editlayout)
    LinearLayout editlayout;
    @BindView(R.id.caluelayout)
    LinearLayout caluelayout;
    @BindView(R.id.allpricetv)
    TextView allpricetv;
    @BindView(R.id.allnumtv)
    TextView allnumtv;

    private int lastLoadDataItemPosition;

    ShopCarAdapter sAdapter;
    /**
     * The adapter is built on this same list instance, so the list is only cleared and appended in
     * place, never replaced, and a notify call then shows the change.
     */
    List<ShoppingCartBean> cars = new ArrayList<>();
    /**
     * True while the edit bar (delete and favourites) replaces the total and checkout bar. Only
     * the edite button toggles it.
     */
    boolean edStatus = false;
    /**
     * Set around allc.setChecked calls made from store or product boxes. All of these run as UI
     * callbacks on the main thread, so a plain boolean is enough.
     */
    boolean syncingAllc = false;
    /**
     * Empty means no logged-in user: no cart is loaded, and the checkout button opens login
     * instead.
     */
    String token;

    /**
     * Set while a cart page request is in flight, so repeated bottom events start no second one.
     * Every response path and the failure path clear it again.
     */
    boolean isMore = false;
    /**
     * True while more cart pages may exist, that is while the last page came back full. While
     * false, bottom scrolling goes to the bottom fragment.
     */
    boolean isShopCart = true;
    /**
     * Assigned only by initFragement. refresh is called on it only after isFirst has been cleared
     * there, so it is non-null by then.
     */
    BottomFragement bottomCartFragement;

    boolean isFirst = true;
    /**
     * One-based number of the page last requested. Page 1 replaces the contents of cars, and later
     * pages are appended to it.
     */
    int page = 1;
    int pageSize = 10;

    /**
     * Full-precision totals kept by cucalatePrice for checkout. allPriceto stays null until the
     * first calculation runs.
     */
    BigDecimal allPriceto = null;
    int allNumto = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_cart_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView, so events are received only while the bound
        // views exist.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        sAdapter = new ShopCarAdapter(getContext(), cars);
        recyclerView.setHasFixedSize(true);
        // The outer MyNetScollview does the scrolling, which is what lets it report reaching the
        // bottom.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(sAdapter);
        myNetScollview.setOnScrollToBottomListener(this);

        recyclerView.setItemAnimator(null);
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        // Without a token nothing is fetched, and the list stays empty.
        if (!StringUtils.isEmpty(token)) {
            getShoppingCarts();
        }

        sAdapter.setRefreshCartDataListner(new ShopCarAdapter.RefreshCartDataListner() {
            @Override
            public void refresh(int cartPosition, int productPostion, String id, String num) {
                // A null count is taken as 0. A non-numeric string makes Integer.parseInt throw.
                // For example, "3" sets that line's num to 3, and the totals are then
                // recalculated.
                int  newNum=0;
                if(num!=null){
                    newNum=Integer.parseInt(num);
                }
                cars.get(cartPosition).getGoodsCarts().get(productPostion).setNum(newNum);
                // The second argument is a payload handed to the adapter's bind for this store row
                // only.
                sAdapter.notifyItemChanged(cartPosition, R.id.recycler_view);
                cucalatePrice();
            }
        });
        sAdapter.setCheckOnClickListner(new ShopCarAdapter.CheckOnClickListner() {
            @Override
            public void checkAll(String code, boolean status) {
                // Selecting or clearing one store decides the header box. The allc listener is
                // skipped while the header box is synced here.
                checkCartAll(code, status);
                syncingAllc = true;
                if (ifCheckAll()) {
                    allc.setChecked(true);
                } else {
                    allc.setChecked(false);
                }
                syncingAllc = false;
            }

            @Override
            public void checkProduct(String code, String pidOrid, boolean status) {
                // Updates the line and its store flag first, so ifCheckAll reads the updated store
                // flags.
                checkCartPro(code, pidOrid, status);
                syncingAllc = true;
                if (ifCheckAll()) {
                    allc.setChecked(true);
                } else {
                    allc.setChecked(false);
                }
                syncingAllc = false;
            }
        });
        delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string means no line is selected in any store.
                String ids = getChooseIds();
                if (StringUtils.isEmpty(ids)) {
                    Toast.makeText(getContext(), "请选择要删除的商品！", Toast.LENGTH_LONG).show();
                } else {
                    delete(ids);
                }
            }
        });
        // This also fires when allc is set from code, except while it is synced from a store or
        // product box. A change to false then clears every selection in every store.
        allc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!syncingAllc) {
                    checkAllShoppingCarts(isChecked);
                }
            }
        });
        edite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edStatus) {
                    caluelayout.setVisibility(View.GONE);
                    editlayout.setVisibility(View.VISIBLE);
                    edite.setText("完成");
                    edStatus = true;
                } else {
                    edite.setText("编辑");
                    editlayout.setVisibility(View.GONE);
                    caluelayout.setVisibility(View.VISIBLE);
                    edStatus = false;
                }
            }
        });
        allnumtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on each click, so a login made after this view was created is picked
                // up.
                token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if (!StringUtils.isEmpty(token)) {
                    ArrayList<ShoppingCartBean> chooseCart = getChooseProductCart();
                    if (chooseCart == null || chooseCart.size() == 0) {
                        Toast.makeText(getContext(), "请选择商品再结算！", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                        // The totals are the ones cached by the last cucalatePrice, which ran on
                        // the last selection change and so match chooseCart.
                        intent.putExtra("allNumto", allNumto);
                        intent.putExtra("isFromCart", true);
                        intent.putExtra("allPriceto", allPriceto);
                        intent.putExtra("shopcart", chooseCart);
                        getContext().startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = getChooseIds();
                if (StringUtils.isEmpty(ids)) {
                    Toast.makeText(getContext(), "请选择要删除的商品！", Toast.LENGTH_LONG).show();
                } else {
                    addStore(ids);
                }
            }
        });
        naviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // noClickNavigation may not be set, so the click does nothing then.
                if(noClickNavigation!=null){
                    noClickNavigation.onNavigate();
                }
            }
        });
    }

    /**
     * Returns only the stores that have at least one selected line, each as a clone holding just
     * those lines. The line objects themselves are the same instances as in cars. For example,
     * store A with x selected and y not gives a clone of A with [x], and a store with nothing
     * selected is left out. With no selection the list is empty.
     */
    ArrayList<ShoppingCartBean> getChooseProductCart() {
        ArrayList<ShoppingCartBean> chooseCart = new ArrayList<>();
        for (int i = 0; i < cars.size(); i++) {
            // A copy takes the chosen lines, so the cart keeps showing all of its lines.
            ShoppingCartBean bean = cars.get(i).clone();
            List<ShoppingProductBean> products = new ArrayList<>();
            for (int j = 0; j < cars.get(i).getGoodsCarts().size(); j++) {
                if (cars.get(i).getGoodsCarts().get(j).isSelect()) {
                    products.add(cars.get(i).getGoodsCarts().get(j));
                }
            }
            if (products.size() > 0) {
                bean.setGoodsCarts(products);
                chooseCart.add(bean);
            }
        }
        return chooseCart;
    }

    /**
     * Joins the ids of selected lines across all stores with commas and drops the trailing comma.
     * For example, ids 12 and 15 give "12,15", and no selection gives "".
     */
    String getChooseIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cars.size(); i++) {
            for (int j = 0; j < cars.get(i).getGoodsCarts().size(); j++) {
                if (cars.get(i).getGoodsCarts().get(j).isSelect()) {
                    stringBuilder.append(cars.get(i).getGoodsCarts().get(j).getId());
                    stringBuilder.append(",");
                }
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Sets the store flag and every line flag to the same value, so ifCheckAll afterwards matches
     * checkAll, and for an empty cart it is true.
     */
    void checkAllShoppingCarts(boolean checkAll) {
        for (int i = 0; i < cars.size(); i++) {
            cars.get(i).setSelect(checkAll);
            for (int j = 0; j < cars.get(i).getGoodsCarts().size(); j++) {
                cars.get(i).getGoodsCarts().get(j).setSelect(checkAll);
            }
        }
        sAdapter.notifyDataSetChanged();
        cucalatePrice();
    }

    /**
     * Matches stores by id, so every store whose id equals code is changed along with all of its
     * lines.
     */
    void checkCartAll(String code, boolean status) {
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).getId().equals(code)) {
                cars.get(i).setSelect(status);
                for (int j = 0; j < cars.get(i).getGoodsCarts().size(); j++) {
                    cars.get(i).getGoodsCarts().get(j).setSelect(status);
                }
            }
        }
        sAdapter.notifyDataSetChanged();
        cucalatePrice();
    }

    /**
     * Unchecking a line always clears its store's flag. Checking a line sets the store flag only
     * when, after the change, every line of that store is selected. For example, with a selected
     * and b not, checking b leaves allSelect true and selects the store, while checking nothing
     * else leaves it unselected.
     */
    void checkCartPro(String cartCode, String proCode, boolean status) {
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).getId().equals(cartCode)) {
                if (!status) {
                    cars.get(i).setSelect(status);
                }
                boolean allSelect = true;
                for (int j = 0; j < cars.get(i).getGoodsCarts().size(); j++) {
                    if (cars.get(i).getGoodsCarts().get(j).getId().equals(proCode)) {
                        cars.get(i).getGoodsCarts().get(j).setSelect(status);
                    }
                    // Once allSelect turns false it stays false for the rest of the loop.
                    if (!allSelect || !cars.get(i).getGoodsCarts().get(j).isSelect()) {
                        allSelect = false;
                    }
                }
                if (status && allSelect) {
                    cars.get(i).setSelect(status);
                }
            }
        }
        sAdapter.notifyDataSetChanged();
        cucalatePrice();
    }

    /**
     * Looks only at the store flags, which checkCartPro keeps in step with the lines. For an empty
     * cart the result is true.
     */
    boolean ifCheckAll() {
        boolean checkAll = true;
        for (int i = 0; i < cars.size(); i++) {
            if (!checkAll || !cars.get(i).isSelect()) {
                checkAll = false;
            }
        }
        return checkAll;
    }

    @Override
    public void onScrollBottomListener(boolean isBottom) {
        if (isBottom) {
            // While cart pages remain, the bottom event loads more. After a short page it moves on
            // to the bottom fragment instead.
            if (isShopCart) {
                if (!isMore) {
                    isMore = true;
                    this.addMoreShopCart();//添加更多商品
                }
            } else {
                // The first time the child fragment is added. Later bottom events ask it to
                // refresh.
                if (isFirst) {
                    initFragement();
                } else {
                    bottomCartFragement.refresh();
                }
            }
        }
    }

    void addMoreShopCart() {
        // The page number advances before the request. A failed request rolls it back.
        page++;
        getShoppingCarts();
    }

    /**
     * Sums price × num over the selected lines only. For example, 2 × 19.90 plus 1 × 5 gives 44.80
     * and 3 items, shown as ￥44.8 because doubleValue drops the trailing zero.
     */
    void cucalatePrice() {
        BigDecimal allPrice = BigDecimal.ZERO;
        int allNum = 0;
        for (int i = 0; i < cars.size(); i++) {
            for (int j = 0; j < cars.get(i).getGoodsCarts().size(); j++) {
                if (cars.get(i).getGoodsCarts().get(j).isSelect()) {
                    allPrice = allPrice.add(cars.get(i).getGoodsCarts().get(j).getPrice().multiply(new BigDecimal(
                            cars.get(i).getGoodsCarts().get(j).getNum())
                    ));
                    allNum += cars.get(i).getGoodsCarts().get(j).getNum();
                }
            }
        }
        allPriceto = allPrice;
        allNumto = allNum;
        // Rounded half up to two places for display only. allPriceto keeps the unrounded sum.
        double shownPrice = allPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        allpricetv.setText("￥" + shownPrice);
        allnumtv.setText("结算（" + allNum + "）");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no event handler runs against views that have been
        // nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * BottomFragement is this fragment's own child, kept off the back stack, so a back press
     * leaves it in place. A recreated view keeps the one restored with it. Clearing isFirst keeps
     * it from being added twice.
     */
    void initFragement() {
        // After the view is recreated, the child restored into the container is reused rather than
        // added again.
        bottomCartFragement = (BottomFragement) getChildFragmentManager().findFragmentById(R.id.shopCartFrameLayout);
        if (bottomCartFragement == null) {
            bottomCartFragement = new BottomFragement();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.shopCartFrameLayout, bottomCartFragement);
            fragmentTransaction.commit();
        }
        isFirst = false;
    }

    /**
     * Requests the page given by page. Callers set or advance page before calling. The same page
     * and size go both to NetUtils.getRetrofit and to the call.
     */
    void getShoppingCarts() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ShoppingCartBean>>> call = service.getShoppingCarts(page + "", pageSize + "");
        call.enqueue(new Callback<BaseBean<List<ShoppingCartBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShoppingCartBean>>> call, Response<BaseBean<List<ShoppingCartBean>>> response) {
                // Once the view has been destroyed the result is dropped, so no nulled view field
                // is touched. isMore is still cleared.
                if (getView() == null) {
                    isMore = false;
                    return;
                }
                BaseBean<List<ShoppingCartBean>> baseBean = NetUtils.parseData(response, getContext(), "获取购物车");
                isMore = false;
                if (baseBean != null) {
                    Log.d("Test","cars size "+cars.size());
                    // A reload from page 1 replaces the list, so lines removed on the server
                    // disappear locally as well.
                    if (page == 1) {
                        cars.clear();
                    }
                    // Null or empty data adds nothing, and under the check below it also ends
                    // paging.
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        cars.addAll(baseBean.getData());
                    }
                    // A page with fewer than pageSize items ends cart paging.
                    isShopCart = baseBean.getData() != null && baseBean.getData().size() >= pageSize;
                    sAdapter.notifyDataSetChanged();
                    cucalatePrice();
                } else if (page > 1) {
                    // A refused page is stepped back too, so it is asked again.
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShoppingCartBean>>> call, Throwable t) {
                // A failed page 1 keeps page at 1. A failed later page steps back, so the next
                // bottom event asks for the same page again.
                isMore = false;
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Sends the comma-joined ids from getChooseIds in one request. On success it reloads from page
     * 1 and clears the header box.
     */
    void delete(String ids) {
        Map<String, String> removeData = new HashMap<>();
        removeData.put("ids", ids);
        Retrofit retrofit = NetUtils.getRetrofit(removeData);
        PostRequest_Interface service = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = service.delShoppingCart(ids);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseData(response, getContext(), "删除购物车");
                if (baseBean != null) {
                    Toast.makeText(getContext(), "删除购物车成功！", Toast.LENGTH_LONG).show();
                    // Paging restarts, because lines removed on the server change what the later
                    // pages hold.
                    page = 1;
                    getShoppingCarts();
                    // This runs after the reload is queued, so the header box's listener clears
                    // the selection on the list still shown. The reloaded data then replaces that
                    // list.
                    if (allc.isChecked()) {
                        allc.setChecked(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "删除购物车失败！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Same flow as delete, using the move-to-favourites request: on success it reloads from page 1
     * and clears the header box.
     */
    void addStore(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface service = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = service.addCartStore(ids);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseData(response, getContext(), "移入收藏夹");
                if (baseBean != null) {
                    Toast.makeText(getContext(), "移入收藏夹成功！", Toast.LENGTH_LONG).show();
                    page = 1;
                    getShoppingCarts();
                    if (allc.isChecked()) {
                        allc.setChecked(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "移入收藏夹失败！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so it can touch the views directly. It reloads from page 1
     * whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShoppingCart(UpdateShoppingCartEven even) {
        page = 1;
        getShoppingCarts();
        if (allc.isChecked()) {
            allc.setChecked(false);
        }
    }

}
