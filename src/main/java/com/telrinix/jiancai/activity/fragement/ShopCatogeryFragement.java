/*
 * Shows one supplier's shop header (logo, name, level, follower count, distance, star rating,
 * follow state, background picture) above a two-level category browser, and sends taps on it to
 * search, sharing, map, login and shop-detail screens. newInstance packs the supplier id, an
 * optional background URL and an optional ShopBean into the arguments. onCreateView renders what
 * it was given and starts asynchronous Retrofit requests only for what is missing, plus the
 * category list every time. Responses refill the menus and contents lists in place, and the two
 * adapters created in onActivityCreated display those same lists. Follow and unfollow requests
 * update the shop bean and post an UpdateFocusShopEven, which this fragment also receives while
 * its view exists.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.telrinix.jiancai.activity.ShopDetailInforActivity;
import com.telrinix.jiancai.activity.ShopMainActivity;
import com.telrinix.jiancai.activity.ShopSearchIndexActivity;
import com.telrinix.jiancai.activity.ShopSearchResultActivity;
import com.telrinix.jiancai.adapter.ShopCatoContentGvAdapter;
import com.telrinix.jiancai.adapter.ShopCatogeryMenuAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.CatogeryMenuBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateFocusShopEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ClearEditText;
import com.telrinix.jiancai.widget.MyGridView;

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

public class ShopCatogeryFragement extends BaseFragment {
    @BindView(R.id.shop_back)
    ImageView shopBack;
    @BindView(R.id.shop_clear_edtext)
    ClearEditText shopClearEdtext;
    @BindView(R.id.shop_more3)
    ImageView shopMore3;
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_level)
    TextView shopLevel;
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
    @BindView(R.id.shop_distance)
    TextView shopDistance;
    @BindView(R.id.shop_menu_lv)
    ListView shopMenuLv;
    @BindView(R.id.shop_cotent_lv)
    MyGridView shopCotentLv;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView unbinds it, which nulls every bound
     * view field.
     */
    private Unbinder unbinder;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.shop_catogey_bg)
    LinearLayout shopCatogeyBg;
    @BindView(R.id.top_iv)
    ImageView topIv;


    UMShareListener shareListener;
    /**
     * Wraps the menus list and tracks which first-level row is chosen via setChooseId.
     */
    ShopCatogeryMenuAdapter menuAdapter;
    ShopCatoContentGvAdapter contentAdapter;
    /**
     * Read from the arguments; sent as the request parameter and passed on to the search,
     * search-result and shop-detail screens.
     */
    String supplierId;
    /**
     * Background picture URL, either from the arguments or replaced by the "background" entry of
     * the background request.
     */
    String shopBg;
    /**
     * Null until the caller passes a bean or getShopInfor succeeds, so every click handler that
     * reads it checks for null first.
     */
    ShopBean shop;
    /**
     * First-level categories. The same instance backs menuAdapter, so it is changed with
     * clear/addAll and never reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<CatogeryMenuBean> menus = new ArrayList<>();
    /**
     * Holds only the classify2 children of the currently chosen first-level entry; the grid
     * adapter shares this instance.
     */
    List<CatogeryMenuBean> contents = new ArrayList<>();//二级菜单
    /**
     * Reread from shared preferences on every follow tap, so a login made after the view was
     * created still counts; empty means not logged in.
     */
    String token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_catogery_fragement, container, false);
        // Views must be bound before setShopData below writes to them.
        unbinder = ButterKnife.bind(this, view);
        // newInstance stores the id with putSerializable, hence the cast.
        supplierId= (String) getArguments().getSerializable("supplierId");
        shopBg=getArguments().getString("shopBg");
        shop = (ShopBean) getArguments().getSerializable("shopBean");
        // A bean passed by the caller is shown at once; otherwise getShopInfor below fetches one
        // and calls setShopData from its callback.
        if(shop!=null){
            setShopData();
        }
        // A given URL is loaded directly; with none, the background is requested by supplier id.
        if(!StringUtils.isEmpty(shopBg)){
            setViewBackGround();
        }else{
            getBackGroundPic(supplierId);
        }
        if(shop==null){
            getShopInfor(supplierId);
        }
        // Categories are always fetched; the callback notifies the adapters that onActivityCreated
        // creates.
        getCatogeryList(supplierId);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView; updateShopNum then receives follow changes,
        // including those this fragment posts itself.
        EventBus.getDefault().register(this);

        menuAdapter=new ShopCatogeryMenuAdapter(getContext(),menus);
        shopMenuLv.setAdapter(menuAdapter);

        contentAdapter=new ShopCatoContentGvAdapter(getContext(),contents);
        shopCotentLv.setAdapter(contentAdapter);

        //左边一级目录点击
        shopMenuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Replaces the grid contents with the tapped entry's classify2 children; an entry
                // with null or empty children leaves the grid empty.
                contents.clear();
                if(menus.get(i).getClassify2()!=null && menus.get(i).getClassify2().size()>0){
                    contents.addAll(menus.get(i).getClassify2());
                }
                contentAdapter.notifyDataSetChanged();
                // Position i is recorded so the menu adapter can mark the chosen row.
                menuAdapter.setChooseId(i);
                menuAdapter.notifyDataSetChanged();
            }
        });

        //二级目录点击
        shopCotentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes contents, so it always refers to a child of the currently
                // chosen category; the result screen gets the child id, the supplier id and
                // sourceType 1.
                String classifyId=contents.get(i).getId();
                Intent intent=new Intent(getContext(),ShopSearchResultActivity.class);
                intent.putExtra("classifyId",classifyId);
                intent.putExtra("supplierId",supplierId);
                intent.putExtra("sourceType",1);
                getContext().startActivity(intent);
            }
        });

        //搜索框
        shopClearEdtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSearchActivity();
            }
        });

        // Sharing is handed to the host activity, which must be a ShopMainActivity for the cast in
        // share to succeed.
        shopMore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty token opens login. With a token, isFollow 0 sends a follow request and any
                // other value an unfollow, both with type "1". Nothing happens while shop is still
                // null.
                token=SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if(!StringUtils.isEmpty(token)){
                    if(shop!=null){
                        if(shop.getIsFollow()==0){
                            setFocuseProduct(shop.getId(),"1");
                        }else{
                            deleFocuseProduct(shop.getId(),"1");
                        }
                    }
                }else{
                    gotoLogin();
                }
            }
        });


        // Coordinates, address and shop name are added only once shop is known; otherwise the map
        // screen opens with no extras.
        gotoMap3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BcMapActivity.class);
                if(shop!=null){
                    intent.putExtra("lat",shop.getLatitude());
                    intent.putExtra("lng",shop.getLongitude());
                    intent.putExtra("address",shop.getAddress());
                    intent.putExtra("shop",shop.getName());
                }
                startActivity(intent);
            }
        });

        shopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * 分享
     */
    void share(){
        ((ShopMainActivity)getActivity()).shareShop();
    }


    void gotoLogin(){
        Intent intent=new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }


    void gotoSearchActivity(){
        Intent intent=new Intent(getContext(), ShopSearchIndexActivity.class);
        // Passes the supplier id so the search screen is scoped to this shop.
        intent.putExtra("supplierId",supplierId);
        getContext().startActivity(intent);
    }


    /**
     * Bound with the other views even though it is declared after the methods.
     */
    @BindView(R.id.goto_map3)
    LinearLayout gotoMap3;


    /**
     * Logo, name and distance are applied only when non-empty, so the layout's own content stays
     * otherwise. Called from onCreateView when a bean was passed, or from the shop-info callback.
     */
    void setShopData(){
        if(shop!=null){
            String icon=shop.getLogo();
            if(!StringUtils.isEmpty(icon)){
                ImageLoader.getInstance().displayImage(icon,shopIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
            }

            String name=shop.getName();
            if(!StringUtils.isEmpty(name)){
                shopName.setText(name);
            }
            // Level gets a "v" prefix, e.g. level 3 shows "v3"; the follower count follows the
            // follow label.
            shopLevel.setText("v"+shop.getLevel());
            saletv.setText("关注"+shop.getFollowNum());

            String distance=shop.getDistance();
            if(!StringUtils.isEmpty(distance)){
                shopDistance.setText(distance );
            }

            double score=shop.getScore();

            // Lit stars equal the whole part of the score, capped at five. For example, 3.7 lights
            // start1 to start3, 0.5 lights none and 6.2 lights all five.
            if(score<1){
                setStart(start1,false);
                setStart(start2,false);
                setStart(start3,false);
                setStart(start4,false);
                setStart(start5,false);
            }else if(score>=1 && score <2){
                setStart(start1,true);
                setStart(start2,false);
                setStart(start3,false);
                setStart(start4,false);
                setStart(start5,false);
            }
            else if(score>=2 && score <3){
                setStart(start1,true);
                setStart(start2,true);
                setStart(start3,false);
                setStart(start4,false);
                setStart(start5,false);
            }
            else if(score>=3 && score <4){
                setStart(start1,true);
                setStart(start2,true);
                setStart(start3,true);
                setStart(start4,false);
                setStart(start5,false);
            }
            else if(score>=4 && score <5){
                setStart(start1,true);
                setStart(start2,true);
                setStart(start3,true);
                setStart(start4,true);
                setStart(start5,false);
            }
            else if(score>=5){
                setStart(start1,true);
                setStart(start2,true);
                setStart(start3,true);
                setStart(start4,true);
                setStart(start5,true);
            }
        }
        // isFollow 1 shows the followed label; any other value shows the plain follow label.
        if(shop.getIsFollow()==1){
            focus.setText("已关注");
        }else{
            focus.setText("关注");
        }
        // Logo and name both open the shop detail screen.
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
     * true shows the lit star image, false the grey one.
     */
    void setStart(ImageView iv,boolean flag){
        if(flag){
            iv.setImageResource(R.mipmap.shop_start);
        }else{
            iv.setImageResource(R.mipmap.shop_start_grey);
        }
    }


    void gotoShopInfor(){
        Intent intent=new Intent(getContext(), ShopDetailInforActivity.class);
        // Uses the supplierId field, so it works even while shop is null.
        intent.putExtra("supplierId",supplierId);
        getContext().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view is null. The async callbacks therefore check getView()
        // or focus before touching views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * shopBg and shop may be null; onCreateView then fetches the missing ones.
     */
    public static ShopCatogeryFragement newInstance(String supplierId, String shopBg, ShopBean shop){
        ShopCatogeryFragement fragement=new ShopCatogeryFragement();
        Bundle bundle=new Bundle();
        bundle.putSerializable("supplierId",supplierId);
        bundle.putString("shopBg",shopBg);
        bundle.putSerializable("shopBean",shop);
        fragement.setArguments(bundle);
        return  fragement;
    }

    /**
     * 获取店铺商品分类
     * @param supplierId
     */
    void getCatogeryList(String supplierId){
        Map<String,String> map=new HashMap<>();
        map.put("supplierId",supplierId);
        // The same parameter map goes to NetUtils.getRetrofit and to the request itself.
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<CatogeryMenuBean>>> call = request_interface.getShopCatogeryList(map);
        call.enqueue(new Callback<BaseBean<List<CatogeryMenuBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CatogeryMenuBean>>> call, Response<BaseBean<List<CatogeryMenuBean>>> response) {
                // A null view means the view was destroyed before the response came; returning
                // avoids touching unbound fields.
                if(getView()==null){
                    return;
                }
                // Only a non-null parsed result changes the lists; a null result leaves both lists
                // as they were.
                BaseBean<List<CatogeryMenuBean>> baseBean= NetUtils.parseData(response, getContext(),"获取分类");
                if(baseBean!=null){
                    menus.clear();
                    contents.clear();
                    // On success both lists are cleared and menus gets every entry. contents is
                    // preloaded with the first entry's classify2, so the grid starts on the first
                    // category. An empty result clears both.
                    if(baseBean.getData()!=null && baseBean.getData().size()>0){
                        menus.addAll(baseBean.getData());
                        List<CatogeryMenuBean> classify2=baseBean.getData().get(0).getClassify2();
                        if(classify2!=null && classify2.size()>0){
                            contents.addAll(classify2);
                        }
                    }
                    menuAdapter.notifyDataSetChanged();
                    contentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<CatogeryMenuBean>>> call, Throwable t) {

            }
        });

    }


    /**
     * 获取店铺信息
     * @param supplierId
     */
    void getShopInfor(String supplierId){
        Map<String,String> map=new HashMap<>();
        map.put("supplierId",supplierId);
        //经纬度
        String longitude=MyApplication.getInstance().getLongitude();
        String latitude=MyApplication.getInstance().getLatitude();
        if(!StringUtils.isEmpty(longitude)){
            map.put("longitude",longitude);
        }
        if(!StringUtils.isEmpty(latitude)){
            map.put("latitude",latitude);
        }
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ShopBean>> call = request_interface.getShopDetailInfor(map);
        call.enqueue(new Callback<BaseBean<ShopBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ShopBean>> call, Response<BaseBean<ShopBean>> response) {
                if(getView()==null){
                    return;
                }
                BaseBean<ShopBean> baseBean= NetUtils.parseData(response, getContext(),"获取店铺信息");
                if(baseBean!=null){
                    if(baseBean.getData()!=null){
                        // This is the only path that fills shop when no bean was passed; the
                        // header is re-rendered from it.
                        shop=baseBean.getData();
                        setShopData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ShopBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 关注店铺
     * @param productId
     * @param type
     */
    void setFocuseProduct(String productId, String type){
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", productId);
        map.put("type", type);

        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface post_Request_Interface = retrofit.create(PostRequest_Interface.class);
        // The id and type go directly to addFocuse; the map only feeds getRetrofit.
        Call<BaseBean<String>> call = post_Request_Interface.addFocuse(productId,type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // On a non-null result: a toast, the followed label, isFollow set to 1 so the next
                // tap unfollows, and an event marking the shop as added.
                BaseBean<String> baseBean= NetUtils.parseData(response,getContext(),"产品关注");
                if(baseBean!=null){
                    // focus is null once the view is unbound; the label and toast are then
                    // skipped, but the bean and event still update.
                    if(focus!=null){
                        Toast.makeText(getContext(),"操作成功!",Toast.LENGTH_LONG).show();
                        focus.setText("已关注");
                    }
                    shop.setIsFollow(1);
                    // Other subscribers, and updateShopNum here, receive the change.
                    EventBus.getDefault().post(new UpdateFocusShopEven(true,productId));
                }
            }


            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Mirror of setFocuseProduct for unfollowing: the map key is "ids", success sets isFollow to
     * 0, shows the plain label and posts an event with add false.
     */
    void deleFocuseProduct(String productId, String type){
        Map<String, String> map = new HashMap<String, String>();
        map.put("ids", productId);
        map.put("type", type);

        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface post_Request_Interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = post_Request_Interface.delFocus(productId,type);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean= NetUtils.parseData(response,getContext(),"产品取消关注");
                if(baseBean!=null){
                    if(focus!=null){
                        Toast.makeText(getContext(),"操作成功!",Toast.LENGTH_LONG).show();
                        focus.setText("关注");
                    }
                    shop.setIsFollow(0);
                    EventBus.getDefault().post(new UpdateFocusShopEven(false,productId));
                }
            }


            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Runs on the main thread. It ignores events while shop is null or for other shop ids, and
     * otherwise keeps the flag and label matching follow changes made on any screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopNum(UpdateFocusShopEven even){
        if(shop!=null && even.getShopId().equals(shop.getId())){
            if(even.isAdd()){
                shop.setIsFollow(1);
                focus.setText("已关注");
            }else{
                shop.setIsFollow(0);
                focus.setText("关注");
            }
        }
    }

    /**
     * Requests type "0" for this supplier and stores the "background" entry of the returned map in
     * shopBg before loading it.
     */
    void getBackGroundPic(String supplierId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("supplierId",supplierId);
        map.put("type","0");
        Retrofit retrofit= NetUtils.getRetrofit(map);
        GetRequest_Interface request=retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String,String>>> call=request.getShopBackGroundPic(supplierId,"0");
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                if(getView()==null){
                    return;
                }
                BaseBean<Map<String, String>> bean= NetUtils.parseData(response,getContext(),"");
                if(bean!=null && bean.getData()!=null){
                    Map<String,String> pic=bean.getData();
                    shopBg =pic.get("background");
                    setViewBackGround();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });
    }

    /**
     * Glide loads the current shopBg URL into topIv; it needs an attached context.
     */
    void setViewBackGround(){
        Glide.with(getContext()).load(shopBg).into(topIv);
    }






}
