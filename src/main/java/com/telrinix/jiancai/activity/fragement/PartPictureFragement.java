/*
 * Shows a paged list of pictures in a RecyclerView, filtered by a type chosen from a row of text
 * tabs, and opens a full-width dialog for a tapped picture. A tab click sets partType, resets page
 * to 1 and calls getPartData. When scrolling stops on the last item, the scroll listener raises
 * page and calls getPartData again. getPartData sends type, pageNo and pageSize, and its callbacks
 * compare the page and type they were sent with against the current fields, so only the newest
 * request changes list, isNext, isLoading or page. The list is filled in place and
 * FixPictureAdapter is told of each change, with a full refresh on page 1 and a range insert on
 * later pages.
 */
package com.telrinix.jiancai.activity.fragement;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.FixPictureAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.FixPictureBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PartPictureFragement extends BaseFragment implements View.OnClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields below are non-null only between those two calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.keting_tv)
    TextView ketingTv;
    @BindView(R.id.canting_tv)
    TextView cantingTv;
    @BindView(R.id.chufang_tv)
    TextView chufangTv;
    @BindView(R.id.woshi_tv)
    TextView woshiTv;
    @BindView(R.id.weishengjian_tv)
    TextView weishengjianTv;
    @BindView(R.id.yangtai_tv)
    TextView yangtaiTv;
    @BindView(R.id.xuanguan_tv)
    TextView xuanguanTv;
    /**
     * Index one past the last completely visible item, updated in onScrolled; when it equals the
     * adapter's item count, the bottom of the list has been reached.
     */
    private int lastLoadDataItemPosition;
    /**
     * Filled in place by getPartData, which then notifies the adapter that was built with it.
     */
    List<FixPictureBean> list=new ArrayList<>();
    FixPictureAdapter adapter;
    /**
     * Sent as pageNo; starts at 1, is raised by the scroll listener and is stepped back when that
     * page fails or is refused.
     */
    int page=1;
    int pageSize=10;
    /**
     * Becomes false once a page returns fewer than pageSize items; any page-1 response sets it
     * back to true, so a new tab can page again.
     */
    boolean isNext=true;
    /**
     * True while the newest request has not returned, which stops scroll-triggered loading.
     */
    boolean isLoading=false;
    /**
     * Sent as the type parameter; -1 is the all tab, and the other values are set per tab in
     * onClick.
     */
    int partType=-1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.part_picture_fragement,container,false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tab is put back as the same instance, so it starts again from all rooms and page 1.
        partType=-1;
        page=1;
        // Built with the list field, so entries kept from an earlier view are shown at once until
        // the page-1 response replaces them.
        adapter=new FixPictureAdapter(getContext(),list,getActivity());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setAdapter(adapter);
        // Loads page 1 of the all tab; the scroll listener added next cannot ask for more until
        // this returns, because isLoading stays true until then.
        getPartData();
        addMore();
        allTv.setOnClickListener(this);
        ketingTv.setOnClickListener(this);
        cantingTv.setOnClickListener(this);
        chufangTv.setOnClickListener(this);
        woshiTv.setOnClickListener(this);
        weishengjianTv.setOnClickListener(this);
        yangtaiTv.setOnClickListener(this);
        xuanguanTv.setOnClickListener(this);
        // The all tab starts bold to match partType -1 set above.
        setView(true,allTv);

        adapter.setOnItemClickListener(new FixPictureAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(FixPictureBean listBean) {
                // Items with no image are ignored, so a click here never opens an empty dialog.
                if(listBean==null|| StringUtils.isEmpty(listBean.getImage())){
                    return;
                }
                viewPictrue(listBean.getImage());
            }
        });
    }

    /**
     * Marks a tab by turning fake bold on when isWrite is true and off otherwise, then posts a
     * redraw so the new weight is shown.
     */
    void setView(boolean isWrite,TextView textView){
        if(isWrite){
            textView.getPaint().setFakeBoldText(true);
            textView.postInvalidate();
        }else{
            textView.getPaint().setFakeBoldText(false);
            textView.postInvalidate();
        }
    }



    /**
     * Each case bolds one tab, clears the other seven, sets partType and restarts at page 1. The
     * type numbers come only from this switch and not from the tab order; for example,
     * weishengjianTv sends 6 and yangtaiTv sends 5. getPartData is called even while a request is
     * in flight, and the older response is then dropped by its page and type check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.all_tv:
                setView(true,allTv);
                setView(false,ketingTv);
                setView(false,cantingTv);
                setView(false,chufangTv);
                setView(false,woshiTv);
                setView(false,weishengjianTv);
                setView(false,yangtaiTv);
                setView(false,xuanguanTv);
                partType=-1;
                // With page at 1, the response clears the list and resets isNext instead of
                // appending.
                page=1;
                getPartData();
                break;
            case R.id.keting_tv:
                setView(false,allTv);
                setView(true,ketingTv);
                setView(false,cantingTv);
                setView(false,chufangTv);
                setView(false,woshiTv);
                setView(false,weishengjianTv);
                setView(false,yangtaiTv);
                setView(false,xuanguanTv);
                partType=1;
                page=1;
                getPartData();
                break;
            case R.id.canting_tv:
                setView(false,allTv);
                setView(false,ketingTv);
                setView(true,cantingTv);
                setView(false,chufangTv);
                setView(false,woshiTv);
                setView(false,weishengjianTv);
                setView(false,yangtaiTv);
                setView(false,xuanguanTv);
                partType=2;
                page=1;
                getPartData();
                break;
            case R.id.chufang_tv:
                setView(false,allTv);
                setView(false,ketingTv);
                setView(false,cantingTv);
                setView(true,chufangTv);
                setView(false,woshiTv);
                setView(false,weishengjianTv);
                setView(false,yangtaiTv);
                setView(false,xuanguanTv);
                partType=3;
                page=1;
                getPartData();
                break;
            case R.id.woshi_tv:
                setView(false,allTv);
                setView(false,ketingTv);
                setView(false,cantingTv);
                setView(false,chufangTv);
                setView(true,woshiTv);
                setView(false,weishengjianTv);
                setView(false,yangtaiTv);
                setView(false,xuanguanTv);
                partType=4;
                page=1;
                getPartData();
                break;
            case R.id.weishengjian_tv:
                setView(false,allTv);
                setView(false,ketingTv);
                setView(false,cantingTv);
                setView(false,chufangTv);
                setView(false,woshiTv);
                setView(true,weishengjianTv);
                setView(false,yangtaiTv);
                setView(false,xuanguanTv);
                partType=6;
                page=1;
                getPartData();
                break;
            case R.id.yangtai_tv:
                setView(false,allTv);
                setView(false,ketingTv);
                setView(false,cantingTv);
                setView(false,chufangTv);
                setView(false,woshiTv);
                setView(false,weishengjianTv);
                setView(true,yangtaiTv);
                setView(false,xuanguanTv);
                partType=5;
                page=1;
                getPartData();
                break;
            case R.id.xuanguan_tv:
                setView(false,allTv);
                setView(false,ketingTv);
                setView(false,cantingTv);
                setView(false,chufangTv);
                setView(false,woshiTv);
                setView(false,weishengjianTv);
                setView(false,yangtaiTv);
                setView(true,xuanguanTv);
                partType=0;
                page=1;
                getPartData();
                break;
        }
    }

    /**
     * Adds a listener that asks for the next page when scrolling stops with the last item fully in
     * view.
     */
    void addMore(){
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    //获取最后一个完全可见view的位置
                    int lastItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
                    // With first visible 6 and last completely visible 9, visibleItemCount is 4
                    // and the stored position is 10, which is always lastItemPosition + 1; with 10
                    // items this matches getItemCount, so a load starts.
                    int visibleItemCount = lastItemPosition - firstItemPosition + 1;

                    lastLoadDataItemPosition = firstItemPosition + visibleItemCount;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling settles, and a partly visible last item does not
                // count, because the position comes from the last completely visible one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount()) {
                    // page is raised before the call so getPartData sends the new number; the
                    // callbacks step it back if that page fails.
                    if (isNext&&!isLoading) {
                        page++;
                        getPartData();
                    }

                }
            }

        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks still pending afterwards touch only list, adapter and
        // the counters, not the bound views.
        unbinder.unbind();
    }
    void getPartData(){
        // The page and type this request is for, kept so the callbacks can tell whether it is
        // still the newest one.
        final int requestPage=page;
        final int requestType=partType;
        // Set before sending; only the response or failure of a request that is still current
        // clears it.
        isLoading=true;
        Map<String,String> map=new HashMap<>();
        // The same map is handed to both getRetrofit and getPartFixList.
        map.put("type",""+partType);
        map.put("pageNo",page+"");
        map.put("pageSize",pageSize+"");
        Retrofit retrofit= NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface=retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<FixPictureBean>>> call=getRequest_interface.getPartFixList(map);
        call.enqueue(new Callback<BaseBean<List<FixPictureBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<FixPictureBean>>> call, Response<BaseBean<List<FixPictureBean>>> response) {
                // When parseData returns null the list stays and a raised page is stepped back.
                BaseBean<List<FixPictureBean>> bean=NetUtils.parseData(response,getContext(),"");
                // A response for a page or tab that is no longer current is ignored.
                if(requestPage!=page||requestType!=partType){
                    return;
                }
                // Cleared only after the staleness check, so a dropped response never clears a
                // newer request's flag.
                isLoading=false;
                if(bean!=null){
                    // Taken before any clear and used only on later pages as the index where new
                    // rows begin; for example, with 10 items held and 10 more arriving, the
                    // inserted range starts at 10 with length 10.
                    int start=list.size();
                    List<FixPictureBean> mList=bean.getData();
                    if(page==1){
                        // A page-1 response replaces the whole list and allows paging again, which
                        // covers both the first load and a tab change.
                        list.clear();
                        isNext=true;
                    }
                    if(mList!=null&&mList.size()>0) {
                        list.addAll(mList);
                    }
                    // 10 items keep paging on, 7 or a null list end it.
                    if(mList==null||mList.size()<pageSize){
                        isNext=false;
                    }
                    if(page==1) {
                        // Page 1 may shrink or replace every row, so a full refresh is used
                        // instead of a range insert.
                        adapter.notifyDataSetChanged();
                    }else{
                        // An empty later page inserts nothing and needs no notification.
                        if(mList!=null&&mList.size()>0) {
                            adapter.notifyItemRangeInserted(start, mList.size());
                        }
                    }
                }else if(page>1){
                    // A refused page is stepped back too, so it is asked again.
                    page--;
                }
            }

            // A failed request leaves the list unchanged and steps page back, so it is asked again.
            @Override
            public void onFailure(Call<BaseBean<List<FixPictureBean>>> call, Throwable t) {
                // A stale failure changes nothing, just as a stale response does.
                if(requestPage==page&&requestType==partType){
                    isLoading=false;
                    if(page>1){
                        page--;
                    }
                }
            }
        });
    }
    /**
     * Opens a dialog that shows the image at mPicture across the full width; tapping the image
     * closes it.
     */
    void viewPictrue(String mPicture) {
        final Dialog myDialog = new Dialog(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, so the root's layout_ sizes are not applied and the window size
        // comes from setLayout below.
        View view = inflater.inflate(R.layout.view_picture_all_dialog, null);
        ImageView ivPic = view.findViewById(R.id.view_all_pic);
        if (!StringUtils.isEmpty(mPicture)) {
            // The image loader loads asynchronously with the shared display options; with an empty
            // string, the view keeps what the layout sets.
            ImageLoader.getInstance().displayImage(mPicture, ivPic, DisplayImageOptionsUtil.getDisplayImageOptions());
        }
        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//这是设置dialog显示的位置，TOP是设置在顶部显示，LEFT是设置靠左显示，还有RIGHT，BOTTOM
        // Fully transparent, so only the inflated layout is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, and height that wraps the content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivPic.setOnClickListener(new View.OnClickListener() {  //点击图片，使Dialog消失
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
}
