/*
 * Two-pane category browser: a left ListView of top-level categories fetched from the server and a
 * right ListView of the chosen category's sub-categories. getCatogeryList fills menuList, adds a
 * brand entry to each category that has brands, and selects the first category; a menu click then
 * copies that category's sub-categories into contentList. Both lists are handed to the adapters
 * once, so they are cleared and refilled in place and the adapters notified. The search field
 * opens the search screen and the more button calls the base class's navigation callback.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.SearchIndexActivity;
import com.telrinix.jiancai.adapter.CatogeryMenuAdapter;
import com.telrinix.jiancai.adapter.CatogeryMenuCotentAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.CatogeryMenuBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatogeryFragement extends BaseFragment{
    @BindView(R.id.cp_cotent_lv)
    ListView catogeryContentlv;
    private Unbinder unbinder;
    List<CatogeryMenuBean> contentList;

    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.menu_lv)
    ListView catogeryMenu;
    @BindView(R.id.more_framelayout)
    FrameLayout more;
    @BindView(R.id.searchEditext)
    ClearEditText searchEditext;
    @BindView(R.id.navi_more)
    ImageView naviMore;
    @BindView(R.id.topview)
    ImageView topview;

    CatogeryMenuAdapter menuAdapter;
    CatogeryMenuCotentAdapter contentAdapter;

    List<CatogeryMenuBean> menuList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.catogery_fragement, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // INVISIBLE hides the icon but keeps its space in the layout.
        leftiv.setVisibility(View.INVISIBLE);
        menuList = new ArrayList<>();
        contentList = new ArrayList<>();
        menuAdapter = new CatogeryMenuAdapter(menuList,getContext(),2);
        contentAdapter = new CatogeryMenuCotentAdapter(contentList,getContext());
        catogeryMenu.setAdapter(menuAdapter);
        catogeryContentlv.setAdapter(contentAdapter);

        catogeryMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // contentList is emptied even when the category has no sub-categories, so the
                // right pane never keeps rows from the previous choice; only a non-empty list
                // resets the scroll to the top.
                menuAdapter.setChooseid(position);
                List<CatogeryMenuBean> subCategories =  menuList.get(position).getClassify2();
                contentList.clear();
                if(subCategories!=null && subCategories.size()>0){
                    contentList.addAll(subCategories);
                    contentAdapter.notifyDataSetChanged();
                    catogeryContentlv.setSelection(0);
                }else{
                    contentAdapter.notifyDataSetChanged();
                }
            }
        });

        getCatogeryList();

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered the more button does nothing.
                if(noClickNavigation!=null){
                    noClickNavigation.onNavigate();
                }
            }
        });
        // Both focus and click open search: once the field already holds focus, a further tap
        // brings no focus change, so the click listener covers that case.
        searchEditext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    gotoSearchActivity();
                }
            }
        });
        searchEditext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearchActivity();
            }
        });

        // Scrolls only the right-hand list back to its first row.
        topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catogeryContentlv.smoothScrollToPosition(0);
            }
        });
    }

    void gotoSearchActivity(){
        Intent intent = new Intent(getContext(), SearchIndexActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void getCatogeryList(){
        GetRequest_Interface methodCall = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<List<CatogeryMenuBean>>> call = methodCall.getCatogeryList();
        call.enqueue(new Callback<BaseBean<List<CatogeryMenuBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CatogeryMenuBean>>> call, Response<BaseBean<List<CatogeryMenuBean>>> response) {
                BaseBean<List<CatogeryMenuBean>>  baseBean = NetUtils.parseData(response,getContext(),"获取分类");
                // menuList is the list handed to menuAdapter, so it is refilled in place;
                // setBrands runs on the new data before the adapter is notified.
                if(baseBean!=null && baseBean.getData()!=null){
                    menuList.clear();
                    menuList.addAll(baseBean.getData());
                    setBrands(menuList);
                    menuAdapter.notifyDataSetChanged();
                    // An empty result leaves the right pane's rows as they were.
                    if(menuList.isEmpty()){
                        return;
                    }
                    CatogeryMenuBean defaultMenu = menuList.get(0);
                    menuAdapter.setChooseid(0);
                    List<CatogeryMenuBean> subCategories =  defaultMenu.getClassify2();
                    // A first category without sub-categories leaves contentList untouched.
                    if(subCategories!=null){
                        contentList.clear();
                        contentList.addAll(subCategories);
                        contentAdapter.notifyDataSetChanged();
                    }

                }
            }
            // A failed request leaves both lists as they were and shows nothing.
            @Override
            public void onFailure(Call<BaseBean<List<CatogeryMenuBean>>> call, Throwable t) {

            }
        });
    }

    // Prepends a brand entry to the sub-categories of every category that has brands
    void setBrands(List<CatogeryMenuBean> menuList){
        // Example: a category with 3 brands gains a new first sub-category whose classify3 holds
        // those 3 and which is flagged as a brand row; categories without brands stay as they are.
        // The entry goes into the category's own classify2 list, so a second run on the same
        // objects would add it again.
        for(int i=0;i<menuList.size();i++){
            List<CatogeryMenuBean> brands = menuList.get(i).getBrands();
            if(brands!=null && brands.size()>0){
                CatogeryMenuBean brandEntry = new CatogeryMenuBean();
                brandEntry.setName("品牌");
                brandEntry.setClassify3(brands);
                brandEntry.setBrand(true);
                menuList.get(i).getClassify2().add(0,brandEntry);
            }
        }
    }
}
