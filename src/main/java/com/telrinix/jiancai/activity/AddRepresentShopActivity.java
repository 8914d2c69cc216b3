/*
 * Shows a paged, searchable list of shops the user can apply to represent. getData requests one
 * page, with the keyword if it is non-empty, and either replaces the list (page 1) or appends to
 * it. The scroll listener asks for the next page once the last row is fully visible. The fields
 * page, isNext and isLoading are shared by the search action, the scroll listener, the apply
 * callback and both response handlers, and they decide whether another page may be requested. A
 * successful application reloads from page 1 and posts an event so other screens can refresh; the
 * three sort tabs only change text colors.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SplitAddShopAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SplitShopListBean;
import com.telrinix.jiancai.events.UpdateRepresetShopEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRepresentShopActivity extends BaseActivity {
    @BindView(R.id.product_shop_layout)
    LinearLayout productShopLayout;
    @BindView(R.id.my_represent_rv)
    RecyclerView myRepresentRv;
    @BindView(R.id.zonghe_tv)
    TextView zongheTv;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.pinjia_tv)
    TextView pinjiaTv;
    @BindView(R.id.search_keyword)
    EditText searchKeyword;

    @Override
    protected int getContentViewResId() {
        return R.layout.add_represent_shop_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    List<SplitShopListBean> list = new ArrayList<>();
    SplitAddShopAdapter addShopAdapter;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("添加店铺代言", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true,
                R.color.white);
        editLeft(R.mipmap.back);
        addShopAdapter = new SplitAddShopAdapter(list, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myRepresentRv.setLayoutManager(linearLayoutManager);
        myRepresentRv.setAdapter(addShopAdapter);
        // All three tabs route clicks to this activity's onClick override, which also calls the
        // base handler first.
        zongheTv.setOnClickListener(this);
        xiaoliangTv.setOnClickListener(this);
        pinjiaTv.setOnClickListener(this);
        getData();
        // The listener is attached after the first request starts, so scrolling only ever loads
        // page 2 or later.
        addMore();
        searchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A search resets paging to page 1 and allows further pages again; returning false
                // leaves the default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    isNext = true;
                    getData();
                }
                return false;
            }
        });

        addShopAdapter.setOnAddRepresentShopListener(new SplitAddShopAdapter.OnAddRepresentShopListener() {
            @Override
            public void addRepresetShop(String supplierId) {
                addPresentShop(supplierId);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Switching tabs only recolors the labels; it neither changes the request parameters nor
        // reloads the list.
        switch (v.getId()) {
            case R.id.zonghe_tv:
                setChoose(true, zongheTv);
                setChoose(false, xiaoliangTv);
                setChoose(false, pinjiaTv);
                break;
            case R.id.xiaoliang_tv:
                setChoose(false, zongheTv);
                setChoose(true, xiaoliangTv);
                setChoose(false, pinjiaTv);
                break;
            case R.id.pinjia_tv:
                setChoose(false, zongheTv);
                setChoose(false, xiaoliangTv);
                setChoose(true, pinjiaTv);
                break;
        }
    }

    /**
     * The selected tab gets the button_onclick color, and the unselected tabs get
     * button_onclick_text.
     */
    void setChoose(boolean bool, TextView tv) {
        if (bool) {
            tv.setTextColor(getResources().getColor(R.color.button_onclick));
        } else {
            tv.setTextColor(getResources().getColor(R.color.button_onclick_text));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Holds one past the last completely visible adapter position, and onScrolled updates it.
     */
    private int lastLoadDataItemPosition;

    void addMore() {
        myRepresentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A page loads only after scrolling stops with the final row fully visible, while
                // more pages remain and no request is in flight. For example, with 10 items and
                // position 9 fully visible, the value 10 equals getItemCount.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == addShopAdapter.getItemCount() && isNext && !isLoading) {
                    page++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstPosition = linearManager.findFirstVisibleItemPosition();
                    // Subtracting firstPosition here and adding it back on the next line cancel
                    // out, so the result is the last completely visible position plus 1. If no row
                    // is fully visible, RecyclerView reports -1, which gives 0 and matches only an
                    // empty adapter.
                    int lastListItemPosition = linearManager.findLastCompletelyVisibleItemPosition() - firstPosition;
                    lastLoadDataItemPosition = firstPosition + lastListItemPosition + 1;
                }
            }
        });
    }

    /**
     * isNext turns false after a short page; isLoading blocks overlapping scroll loads; page
     * counts from 1.
     */
    boolean isNext = true;
    boolean isLoading = false;
    int page = 1;
    int pageSize = 10;

    //搜索店铺带厨名字
    void getData() {
        Map<String, String> par = new HashMap<>();
        par.put("pageNo", page + "");
        par.put("pageSize", pageSize + "");
        String key = searchKeyword.getText().toString();
        if (!StringUtils.isEmpty(key)) {
            par.put("keyword", key);
        }
        Call<BaseBean<List<SplitShopListBean>>> call = NetUtils.getRetrofit(par).create(GetRequest_Interface.class).getAddSplitShopList(par);
        // The page number is captured per request, so a response that arrives after page has
        // changed (for example, when a new search resets it to 1) is ignored.
        final int reqPage = page;
        isLoading = true;
        call.enqueue(new Callback<BaseBean<List<SplitShopListBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<SplitShopListBean>>> call, Response<BaseBean<List<SplitShopListBean>>> response) {
                if (reqPage != page) return;
                isLoading = false;
                // If parsing yields null, the list and paging flags stay as they were, though
                // isLoading is already cleared.
                BaseBean<List<SplitShopListBean>> baseBean = NetUtils.parseData(response, AddRepresentShopActivity.this, "");
                if (baseBean != null) {
                    List<SplitShopListBean> shoplist = baseBean.getData();
                    // The size is read before any clear, but it is used only for pages after the
                    // first, when nothing is cleared.
                    int startPosition = list.size();
                    if (page == 1) {
                        list.clear();
                    }
                    if (shoplist != null && shoplist.size() > 0) {
                        list.addAll(shoplist);
                    }
                    // Fewer than pageSize items means the last page has been reached.
                    if (shoplist == null || shoplist.size() < pageSize) {
                        isNext = false;
                    }

                    // Page 1 replaces the whole list and needs a full refresh; later pages notify
                    // only the appended range. For example, with 10 existing rows and 10 new ones,
                    // the call inserts at 10 with a count of 10.
                    if (page == 1) {
                        addShopAdapter.notifyDataSetChanged();
                    } else {
                        if (shoplist != null && shoplist.size() > 0) {
                            addShopAdapter.notifyItemRangeInserted(startPosition, shoplist.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<SplitShopListBean>>> call, Throwable t) {
                if (reqPage != page) return;
                isLoading = false;
                // Rolling back page lets the next idle scroll retry the same page; a failed page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(AddRepresentShopActivity.this, "加载失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //申请店铺代言
    void addPresentShop(String suppliarId) {
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", suppliarId);
        Call<BaseBean<Object>> call = NetUtils.getRetrofit(map).create(PostRequest_Interface.class).addRepresentShop(map);
        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, AddRepresentShopActivity.this, "");
                // Success needs a parsed body with code 0; a null body or any other code shows the
                // failure toast.
                if (baseBean != null && baseBean.getCode()==0) {
                    Toast.makeText(AddRepresentShopActivity.this, "申请代言成功！", Toast.LENGTH_LONG).show();
                    // Reloading from page 1 refreshes this list after the application, and the
                    // event lets other screens refresh theirs.
                    page = 1;
                    isNext = true;
                    getData();
                    //列表刷新
                    EventBus.getDefault().post(new UpdateRepresetShopEven());
                }else {
                    Toast.makeText(AddRepresentShopActivity.this, "申请代言失败！", Toast.LENGTH_LONG).show();
                }
            }

            // A network failure shows nothing and leaves the list and paging state untouched.
            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

            }
        });
    }
}
