/*
 * Search entry screen for a shop: it shows the user's recent keywords and a server-supplied list
 * of hot keywords in two grids, and opens ShopSearchResultActivity for a tapped or typed keyword.
 * history_list and hot_list are the adapters' backing lists, so every change to them is followed
 * by notifyDataSetChanged. History is kept in SharedPreferences: setHistory reads the stored list,
 * moves the keyword to the front, caps the list at ten and writes it back before mirroring it into
 * history_list. The hot list is loaded once per initView through an asynchronous Retrofit call
 * whose callback fills hot_list.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SearchGridViewAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.HotSearchBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Describe 搜索索引页
 */
public class ShopSearchIndexActivity extends BaseActivity {
    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;
    @BindView(R.id.history_gv)
    GridView historyGv;
    @BindView(R.id.search_editext)
    ClearEditText searchEditext;
    @BindView(R.id.delet_history)
    ImageView deletHistory;
    @BindView(R.id.hot_gv)
    GridView hotGv;
    SearchGridViewAdapter historyAdapter;
    SearchGridViewAdapter hotAdapter;
    /**
     * Backing list for historyAdapter; changed only in place so the adapter keeps seeing the same
     * list.
     */
    List<String> history_list=new ArrayList<>();
    /**
     * Backing list for hotAdapter; filled by pareData from the server response.
     */
    List<String> hot_list=new ArrayList<>();
    /**
     * Shop id from the launching intent; passed unchanged to every result screen opened here.
     */
    String supplierId;
    @Override
    protected int getContentViewResId() {
        return R.layout.search_index;
    }
    @Override
    protected void initView(View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.main_bg);
        changeStatusLayoutBg(R.color.main_bg,null);
        leftiv.setVisibility(View.INVISIBLE);
        historyAdapter=new SearchGridViewAdapter(this,history_list);
        hotAdapter=new SearchGridViewAdapter(this,hot_list);
        historyGv.setAdapter(historyAdapter);
        hotGv.setAdapter(hotAdapter);
        // Null when the launching intent has no "supplierId" extra, in which case null is
        // forwarded to the result screen.
        supplierId = getIntent().getStringExtra("supplierId");

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // historyAdapter is already attached, so the stored history is added to its backing list and
        // then announced to the grid.
        history_list.addAll(getHistory());
        if(history_list!=null&&history_list.size()>0){
            historyAdapter.notifyDataSetChanged();
        }
        // Asynchronous; the hot grid stays empty until the response arrives.
        getHotList();
        leftiv.setOnClickListener(this);
        hotGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A hot keyword is also recorded in the history, which reorders history_list but
                // not hot_list.
                setHistory(hot_list.get(position));
                Intent intent =new Intent(ShopSearchIndexActivity.this,ShopSearchResultActivity.class);
                intent.putExtra("keyword",hot_list.get(position));
                intent.putExtra("supplierId", supplierId);
                // Hot-keyword searches send no "searchType" extra, unlike history searches.
                intent.putExtra("sourceType", 1);
                startActivity(intent);
            }
        });
        historyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setHistory reorders history_list, so read the keyword first
                String keyword=history_list.get(position);
                setHistory(keyword);
                Intent intent =new Intent(ShopSearchIndexActivity.this,ShopSearchResultActivity.class);

                intent.putExtra("keyword",keyword);
                intent.putExtra("searchType", 1);
                intent.putExtra("supplierId", supplierId);
                intent.putExtra("sourceType", 1);
                startActivity(intent);
            }
        });
        deletHistory.setOnClickListener(this);
        searchEditext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; any other editor action falls
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent =new Intent(ShopSearchIndexActivity.this,ShopSearchResultActivity.class);
                    String keyword=searchEditext.getText().toString();
                    // An empty keyword is not stored in the history, but the result screen is
                    // still opened with it.
                    setHistory(keyword);
                    intent.putExtra("keyword",keyword);
                    intent.putExtra("supplierId", supplierId);
                    intent.putExtra("sourceType", 1);
                    startActivity(intent);
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });
    }

    //设置许店铺的单独历史
    List<String> getHistory(){
        // Reads the history stored under SHOP_HISTORY_LIST, newest first as written by setHistory.
        List<String> hilist= SharedPreferencesUtil.getInstance(mContext).getDataList(SharedPreferencesUtil.SHOP_HISTORY_LIST);
        if(hilist==null){
            hilist=new ArrayList<>();
        }
        Logger.d("Test","hilist size"+hilist.size());
        return  hilist;
    }
    /**
     * Reads from storage rather than from history_list, then overwrites both with the updated
     * list.
     */
    void setHistory(String keyword){
        if(!StringUtils.isEmpty(keyword)) {//空的不加入
            List<String> hilist = getHistory();
            Logger.d("Test","hilist size1"+hilist.size());
            // Removing an existing copy keeps keywords unique, so a repeated keyword moves to the
            // front without growing the list.
            if(hilist.contains(keyword)){
                hilist.remove(keyword);
            }
            hilist.add(0,keyword);
            int size=hilist.size();
            // Only one keyword is added per call, so removing one entry keeps the cap: a stored
            // list of 10 plus a new keyword gives 11, and the oldest, last entry is dropped to
            // return to 10.
            if(size>10){//只保存最近10个历史记录
                hilist.remove(size-1);
            }
            SharedPreferencesUtil.getInstance(mContext).setDataList(SharedPreferencesUtil.SHOP_HISTORY_LIST, hilist);
            history_list.clear();
            history_list.addAll(hilist);
            historyAdapter.notifyDataSetChanged();
        }
    }

    void deleteHistory(){
        history_list.clear();
        // The emptied list is written back, so the stored history is cleared too.
        SharedPreferencesUtil.getInstance(mContext).setDataList(SharedPreferencesUtil.SHOP_HISTORY_LIST, history_list);
        historyAdapter.notifyDataSetChanged();
    }
    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ShopSearchIndexActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
       // Handles the two views that registered this activity as their click listener in initView.
       switch (v.getId()){
           case R.id.leftiv:
               finish();
               break;
           case R.id.delet_history:
               deleteHistory();
               break;
       }
    }

    void getHotList(){
        GetRequest_Interface api= NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<List<HotSearchBean>>> call = api.getHotList();
        // Retrofit delivers these callbacks on Android's main thread, so the adapters can be
        // updated directly.
        call.enqueue(new Callback<BaseBean<List<HotSearchBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<HotSearchBean>>> call, Response<BaseBean<List<HotSearchBean>>> response) {
                BaseBean<List<HotSearchBean>> bean=NetUtils.parseData(response,ShopSearchIndexActivity.this,"获取热搜");
                // The hot list is left unchanged unless both the parsed response and its data are
                // present.
                if(bean!=null&&bean.getData()!=null){
                    pareData(bean.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<HotSearchBean>>> call, Throwable t) {
                Toast.makeText(ShopSearchIndexActivity.this, "获取热搜失败", Toast.LENGTH_LONG).show();
            }
        });
    }
    void pareData(List<HotSearchBean> data){
        // Clearing first replaces any earlier list; null or empty data leaves the hot grid empty.
        hot_list.clear();
        if(data!=null&&data.size()>0){
            for(int i =0;i<data.size();i++){
                HotSearchBean item =data.get(i);
                // Keywords keep the server's order, so grid position matches the index used in the
                // hot-grid click handler.
                hot_list.add(item.getKeyword());
            }
        }
        hotAdapter.notifyDataSetChanged();
    }
}
