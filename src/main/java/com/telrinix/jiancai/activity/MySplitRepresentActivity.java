/*
 * Lists endorsed products in one of two modes chosen by the intent extra "type". Mode 0 fetches
 * pages into a RecyclerView here. Mode 1 shows a product/shop tab bar that swaps two fragments
 * into the frame. The search box's IME search action either restarts paging from page 1 or passes
 * the keyword to the fragment that splitType marks as showing. In list mode, pageCall holds the
 * single request in flight, so scrolling cannot start a second load and superseded responses are
 * dropped. A row's share button opens a bottom dialog whose rendered view, including a QR code for
 * that product, is handed to ShareManager.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.SplitProductFragement;
import com.telrinix.jiancai.activity.fragement.SplitShopFragement;
import com.telrinix.jiancai.adapter.SplitProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.RepresentProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.BarCodeLogoUtils;
import com.telrinix.jiancai.utils.ImageUtils;
import com.telrinix.jiancai.utils.ShareManager;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySplitRepresentActivity extends BaseActivity {
    @BindView(R.id.product_view)
    View productView;
    @BindView(R.id.prodict_layout)
    LinearLayout prodictLayout;
    @BindView(R.id.shop_view)
    View shopView;
    @BindView(R.id.shop_layout)
    LinearLayout shopLayout;
    @BindView(R.id.product_shop_layout)
    LinearLayout productShopLayout;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.my_represent_rv)
    RecyclerView myRepresentRv;
    @BindView(R.id.search_keyword)
    EditText searchKeyword;
    /**
     * Display mode read from the intent in initView: 0 is the single paged list and 1 the tabbed
     * fragments. Any other value runs neither setup, and search then does nothing.
     */
    int type = 0;
    SplitProductAdapter adapter;
    List<RepresentProductBean> list = new ArrayList<>();
    /**
     * Set false once a page comes back shorter than pageSize, which stops scroll loading. Only a
     * list-mode search sets it back to true.
     */
    boolean isNext = true;
    /**
     * 1-based page sent as pageNo. A response for page 1 replaces the list and later pages append.
     * It is raised before a scroll load and lowered again if that load fails.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Request currently in flight, or null when idle. A new fetch cancels it, the scroll trigger
     * waits while it is set, and each callback ignores a call that is no longer this one.
     */
    Call<BaseBean<List<RepresentProductBean>>> pageCall;
    /**
     * Tab showing in mode 1 (0 products, 1 shops). Search uses it to pick which fragment to
     * refresh.
     */
    int splitType = 0;
    /**
     * Each fragment is built by change the first time its tab is shown and then reused, so
     * switching tabs keeps the same instance. Both stay null in mode 0, and the shop fragment
     * stays null until its tab is tapped.
     */
    SplitProductFragement splitProductFragement;
    SplitShopFragement splitShopFragement;
    /**
     * QR code for the product in the open share dialog. It is generated when the dialog opens.
     */
    Bitmap myBarcodeMap = null;
    /**
     * Snapshot of the dialog's share view, rendered on the first share tap and reused by a later
     * tap while it is set.
     */
    Bitmap bitmap = null;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("我的代言", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(MySplitRepresentActivity.this, true,
                R.color.white);
        editLeft(R.mipmap.back);
        type = getIntent().getIntExtra("type",0);
        prodictLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        // Mode 0 hides the tab bar and frame, attaches the adapter to the shared list, loads page
        // 1 and then adds the scroll listener.
        if(type == 0){
            productShopLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            myRepresentRv.setVisibility(View.VISIBLE);
            //活动代言商品
            LinearLayoutManager manager = new LinearLayoutManager(MySplitRepresentActivity.this);
            myRepresentRv.setLayoutManager(manager);
            adapter = new SplitProductAdapter(list, MySplitRepresentActivity.this);
            myRepresentRv.setAdapter(adapter);
            // Adding the listener after the first fetch causes no double load, because the
            // listener waits while pageCall is set.
            getRepresenProdcts();
            addMore();
            adapter.setOnShareClickListener(new SplitProductAdapter.OnShareClickListener() {
                @Override
                public void Share(RepresentProductBean bean) {
                    shareProduct(bean);
                }
            });
        }else if(type == 1){
            // In mode 1 the tab bar and frame replace the list, and the product tab is shown
            // first. The underline views keep their layout visibility until a tab is tapped.
            productShopLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            myRepresentRv.setVisibility(View.GONE);
            //代言商品和门店
            change(0);
            splitType = 0;
        }
        searchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyword read here serves the fragment branch. The list branch rereads the
                // box inside getRepresenProdcts.
                String keyword = searchKeyword.getText().toString();
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if(type == 0){
                        // Resetting page and isNext makes the next response clear the list and
                        // lets paging run again for the new keyword. Any load still in flight is
                        // cancelled by the fetch.
                        page = 1;
                        isNext = true;
                        getRepresenProdcts();
                    }else if(type == 1){
                        // The fragment for the current tab is non-null here, because change
                        // created it before splitType was set to that tab.
                        if(splitType == 0) {
                            splitProductFragement.refreshData(keyword);
                        }else if(splitType == 1){
                            splitShopFragement.refreshData(keyword);
                        }
                    }
                }
                // Returning false reports the action as not handled, so the editor's default
                // handling still runs.
                return false;
            }
        });


    }

    @Override
    protected int getContentViewResId() {
        return R.layout.my_split_represent_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // BaseActivity sees the click first. The tab rows then move the underline, swap the
        // fragment and record splitType. In mode 0 the tab bar is GONE, so these cases are not
        // reached there.
        super.onClick(view);
        switch (view.getId()){
            case R.id.prodict_layout:
                productView.setVisibility(View.VISIBLE);
                shopView.setVisibility(View.INVISIBLE);
                change(0);
                splitType = 0;
                break;
            case R.id.shop_layout:
                shopView.setVisibility(View.VISIBLE);
                productView.setVisibility(View.INVISIBLE);
                change(1);
                splitType = 1;
                break;
        }
    }

    /**
     * Replaces the frame's content with the chosen tab's fragment. On first use the fragment is
     * created with the search text of that moment; later keywords reach it through refreshData
     * instead. The parameter shadows the field of the same name.
     */
    void change(int type){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if(type == 0 ){
            if(splitProductFragement ==  null){
                splitProductFragement = SplitProductFragement.newInstance(searchKeyword.getText().toString());
            }
            transaction.replace(R.id.frame_layout,splitProductFragement).commit();
        }else if(type == 1) {
            if(splitShopFragement ==  null){
                splitShopFragement = SplitShopFragement.newInstance(searchKeyword.getText().toString());
            }
            transaction.replace(R.id.frame_layout,splitShopFragement).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MySplitRepresentActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    /**
     * One past the index of the last completely visible row, so it equals the item count exactly
     * when the last row is fully on screen. Example: with rows 3 to 12 fully visible it is 3 + 9 +
     * 1 = 13, matching a 13-item list. With no fully visible row the layout manager returns -1 and
     * the value is 0.
     */
    private int lastLoadDataItemPosition;

    void addMore() {
        // When scrolling comes to rest at the end of the list, more pages exist and nothing is
        // loading, the page is raised and fetched. onScrolled keeps the position current.
        myRepresentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑动停止并且最后一个条目是可见的就处罚上拉刷新的操作
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() &&isNext && pageCall == null) {
                    //加载更多
                    page++;
                    getRepresenProdcts();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {

                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    lastLoadDataItemPosition = firstVisibleItem +  (lastVisibleItem - firstVisibleItem) + 1;
                }
            }
        });
    }

    /**
     * Fetches the current page. An empty search box sends no keyword parameter.
     */
    void getRepresenProdcts(){
        // The box is read on every call, so a scroll load for page 2 or later reuses whatever
        // keyword is in the box at that moment.
        String keyword = searchKeyword.getText().toString();
        Map< String, String > map = new HashMap<>();
        if(!StringUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("pageNo",""+page);
        map.put("pageSize",""+pageSize);
        GetRequest_Interface method = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<RepresentProductBean>>> call = method.getSellerProducts(map);
        // The older call is cancelled and the new one stored before enqueue, so only pageCall's
        // callbacks act. A cancelled call's failure callback returns early, without touching page
        // or showing a toast.
        if (pageCall != null) {
            pageCall.cancel();
        }
        pageCall = call;
        call.enqueue(new Callback<BaseBean<List<RepresentProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<RepresentProductBean>>> call, Response<BaseBean<List<RepresentProductBean>>> response) {
                if (call != pageCall) {
                    return;
                }
                // Clearing pageCall lets the scroll listener request the next page. If parseData
                // returns null, the list, page and isNext stay as they were.
                pageCall = null;
                BaseBean<List<RepresentProductBean>> bean = NetUtils.parseData(response,MySplitRepresentActivity.this, "");
                if(bean != null) {
                    List<RepresentProductBean> mList = bean.getData();
                    // The size is taken before any clear, so it marks where appended rows start.
                    // Example: with 20 rows and 10 new ones, rows 20 to 29 are reported as
                    // inserted.
                    int size = list.size();
                    if (page == 1) {
                        list.clear();
                    }
                    if (mList != null && mList.size() > 0) {
                        list.addAll(mList);
                    }
                    // A short page ends paging: 7 rows with pageSize 10 sets isNext false. A full
                    // last page costs one more request, which returns empty and ends paging then.
                    if (mList == null || mList.size() < pageSize) {
                        isNext = false;
                    }
                    // Page 1 may shrink or replace the list, so the whole adapter is refreshed.
                    // Later pages only announce the inserted range.
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (mList != null && mList.size() > 0) {
                            adapter.notifyItemRangeInserted(size, mList.size());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean<List<RepresentProductBean>>> call, Throwable throwable) {
                if (call != pageCall) {
                    return;
                }
                pageCall = null;
                // Undoing the increment makes the next idle scroll ask for the same page again.
                // Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(MySplitRepresentActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    void setLogoToBitmap(String id){
        // The product id is appended as is to a fixed share URL, and that URL is encoded as a QR
        // bitmap. The caller checks the result for null before showing it.
        String productUrl = "http://share.shop.example/shop_goods/index.html?id="+id;
        myBarcodeMap = BarCodeLogoUtils.createQRCode(productUrl);
    }

    void shareProduct(RepresentProductBean bean){
        // each product gets its own code and share image
        myBarcodeMap = null;
        bitmap = null;
        // The dialog is shown at the bottom, full width, on a transparent background, before its
        // views are filled in.
        Dialog myDialog = new Dialog(MySplitRepresentActivity.this);
        View view = getLayoutInflater().inflate(R.layout.share_product_dialog_view, null);
        ImageView p_iv = view.findViewById(R.id.p_iv);
        TextView p_name = view.findViewById(R.id.p_name);
        TextView p_price = view.findViewById(R.id.p_price);
        ImageView barcode = view.findViewById(R.id.barcode);
        LinearLayout share_view = view.findViewById(R.id.share_view);
        LinearLayout weixin_friend_layout = view.findViewById(R.id.weixin_friend_layout);
        LinearLayout weixin_circle_layout = view.findViewById(R.id.weixin_circle_layout);
        myDialog.setContentView(view);
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myDialog.show();
        // With a null bean the dialog opens with the layout's default contents.
        if(bean != null){
            if(myBarcodeMap!= null){
                barcode.setImageBitmap(myBarcodeMap);
            }else {
                setLogoToBitmap(bean.getId());
                if(myBarcodeMap!= null){
                    barcode.setImageBitmap(myBarcodeMap);
                }
            }
            String image = bean.getImage();
            if(!StringUtils.isEmpty(image)){
                // Glide fills p_iv asynchronously. The share snapshot is taken only when a share
                // row is tapped.
                Glide.with(this).load(image).into(p_iv);
            }
            String name = bean.getName();
            if(!StringUtils.isEmpty(name)){
                p_name.setText(name);
            }
            p_price.setText("￥"+bean.getPrice());
        }
        ShareManager shareManager = new ShareManager(MySplitRepresentActivity.this);
        weixin_friend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share view is rendered to a bitmap and passed to ShareManager. The friend
                // row passes 0 and the circle row passes 1 as the first argument, both with the
                // "wchat" tag. The dialog closes after the hand-off.
                if(bitmap == null){
                    bitmap = ImageUtils.loadBitmapFromView(share_view);
                    shareManager.setShareImageFromBitmap(0,bitmap, "", "wchat");
                }else {
                    shareManager.setShareImageFromBitmap(0,bitmap, "", "wchat");
                }
                myDialog.dismiss();
            }
        });
        weixin_circle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bitmap == null){
                    bitmap = ImageUtils.loadBitmapFromView(share_view);
                    shareManager.setShareImageFromBitmap(1,bitmap, "", "wchat");
                }else {
                    shareManager.setShareImageFromBitmap(1,bitmap, "", "wchat");
                }
                myDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Back closes the activity with finish() directly.
        finish();
    }
}
