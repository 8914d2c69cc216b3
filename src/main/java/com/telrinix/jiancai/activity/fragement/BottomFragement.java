/*
 * Shows one of five contents in a single RecyclerView, chosen by an index from a ChooseMallBar: 1
 * the picture list cached in MyApplication, 2 and 3 shop lists loaded page by page from the
 * server, 4 and 5 two-column grids. refreshChooseType swaps adapter and layout manager, refresh
 * loads the next page, and the getShopList callback feeds notifyGoodShopList or notifyHotShopList.
 * The shared page, choosetype and isMore fields tie these together, and a response is dropped once
 * any of them has moved on.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ShipinDetailActivity;
import com.telrinix.jiancai.activity.ZhiboDetailActivity;
import com.telrinix.jiancai.adapter.IndexFirstBankAdapter;
import com.telrinix.jiancai.adapter.IndexShopAdapter;
import com.telrinix.jiancai.adapter.IndexTvAdapter;
import com.telrinix.jiancai.adapter.IndexZbAdapter;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ChooseMallBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomFragement extends BaseFragment {
  @BindView(R.id.choose_view2)
  ChooseMallBar chooseView2;
  @BindView(R.id.bottom_fragment_rv)
  RecyclerView bottomFragmentRv;
  private Unbinder unbinder;

  List<IndexPictureBean> shopBeans = new ArrayList<>();
  List<ShopBean> gshops = new ArrayList<>();
  List<ShopBean> hshops = new ArrayList<>();
  List<ShopBean> tvList = new ArrayList<>();
  List<ShopBean> zbList = new ArrayList<>();

  IndexFirstBankAdapter adapter;
  IndexShopAdapter gsadapter;
  IndexShopAdapter hotadapter;
  IndexTvAdapter tvAdapter;
  IndexZbAdapter zbAdapter;
  /**
   * True while a next-page load started by refresh is pending; it blocks further refresh calls
   * until a shop response or failure clears it.
   */
  public boolean isMore = false;

  /**
   * The page shown or requested, shared by every tab and reset to 1 by each index from 1 to 5.
   */
  int page = 1;
  int choosetype = 1;
  int pageSize = 10;

  /**
   * Cleared once a shop page comes back null or shorter than pageSize, so refresh stops
   * requesting; choosing the tab again sets it back to true.
   */
  boolean is_good_next = true;
  boolean is_hot_next = true;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bottom_fragement_layout, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The picture list is filled before its adapter is built; initRecycleViewData then builds a
    // new adapter over the same list, and the click listener below goes on that one.
    initDatas();
    adapter = new IndexFirstBankAdapter(getContext(),shopBeans,getActivity());
    gsadapter = new IndexShopAdapter(getContext(),gshops);
    hotadapter = new IndexShopAdapter(getContext(),hshops);
    tvAdapter = new IndexTvAdapter(getContext(),tvList,getActivity());
    zbAdapter = new IndexZbAdapter(getContext(),zbList,getActivity());

    initRecycleViewData();

    chooseView2.setListener(new ChooseMallBar.OnChooseMallListener() {
      @Override
      public void click(int index) {
        // The content is switched before the outside listener is told, so it already sees the new
        // choosetype.
        refreshChooseType(index);
        if(onChooseListener != null){
          onChooseListener.onChoose(index);
        }
      }
    });

    tvAdapter.setOnItemOnClickListener(new IndexTvAdapter.OnItemOnClickListenr() {
      @Override
      public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), ShipinDetailActivity.class);
        startActivity(intent);
      }
    });


    zbAdapter.setOnItemOnClickListener(new IndexZbAdapter.OnItemOnClickListenr() {
      @Override
      public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), ZhiboDetailActivity.class);
        startActivity(intent);
      }
    });


    adapter.setOnItemClickListener(new IndexFirstBankAdapter.OnItemClickListener() {
      @Override
      public void onClick(IndexPictureBean indexPictureBean) {
        if(indexPictureBean!=null)
        CommonUtil.goToPage(getContext(),indexPictureBean.getUrlType(),indexPictureBean.getTarget(),indexPictureBean.getTargetId(),indexPictureBean.getContent(),indexPictureBean.getUrl());
      }
    });
  }



  /**
   * Index 1 reloads pictures at once, 2 and 3 send a first-page request whose callback installs
   * the shop adapter, 4 and 5 clear their list and show a two-column grid; any other index only
   * changes choosetype.
   */
  void refreshChooseType(int index) {
    this.choosetype = index;
    if(index == 1){
      page = 1;
      List<IndexPictureBean> banks = MyApplication.getInstance().getBankList();
      // A null or empty cache leaves the previous pictures in place.
      if(banks!=null && banks.size()>0){
        shopBeans.clear();
        shopBeans.addAll(banks);
      }
        setLayManager(1);
      bottomFragmentRv.setAdapter(adapter);
    }else if(index == 2){
      page = 1;
      is_good_next = true;
      // The server type is the tab index minus one, an offset the callback relies on.
      getShopList(1);
    }else if(index == 3){
      is_hot_next = true;
      page = 1;
      getShopList(2);
    }else if(index == 4){
      page = 1;
      tvList.clear();
      this.initFirstPage(tvList);
      setLayManager(2);
      bottomFragmentRv.setAdapter(tvAdapter);
    }else if(index == 5){
      page = 1;
      zbList.clear();
      this.initFirstPage(zbList);
      setLayManager(2);
      bottomFragmentRv.setAdapter(zbAdapter);
    }

  }

  void initDatas(){
    List<IndexPictureBean> banks = MyApplication.getInstance().getBankList();
    if(banks!=null && banks.size()>0){
      shopBeans.addAll(banks);
    }
  }

  void initRecycleViewData(){
    adapter = new IndexFirstBankAdapter(getContext(),shopBeans,getActivity());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    bottomFragmentRv.setLayoutManager(linearLayoutManager);
    // Fixed size and no nested scrolling are the resting state; refresh flips both while a page
    // loads and the notify methods restore them.
    bottomFragmentRv.setHasFixedSize(true);
    bottomFragmentRv.setNestedScrollingEnabled(false);
    bottomFragmentRv.setAdapter(adapter);
  }

  void setLayManager(int col){
    if(col == 1){
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      bottomFragmentRv.setLayoutManager(linearLayoutManager);
    }else{
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
      bottomFragmentRv.setLayoutManager(gridLayoutManager);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * page is advanced before the request, so after page 1 of good shops a call here asks for page
   * 2; nothing is sent once is_good_next or is_hot_next is false.
   */
  public void refresh() {
    if(!isMore){
      Logger.d("Test","refresh()");
      page++;
      isMore = true;
      bottomFragmentRv.setHasFixedSize(false);
      bottomFragmentRv.setNestedScrollingEnabled(true);
      if(this.choosetype == 1){
      }else if(this.choosetype == 2){
        Logger.d("Test","进入好店刷新");
        if(is_good_next)
          getShopList(1);
      }else if(this.choosetype == 3){
        Logger.d("Test","进入热销刷新");
        if(is_hot_next)
          getShopList(2);
      }else if(this.choosetype == 4){

      }else if(this.choosetype == 5){

      }else{

      }

    }

  }

  /**
   * Only non-empty data replaces the pictures, and the adapter is notified only while tab 1 is
   * showing.
   */
  public void refreshData(List<IndexPictureBean> datas) {
    if(datas!=null && datas.size()>0){
      shopBeans.clear();
      shopBeans.addAll(datas);
      if(choosetype == 1)
        adapter.notifyDataSetChanged();
    }

  }

  public void setChooseType(int index){
    chooseView2.setChooseType(index);
    refreshChooseType(index);
  }

  public interface OnChooseListener{
    void onChoose(int index);
  }

  OnChooseListener onChooseListener;

  public void setOnChooseListener(OnChooseListener onChooseListener) {
    this.onChooseListener = onChooseListener;
  }

  void initFirstPage(List<ShopBean> list) {
  }

  /**
   * Sends type, page and pageSize, plus longitude and latitude only when MyApplication has them,
   * as an asynchronous request.
   */
  void getShopList( final int type) {
    Map map = new HashMap();
    map.put("type",""+type);
    map.put("pageNo",""+page);
    map.put("pageSize",""+pageSize);
    String longitude = MyApplication.getInstance().getLongitude();
    if(!StringUtils.isEmpty(longitude)){
      map.put("longitude",longitude);
    }
    String latitude =MyApplication.getInstance().getLatitude();
    if(!StringUtils.isEmpty(latitude)){
      map.put("latitude",latitude);
    }
    GetRequest_Interface rs = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
    Call<BaseBean<List<ShopBean>>> call = rs.getGoodAndHotShopList(map);
    // The page at send time, compared in the callbacks to spot answers to an outdated request.
    final int reqPage = page;
    call.enqueue(new Callback<BaseBean<List<ShopBean>>>() {
      @Override
      public void onResponse(Call<BaseBean<List<ShopBean>>> call, Response<BaseBean<List<ShopBean>>> response) {
        // Drops the answer if the view is gone, the tab changed (type 1 belongs to tab 2, type 2
        // to tab 3) or page moved, e.g. a tab switch reset it to 1 while page 3 loaded; isMore is
        // still cleared.
        if(bottomFragmentRv == null || choosetype != type + 1 || page != reqPage){
          isMore = false;
          return;
        }
        BaseBean<List<ShopBean>> bean = NetUtils.parseData(response,getContext(),"");
        if(bean!=null){
          if(type == 1)
            notifyGoodShopList(bean.getData());
          else
            notifyHotShopList(bean.getData());
        }else if(page > 1){
          page--;
        }
        isMore = false;
      }

      @Override
      public void onFailure(Call<BaseBean<List<ShopBean>>> call, Throwable t) {
        // Rolls back only if page still matches this request, so a newer request's page is kept;
        // page 1 is never lowered.
        if(page == reqPage && page > 1){
          page--;
        }
        isMore = false;
      }
    });
  }

  void notifyGoodShopList(List<ShopBean> shops){
        // Taken before any clear; on a later page it is the index of the first new row.
        int start = gshops.size();
        // The first page resets the list and installs the list layout and this adapter, which is
        // when the good-shop tab appears.
        if(page == 1){
          gshops.clear();
          setLayManager(1);
          bottomFragmentRv.setAdapter(gsadapter);
        }
        if(shops !=null && shops.size()>0){
          gshops.addAll(shops);
        }

        // A short or null page marks the end of the list.
        if(shops == null || shops.size()<pageSize){
          is_good_next = false;
        }
        // Example: 10 rows shown, page 2 returns 7; rows 10 to 16 are inserted, and since 7 is
        // under pageSize 10, is_good_next turns false.
        if(page == 1){
          gsadapter.notifyDataSetChanged();
        }else if(shops != null){
          gsadapter.notifyItemRangeInserted(start,shops.size());
        }
    bottomFragmentRv.setHasFixedSize(true);
    bottomFragmentRv.setNestedScrollingEnabled(false);
      }

      /**
       * Same steps as notifyGoodShopList, using the hot-shop list, adapter and is_hot_next.
       */
      void notifyHotShopList(List<ShopBean> shops){
        int start = hshops.size();
        if(page == 1){
          hshops.clear();
          setLayManager(1);
          bottomFragmentRv.setAdapter(hotadapter);
        }
        if(shops !=null && shops.size()>0){
          hshops.addAll(shops);
        }
        if(shops == null || shops.size()<pageSize){
          is_hot_next = false;
        }
        if(page == 1){
          hotadapter.notifyDataSetChanged();
        }else if(shops != null){
          hotadapter.notifyItemRangeInserted(start,shops.size());
        }
    bottomFragmentRv.setHasFixedSize(true);
    bottomFragmentRv.setNestedScrollingEnabled(false);
  }

}
