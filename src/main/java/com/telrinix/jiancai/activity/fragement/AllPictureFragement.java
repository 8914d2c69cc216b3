/*
 * Lists pictures in a vertical RecyclerView, ten per page, filtered by an "all" tab or one of six
 * style tabs. Tapping an item that has images opens an image viewer dialog. Tab clicks set allType
 * and reset page to 1, and scrolling to the last item while idle raises page; both paths go
 * through getAllData. getAllData sends type, pageNo and pageSize and merges the reply into the
 * list behind the adapter. page, allType, isNext and isLoading are shared by the scroll listener,
 * the tab handler and the network callbacks. Each callback checks the page and type it was sent
 * with, so only the newest request changes them.
 */
package com.telrinix.jiancai.activity.fragement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.FixPictureAdapter;
import com.telrinix.jiancai.adapter.MyViewPagerAdapter;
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

public class AllPictureFragement  extends BaseFragment implements View.OnClickListener {


     private Unbinder unbinder;
     @BindView(R.id.content_rv)
     RecyclerView contentRv;
     FixPictureAdapter adapter;
     /**
      * Shared with the adapter: callbacks change it in place and then notify the adapter, so it
      * must not be swapped for a new list.
      */
     List<FixPictureBean> list=new ArrayList<>();
     /**
      * One-based; raised before a load-more request and stepped back when that request fails.
      */
     int page=1;
     int pageSize=10;
     /**
      * Cleared once a reply has fewer than pageSize items and set again whenever a page 1 reply
      * arrives, so a new tab can page again.
      */
     boolean isNext=true;
     /**
      * True while the newest request has not returned, which stops scroll-triggered loading.
      */
     boolean isLoading=false;
     @BindView(R.id.all_tv)
     TextView allTv;
     @BindView(R.id.zhongshi_tv)
     TextView zhongshiTv;
     @BindView(R.id.new_zhongshi_tv)
     TextView newZhongshiTv;
     @BindView(R.id.beiou_tv)
    TextView beiouTv;
     @BindView(R.id.rishi_tv)
    TextView rishiTv;
     @BindView(R.id.dizhonghai_tv)
    TextView dizhonghaiTv;
     @BindView(R.id.meishi_tv)
    TextView meishiTv;
     /**
      * -1 asks for all styles; the six style tabs send 0 to 5.
      */
     int allType=-1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_picture_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tab is put back as the same instance, so it starts again from all styles and page 1.
        allType=-1;
        page=1;
        // The adapter is built over the same list that getAllData fills, so changes show up after
        // the notify calls.
        adapter=new FixPictureAdapter(getContext(),list,getActivity());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setAdapter(adapter);
        getAllData();
        addMore();
        allTv.setOnClickListener(this);
        zhongshiTv.setOnClickListener(this);
        newZhongshiTv.setOnClickListener(this);
        beiouTv.setOnClickListener(this);
        rishiTv.setOnClickListener(this);
        dizhonghaiTv.setOnClickListener(this);
        meishiTv.setOnClickListener(this);
        // Marks the "all" tab as the starting selection, matching allType -1.
        setView(true,allTv);
        adapter.setOnItemClickListener(new FixPictureAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(FixPictureBean bean) {
                // Items without images open nothing, so the viewer is never built from an empty
                // list.
                if (bean!=null){
                    if (bean.getImages()!=null&&bean.getImages().size()>0){
                        viewPictrue(bean.getImages());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab bolds itself, unbolds the other six, sets its type and restarts from page 1. A
        // reply still in flight for the previous tab is then ignored because its type no longer
        // matches. The old items stay on screen until page 1 of the new tab arrives and clears the
        // list.
        switch (v.getId()){
            case R.id.all_tv:
                setView(true,allTv);
                setView(false,zhongshiTv);
                setView(false,newZhongshiTv);
                setView(false,beiouTv);
                setView(false,rishiTv);
                setView(false,dizhonghaiTv);
                setView(false,meishiTv);
                allType=-1;
                page=1;
                getAllData();
                break;
            case R.id.zhongshi_tv:
                setView(false,allTv);
                setView(true,zhongshiTv);
                setView(false,newZhongshiTv);
                setView(false,beiouTv);
                setView(false,rishiTv);
                setView(false,dizhonghaiTv);
                setView(false,meishiTv);
                allType=0;
                page=1;
                getAllData();
                break;
            case R.id.new_zhongshi_tv:
                setView(false,allTv);
                setView(false,zhongshiTv);
                setView(true,newZhongshiTv);
                setView(false,beiouTv);
                setView(false,rishiTv);
                setView(false,dizhonghaiTv);
                setView(false,meishiTv);
                allType=1;
                page=1;
                getAllData();
                break;
            case R.id.beiou_tv:
                setView(false,allTv);
                setView(false,zhongshiTv);
                setView(false,newZhongshiTv);
                setView(true,beiouTv);
                setView(false,rishiTv);
                setView(false,dizhonghaiTv);
                setView(false,meishiTv);
                allType=2;
                page=1;
                getAllData();
                break;
            case R.id.rishi_tv:
                setView(false,allTv);
                setView(false,zhongshiTv);
                setView(false,newZhongshiTv);
                setView(false,beiouTv);
                setView(true,rishiTv);
                setView(false,dizhonghaiTv);
                setView(false,meishiTv);
                allType=3;
                page=1;
                getAllData();
                break;
            case R.id.dizhonghai_tv:
                setView(false,allTv);
                setView(false,zhongshiTv);
                setView(false,newZhongshiTv);
                setView(false,beiouTv);
                setView(false,rishiTv);
                setView(true,dizhonghaiTv);
                setView(false,meishiTv);
                allType=4;
                page=1;
                getAllData();
                break;
            case R.id.meishi_tv:
                setView(false,allTv);
                setView(false,zhongshiTv);
                setView(false,newZhongshiTv);
                setView(false,beiouTv);
                setView(false,rishiTv);
                setView(false,dizhonghaiTv);
                setView(true,meishiTv);
                allType=5;
                page=1;
                getAllData();
                break;
        }
    }
    /**
     * Switches fake bold through the view's paint, which does not redraw by itself, so
     * postInvalidate asks for a redraw.
     */
    void setView(boolean isSelected,TextView view){
        if (isSelected){
            view.getPaint().setFakeBoldText(true);
            view.postInvalidate();
        }else {
            view.getPaint().setFakeBoldText(false);
            view.postInvalidate();
        }
    }
    /**
     * Count of items up to and including the last fully visible one, updated on every scroll.
     */
    private int lastLoadDataItemPosition;

    void addMore(){
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when all of these hold: scrolling has stopped, the last
                // item is fully in view, the previous reply said more pages exist, and no request
                // is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()&&isNext&&!isLoading) {
                   page++;
                   getAllData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // 获得最后一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    int lastItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
                    // Works out to the last fully visible position plus one. For example, first 3
                    // and last 9 gives 3 + 6 + 1 = 10, which equals the adapter count when the
                    // tenth and final item is fully shown.
                    lastLoadDataItemPosition = firstItemPosition+(lastItemPosition-firstItemPosition)+1;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void getAllData(){
        // Captures the page and type this request is for, so the callbacks can tell whether a
        // newer tab or page has started since.
        final int requestPage=page;
        final int requestType=allType;
        // Set before sending; only the reply or failure of the current request clears it.
        isLoading=true;
        Map<String,String> params = new HashMap<>();
        params.put("type",""+allType);
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);
        //获取Retrofit对象
        Retrofit retrofit = NetUtils.getRetrofit(params);
        //调用接口，传入参数
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<FixPictureBean>>> call = request.getAllFixList(params);
        //异步请求网络
        call.enqueue(new Callback<BaseBean<List<FixPictureBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<FixPictureBean>>> call, Response<BaseBean<List<FixPictureBean>>> response) {
                BaseBean<List<FixPictureBean>> obj= NetUtils.parseData(response,getContext(),"");
                // A response for a page or tab that is no longer current is ignored.
                if (requestPage!=page||requestType!=allType){
                    return;
                }
                // A stale reply returns above without touching isLoading, leaving it to the newer
                // request that set it.
                isLoading=false;
                if (obj!=null){
                    // Taken before any change, so on later pages it is the index where new items
                    // begin. With 10 items shown and 4 arriving, positions 10 to 13 are announced
                    // as inserted.
                    int position=list.size();
                    List<FixPictureBean> datas=obj.getData();
                    // Page 1 replaces everything, so the list is cleared only now that the new
                    // data has arrived, and paging is allowed again.
                    if (page==1){
                        list.clear();
                        isNext=true;
                    }
                    // With pageSize 10, a page 1 reply of 10 items keeps isNext true, while a page
                    // 2 reply of 4 items sets it false.
                    if (datas!=null&&datas.size()>0){
                        list.addAll(datas);
                    }
                    // A short, empty or null page ends paging.
                    if (datas==null||datas.size()<pageSize){
                        isNext=false;
                    }
                    if (page==1){
                        // A first page replaces the content, so the whole list is redrawn instead
                        // of a range.
                        adapter.notifyDataSetChanged();
                    }else {
                        if (datas!=null&&datas.size()>0){
                            adapter.notifyItemRangeInserted(position,datas.size());
                        }
                    }
                }else if (page>1){
                    // A refused page is stepped back too, so it is asked again.
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<FixPictureBean>>> call, Throwable t) {
                // Only the current request may clear isLoading and roll back page; page 1 is never
                // stepped below 1.
                if (requestPage==page&&requestType==allType){
                    isLoading=false;
                    if (page>1){
                        page--;
                    }
                }
            }
        });
    }


    /**
     * Builds a square ImageView whose sides equal the screen width in pixels, stretching the
     * picture with FIT_XY. It starts loading url through the shared ImageLoader with the app's
     * display options and returns the view.
     */
    public static ImageView getRoundBannerImageByUrlt(Activity activity, Context context, String url) {
        ImageView img_iv = new ImageView(context);
        img_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 获取屏幕宽度
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(screenWidth, screenWidth);
        img_iv.setLayoutParams(lp);
        if (context != null) {
            ImageLoader.getInstance().displayImage(url, img_iv, DisplayImageOptionsUtil.getDisplayImageOptions());
        }
        return img_iv;
    }
    void setData(List<String> list){

    }
    /**
     * Opens a dialog with a ViewPager whose width and height both equal the screen width. It holds
     * one page per entry whose "image" value is non-empty, plus a counter showing the current page
     * over the total.
     */
    void viewPictrue(List<Map<String,String>> images){
        Dialog myDialog=new Dialog(getContext());
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_picture_all_dialog2, null);
        TextView picnum=view.findViewById(R.id.picnum);
        LinearLayout viewpagerParent=view.findViewById(R.id.viewpager_parent);
        List<View> viewList = new ArrayList<View>();

        ViewPager viewPager=new ViewPager(getContext());
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dm.widthPixels, dm.widthPixels);
        viewPager.setLayoutParams(lp);
        viewpagerParent.addView(viewPager);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(viewList);
        viewPager.setAdapter(myViewPagerAdapter);
        // Entries with an empty "image" are skipped, so the total counts only pages actually
        // shown.
        for(int s=0;s<images.size();s++){
            String image=images.get(s).get("image");
            if (!StringUtils.isEmpty(image)){
                ImageView imageView=getRoundBannerImageByUrlt(getActivity(),getContext(),image);
                if (imageView!=null){
                    viewList.add(imageView);
                }
            }
        }
        picnum.setText(1+"/"+viewList.size());
        // The views were added after the adapter was set, so it is told the data changed before
        // paging starts.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int size=viewList.size();
                // Positions are zero-based, so the third of five pages shows "3/5".
                picnum.setText(position+1+"/"+size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        myDialog.setContentView(view);
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // A transparent window background leaves only the dialog's own content visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping the pager's container closes the viewer.
        viewpagerParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();

    }

}
