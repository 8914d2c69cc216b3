/*
 * Runs the search landing screen: a grid of past searches kept in shared preferences, a grid of
 * hot keywords fetched from the server, and a search box. Tapping a hot item, tapping a history
 * item, or using the keyboard's search action all record the keyword with setHistory. Each then
 * opens SearchResultActivity with the keyword under "keyword". history_list and hot_list are
 * handed to the two adapters in initView. After that they are only cleared and refilled, each time
 * followed by notifyDataSetChanged.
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
import retrofit2.Retrofit;

public class SearchIndexActivity extends BaseActivity {
    SearchGridViewAdapter historyAdapter;
    SearchGridViewAdapter hotAdapter;
    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.history_gv)
    GridView historyGv;
    @BindView(R.id.hot_gv)
    GridView hotGv;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;
    /**
     * Never reassigned, so the adapter built in initView keeps seeing the contents that setHistory
     * and deleteHistory write into it.
     */
    List<String> history_list = new ArrayList<>();
    List<String> hot_list = new ArrayList<>();
    @BindView(R.id.search_editext)
    ClearEditText searchEditext;
    @BindView(R.id.delet_history)
    ImageView deletHistory;

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.search_index;
    }

    @Override
    protected void initView(View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.main_bg);
        changeStatusLayoutBg(R.color.main_bg, null);
        historyAdapter = new SearchGridViewAdapter(this, history_list);
        hotAdapter = new SearchGridViewAdapter(this, hot_list);
        historyGv.setAdapter(historyAdapter);
        hotGv.setAdapter(hotAdapter);
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The left icon is hidden; the cancel text is the visible way to close. onClick still
        // finishes on R.id.leftiv.
        leftiv.setVisibility(View.INVISIBLE);

        // getHistory returns an empty list when nothing is stored, so a first launch shows an
        // empty history grid.
        history_list.addAll(getHistory());
        if (history_list != null && history_list.size() > 0)
            historyAdapter.notifyDataSetChanged();

        // Starts the hot-keyword request. The hot grid stays empty until the callback fills
        // hot_list.
        getHotList();
        leftiv.setOnClickListener(this);
        hotGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchIndexActivity.this, SearchResultActivity.class);
                intent.putExtra("keyword", hot_list.get(position));
                setHistory(hot_list.get(position));
                startActivity(intent);
            }
        });
        historyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchIndexActivity.this, SearchResultActivity.class);
                // The extra is read before setHistory, which moves the tapped keyword to the front
                // of history_list and shifts the other positions. Typed searches also leave out
                // searchType.
                intent.putExtra("keyword", history_list.get(position));
                intent.putExtra("searchType", 1);//点击历史搜索时传，点击热搜不用传
                setHistory(history_list.get(position));
                Logger.d("Test", "sethistory" + history_list.get(position));

                startActivity(intent);
            }
        });
        deletHistory.setOnClickListener(this);
        searchEditext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false lets the editor also
                // apply its default handling. An empty keyword is not saved by setHistory but
                // still opens the result screen.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(SearchIndexActivity.this, SearchResultActivity.class);
                    String keyword = searchEditext.getText().toString();

                    setHistory(keyword);
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    List<String> getHistory() {
        // Reads the list stored under HISTORY_LIST. A null result becomes a new empty list, so
        // callers can add to it without checking.
        List<String> hisory = SharedPreferencesUtil.getInstance(mContext).getDataList(SharedPreferencesUtil.HISTORY_LIST);
        if (hisory == null)
            hisory = new ArrayList<>();
        return hisory;
    }

    //更新历史记录
    void setHistory(String key) {
        // Empty keys return early. Otherwise the key is removed if present and inserted at the
        // front, and the list is cut to ten. Example: a stored list [a..j] (ten items) plus k
        // gives [k, a..j] (eleven), then j is dropped. Searching the existing e again only moves
        // it to the front. The result is saved, then copied into history_list for the grid.
        if (StringUtils.isEmpty(key))
            return;

        List<String> hisory = getHistory();

        if (hisory.contains(key))
            hisory.remove(key);
        Logger.d("Test", "sethistory" + key);
        hisory.add(0, key);
        // 超过10条时去掉最旧的一条
        if (hisory.size() > 10) {
            hisory.remove(hisory.size() - 1);
        }
        // Saving before refreshing the grid keeps the stored order and the displayed order the
        // same.
        SharedPreferencesUtil.getInstance(mContext).setDataList(SharedPreferencesUtil.HISTORY_LIST, hisory);
        history_list.clear();
        history_list.addAll(hisory);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the in-memory list and stores that empty list, so the saved history and the grid are
     * emptied together.
     */
    void deleteHistory(){
        history_list.clear();
        SharedPreferencesUtil.getInstance(mContext).setDataList(SharedPreferencesUtil.HISTORY_LIST,history_list);
        historyAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.leftiv:
                finish();
                break;
            case R.id.delet_history:
                deleteHistory();
                break;
        }

    }

    /**
     * Requests hot keywords with no parameters. On success with non-null data, pareData replaces
     * hot_list. A failure only shows a toast and leaves the grid as it was.
     */
    void getHotList() {
        Retrofit retrofit = NetUtils.getRetrofit();
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<HotSearchBean>>> call = request.getHotList();

        call.enqueue(new Callback<BaseBean<List<HotSearchBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<HotSearchBean>>> call, Response<BaseBean<List<HotSearchBean>>> response) {
                BaseBean<List<HotSearchBean>> baseBean = NetUtils.parseData(response, SearchIndexActivity.this, "获取热搜");
                if (baseBean != null && baseBean.getData() != null) {
                    pareData(baseBean.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<HotSearchBean>>> call, Throwable t) {
                Toast.makeText(SearchIndexActivity.this, "获取热搜失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    void pareData(List<HotSearchBean> hotSearchBeans) {
        // Clearing first means an empty response empties the grid. Keywords keep the order the
        // server sent.
        hot_list.clear();
        if (hotSearchBeans != null && hotSearchBeans.size() > 0) {
            for (int i = 0; i < hotSearchBeans.size(); i++) {
                HotSearchBean hotSearchBean = hotSearchBeans.get(i);
                hot_list.add(hotSearchBean.getKeyword());
            }
        }
        hotAdapter.notifyDataSetChanged();
    }


}
