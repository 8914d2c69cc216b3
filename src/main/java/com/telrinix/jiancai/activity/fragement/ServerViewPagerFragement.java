/*
 * Builds a banner carousel inside a fragment. onCreateView binds the layout, creates a
 * CustomViewPager sized from the screen width and adds it to viewpagelayout, then attaches the
 * adapter, click listener and indicator. It then fills the pager with one Glide-loaded ImageView
 * per IndexPictureBean from the application-wide picture list. viewPaperList is shared state: the
 * same list feeds the image views and the click handler, so page index i maps to list entry i. A
 * tap on a page passes that entry's url type, target, target id, content and url to
 * CommonUtil.goToPage.
 */
package com.telrinix.jiancai.activity.fragement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.CommonViewPagerAdapter;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.widget.CustomViewPager;
import com.telrinix.jiancai.widget.ViewIndicator;

import java.util.ArrayList;
import java.util.List;

public class ServerViewPagerFragement extends BaseFragment{


    @BindView(R.id.main_index_vp_ind)
    ViewIndicator viewIndicator;

    @BindView(R.id.viewpager_parent)
    FrameLayout relativeLayout;
    /**
     * Starts empty and is replaced in onCreateView by the application's list; its order matches
     * the order of the pages added to the pager.
     */
    List<IndexPictureBean> viewPaperList = new ArrayList<>();

    @BindView(R.id.viewpagelayout)
    LinearLayout viewpagelayout;

    /**
     *
     * 自定义ViewPaper
     */
    CustomViewPager bannerViewPager;


    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.server_viewpage_fragement,container,false);
        // Binding must come first, because setViewPager adds the pager into the bound
        // viewpagelayout.
        unbinder = ButterKnife.bind(this,view);

        // setViewPager creates bannerViewPager, so it has to run before initViewPager dereferences
        // it.
        setViewPager();
        //初始化viewpager
        initViewPager();
        // Read only after the pager is configured, because setBannerViewPagerData reads back the
        // indicator attached in initViewPager.
        viewPaperList = MyApplication.getInstance().getViewPaperList();
        // A null list from the application becomes an empty one; with no entries the pager gets no
        // pages and startAutoSwitch is never called.
        if(viewPaperList == null){
            viewPaperList = new ArrayList<>();
        }
        if(viewPaperList!= null && viewPaperList.size() >0){
            setBannerViewPagerData();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    void initViewPager(){
        //初始化广告viewPager
        bannerViewPager.setViewPagerAdapter(new CommonViewPagerAdapter());
        bannerViewPager.setOffscreenPageLimit(5);
        //fragement 监听viewpaper的点击事件
        bannerViewPager.setViewPagerOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击时的处理
                IndexPictureBean indexPictureBean = viewPaperList.get(bannerViewPager.getCurrentItem());
                // The current page index is used directly as the list index, which holds because
                // setBannerViewPagerData adds exactly one view per entry, in list order.
                CommonUtil.goToPage(getContext(),indexPictureBean.getUrlType(),indexPictureBean.getTarget(),
                        indexPictureBean.getTargetId(),indexPictureBean.getContent(),indexPictureBean.getUrl());
            }
        });
        // Must be attached here, since setBannerViewPagerData later fetches it through
        // getIndicator() to set its view count.
        bannerViewPager.setIndicator(viewIndicator);


    }

    /**
     * 设置ViewPaper
     */
    void setViewPager(){
        bannerViewPager = new CustomViewPager(getContext());
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //getWindow即当前界面的宽度
        int window_width = dm.widthPixels;
        // Height keeps a 467:169 ratio to the width left after padding, with integer division; for
        // a 1080 px wide screen, (1080 - 70) * 169 / 467 = 170690 / 467 = 365.
        int window_height = (window_width - 70) * 169 / 467;

        bannerViewPager.setLayoutParams(new ViewGroup.LayoutParams(window_width,window_height));
        // The 35 px on each side add up to the 70 px subtracted from the width in the height
        // formula.
        bannerViewPager.setPadding(35,0,35,0);
        viewpagelayout.addView(bannerViewPager);


        //设置ViewPager改变背景事件函数
        bannerViewPager.setChangePagerListener(new CustomViewPager.ChangePagerListener() {
            @Override
            public void changeBg(int index) {
            }
        });
    }

    /**
     * viewPaper 数据填充
     */
    void setBannerViewPagerData(){
        //viewpagers
        List<ImageView> viewsPapers = new ArrayList<ImageView>();
        if(viewPaperList != null && viewPaperList.size() >0){
            for(int i=0;i<viewPaperList.size();i++){
                IndexPictureBean indexPictureBean = viewPaperList.get(i);
                //创建不同图片不同的ImageView，定义在静态方法中
                ImageView iv = getRoundBannerImageByUrlt(getActivity(),getContext(),indexPictureBean.getImage());
                // An ImageView is added even when its URL is empty, so page positions stay aligned
                // with list positions.
                viewsPapers.add(iv);
            }
        }
        // The pages are replaced through reset and addAll, the indicator count is set from the
        // same view list, and auto switching starts only after both.
        bannerViewPager.reset();
        bannerViewPager.addAll(viewsPapers);
        // Equal to viewPaperList.size(), since one view was created per entry.
        bannerViewPager.getIndicator().setIndicatorViewNum(viewsPapers.size());
        bannerViewPager.startAutoSwitch();
    }

    /**
     * 设置ImageView
     */
    public static ImageView getRoundBannerImageByUrlt(Activity activity,Context context,String url){
        ImageView iv = new ImageView(context);
        // FIT_XY stretches the picture to fill the view's bounds, ignoring its own aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayMetrics dm = new DisplayMetrics();
        //getWindow即当前界面的宽度
        int width = 0;
        int height = 0;
        // The Activity supplies the window metrics, while the Context creates the view and drives
        // Glide.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int window_width = dm.widthPixels;
        width = window_width - 90;
        // The 90 px margin is subtracted twice, once for the width and again for the ratio; for a
        // 1080 px screen the width is 990 and the height is (990 - 90) * 169 / 467 = 152100 / 467
        // = 325.
        height = (width - 90) * 169 / 467;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,height);
        iv.setLayoutParams(layoutParams);
        // A null or empty URL skips loading and leaves a blank view.
        if(null != url && !url.equals("")){
            Glide.with(context).load(url).into(iv);
        }
        return iv;
    }
}
