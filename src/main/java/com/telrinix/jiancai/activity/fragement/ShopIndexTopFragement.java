/*
 * Builds a shop's decorated home page at run time from sections fetched over the network.
 * newInstance stores a supplier ID and a page type as arguments; onCreateView binds the root
 * layout, reads both values and, when the ID is non-empty, requests the page's sections through
 * Retrofit. The response callback hands the section list to setShopInfor, which appends each
 * section to viewRootLayout in the order received: type 1 an auto-switching banner pager, type 2
 * full-width images, type 3 images two per row, type 4 a two-column goods grid. Image clicks go to
 * CommonUtil.goToPage with the item's link fields, and goods clicks open ProductDetailActivity
 * with the goods ID.
 */
package com.telrinix.jiancai.activity.fragement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.adapter.CommonViewPagerAdapter;
import com.telrinix.jiancai.adapter.ShopAdvertiselvAdapter;
import com.telrinix.jiancai.adapter.ShopProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopGoodBean;
import com.telrinix.jiancai.bean.ShopIndexDiyInforBean;
import com.telrinix.jiancai.bean.ShopIndexDiyItemBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;
import com.telrinix.jiancai.widget.CustomViewPager;
import com.telrinix.jiancai.widget.MyGridView;
import com.telrinix.jiancai.widget.ViewIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShopIndexTopFragement extends BaseFragment {

    /**
     * Banner widgets, filled only for a type 1 section: setShopInfor sets the layout and
     * indicator, setViewPager then creates the pager, and initViewPager wires the pager to the
     * indicator.
     */
    CustomViewPager bannerViewPager;
    LinearLayout viewpagelayout;
    ViewIndicator viewIndicator;
    FrameLayout viewpagerParent;

    /**
     * Items behind the banner pages. initViewPager swaps in a new list and its click listener
     * holds that instance, so setViewPageData refills it with clear and addAll instead of
     * assigning a new list.
     */
    List<ShopIndexDiyItemBean> viewPageList = new ArrayList<>();


    CustomListView adverPics;
    List<ShopIndexDiyItemBean> avertistList = new ArrayList<>();
    ShopAdvertiselvAdapter avertiseAdapter;

    MyGridView displayPics;
    List<ShopIndexDiyItemBean> windownsList = new ArrayList<>();
    ShopAdvertiselvAdapter windownAdapter;

    RecyclerView goodListRv;
    List<ShopGoodBean> indexList = new ArrayList<>();
    ShopProductAdapter indexAdapter;

    @BindView(R.id.view_root_layout)
    LinearLayout viewRootLayout;

    /**
     * Stay at these defaults until onCreateView reads the arguments. With an empty supplierId no
     * request is sent and the root layout stays empty.
     */
    String supplierId = "";
    int type = 0;

    private Unbinder unbinder;

    /**
     * viewRootLayout is bound before the request starts because the response adds every section to
     * it. The arguments are expected to come from newInstance under the keys "supplierId" and
     * "type".
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_index_top_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);

        supplierId = getArguments().getString("supplierId");
        type = getArguments().getInt("type");
        if (!StringUtils.isEmpty(supplierId)) {
            getShopDiyInfor(type);
        }
        return view;
    }


    /**
     * unbind sets viewRootLayout back to null, and the response callback checks for that to drop
     * results that arrive after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both values go into the arguments Bundle so they survive fragment recreation; onCreateView
     * reads them back under the same keys.
     */
    public static ShopIndexTopFragement newInstance(String supplierId, int type) {
        ShopIndexTopFragement fragement = new ShopIndexTopFragement();
        Bundle bundle = new Bundle();
        bundle.putString("supplierId", supplierId);
        bundle.putInt("type", type);
        fragement.setArguments(bundle);
        return fragement;
    }

    /**
     * supplierId and type are passed twice: in the map given to NetUtils.getRetrofit and as
     * arguments of getShopDiyInforNew. type is sent as a string, so 3 becomes "3". The callback
     * runs later on its own schedule; a failed call is ignored, and a null or empty body adds
     * nothing to the page.
     */
    void getShopDiyInfor(final int type) {

        Map<String, String> params = new HashMap<>();
        params.put("supplierId", supplierId);
        params.put("type", type + "");

        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ShopIndexDiyInforBean>>> call = request.getShopDiyInforNew(supplierId, type + "");
        call.enqueue(new Callback<BaseBean<List<ShopIndexDiyInforBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShopIndexDiyInforBean>>> call, Response<BaseBean<List<ShopIndexDiyInforBean>>> response) {
                // The fragment can lose its view or context while the call is in flight, and
                // inflating or adding views at that point would fail.
                if (viewRootLayout == null || getContext() == null)
                    return;
                BaseBean<List<ShopIndexDiyInforBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean == null || baseBean.getData() == null)
                    return;
                if (baseBean.getData().size() > 0) {
                    setShopInfor(baseBean.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopIndexDiyInforBean>>> call, Throwable t) {
            }
        });

    }

    /**
     * Renders the sections in list order, so they stack top to bottom as the server returns them;
     * a section whose type is outside 1 to 4 is skipped. The local type here is the section's type
     * and hides the page-type field of the same name.
     */
    void setShopInfor(List<ShopIndexDiyInforBean> beanList) {
        for (int i = 0; i < beanList.size(); i++) {
            ShopIndexDiyInforBean bean = beanList.get(i);
            int type = bean.getType();
            if (type == 1) {
                // Inflated without a parent and added to viewRootLayout by hand, so the banner
                // sits at this section's position.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.shop_index_middle_page, null);
                viewpagelayout = view.findViewById(R.id.viewpagelayout);
                viewIndicator = view.findViewById(R.id.main_index_vp_ind);
                viewpagerParent = view.findViewById(R.id.viewpager_parent);
                viewRootLayout.addView(view);
                // The order matters: setViewPager creates bannerViewPager inside viewpagelayout,
                // initViewPager gives it an adapter, click handler and indicator, and
                // setViewPageData adds the pages. In any other order the pager or its indicator
                // would still be null.
                setViewPager();
                initViewPager();
                setViewPageData(bean.getValues());
            } else if (type == 2) {
                setImageView(bean.getValues());
            } else if (type == 3) {
                setImageViewTwo(bean.getValues());
            } else if (type == 4) {
                // The grid is added even when the section has no values, but it gets data and an
                // adapter only when values exist. Each value adds its getGoodsInfo, so grid
                // positions match value positions. With two columns, 5 goods give 3 rows.
                goodListRv = new RecyclerView(getContext());
                viewRootLayout.addView(goodListRv);
                if (bean.getValues() != null && bean.getValues().size() > 0) {
                    indexList = new ArrayList<>();
                    final List<ShopGoodBean> goodsList = indexList;
                    for (int j = 0; j < bean.getValues().size(); j++) {
                        indexList.add(bean.getValues().get(j).getGoodsInfo());
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    goodListRv.setLayoutManager(gridLayoutManager);
                    indexAdapter = new ShopProductAdapter(getContext(), indexList);
                    goodListRv.setAdapter(indexAdapter);
                    // Passing true turns off nested scrolling, so the grid does not scroll on its
                    // own and moves with the page's scrolling parent.
                    setRecyclerViewScoll(goodListRv, true);
                    indexAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(final int positon) {
                            // positon indexes goodsList, the same list the adapter was given.
                            String id = goodsList.get(positon).getGoodsId();
                            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                }


            }


        }
    }

    /**
     * type： 1  viewPager
     *
     * @param list
     */
    void setViewPageData(List<ShopIndexDiyItemBean> list) {
        // Clearing and copying keeps the list instance that the pager's click listener holds. A
        // null or empty list gives a pager with no pages.
        viewPageList.clear();
        if (list != null && list.size() > 0) {
            viewPageList.addAll(list);
        }
        setBannerViewPagerData();
    }

    /**
     * type=2 一行只能放置1张
     */
    void setImageView(List<ShopIndexDiyItemBean> list) {
        // Each item with a non-empty image gets its own ImageView added straight to the root, so
        // there is one image per row; items without an image are skipped. The item is stored in
        // the view's tag and read back on click.
        if (list == null || list.size() <= 0)
            return;
        for (int i = 0; i < list.size(); i++) {
            String image = list.get(i).getImage();
            if (!StringUtils.isEmpty(image)) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                viewRootLayout.addView(imageView);
                imageView.setTag(list.get(i));
                ImageLoader.getInstance().displayImage(image, imageView, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.allmorentu));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopIndexDiyItemBean bean = (ShopIndexDiyItemBean) imageView.getTag();
                        CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(), bean.getTargetId(), bean.getH5Content(), bean.getUrl());
                    }
                });
            }
        }

    }

    /**
     * type=3 一行只能放置2张
     */
    void setImageViewTwo(List<ShopIndexDiyItemBean> list) {
        if (list != null && list.size() > 0) {
            // The row count is size/2 rounded up. For 5 items, 5/2+1 = 3 rows, and the third row
            // holds only index 4 because the check 5 > 5 fails. An item with an empty image leaves
            // its cell out, but its row is still added.
            int rowCount = (list.size() % 2 == 0) ? (list.size() / 2) : (list.size() / 2 + 1);
            for (int i = 0; i < rowCount; i++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                if (list.size() > (i * 2)) {
                    ShopIndexDiyItemBean bean = list.get((i * 2));
                    String image = bean.getImage();
                    if (!StringUtils.isEmpty(image)) {
                        setImageView(linearLayout, image, bean);
                    }
                }
                if (list.size() > (i * 2 + 1)) {
                    ShopIndexDiyItemBean bean = list.get((i * 2 + 1));
                    String image = bean.getImage();
                    if (!StringUtils.isEmpty(image)) {
                        setImageView(linearLayout, image, bean);
                    }
                }
                viewRootLayout.addView(linearLayout);
            }
        }
    }

    /**
     * Each cell is half the screen width in pixels, e.g. 1080 gives 540, so two cells fill a row.
     * Height is wrap_content, and adjustViewBounds lets the image's aspect ratio set it.
     */
    void setImageView(LinearLayout parent, String url, ShopIndexDiyItemBean bean) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(imageView);
        imageView.setTag(bean);
        ImageLoader.getInstance().displayImage(url, imageView, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.allmorentu));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopIndexDiyItemBean bean = (ShopIndexDiyItemBean) imageView.getTag();
                CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(), bean.getTargetId(), bean.getH5Content(), bean.getUrl());
            }
        });
    }


    void setAvertiPic(List<ShopIndexDiyItemBean> list) {
        avertistList.clear();
        avertiseAdapter = new ShopAdvertiselvAdapter(avertistList, getContext());
        adverPics.setAdapter(avertiseAdapter);
        if (list != null && list.size() > 0) {
            avertistList.addAll(list);
        }
        avertiseAdapter.notifyDataSetChanged();
        avertiseAdapter.setOnItemClickListener(new ShopAdvertiselvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < avertistList.size()) {
                    ShopIndexDiyItemBean bean = avertistList.get(position);
                    CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(), bean.getTargetId(), bean.getH5Content(), bean.getUrl());
                }
            }
        });
    }

    void setDisPlayPics(List<ShopIndexDiyItemBean> list) {
        windownsList.clear();
        if (list != null && list.size() > 0) {
            windownsList.addAll(list);
        }
        windownAdapter = new ShopAdvertiselvAdapter(windownsList, getContext());
        displayPics.setAdapter(windownAdapter);
        windownAdapter.setOnItemClickListener(new ShopAdvertiselvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < windownsList.size()) {
                    ShopIndexDiyItemBean bean = windownsList.get(position);
                    CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(), bean.getTargetId(), bean.getH5Content(), bean.getUrl());
                }
            }
        });

    }


    /**
     * Installs a fresh viewPageList and keeps it together with the pager. On click the handler
     * reads the item at getCurrentItem, which works because setBannerViewPagerData adds pages in
     * the same order as that list.
     */
    void initViewPager() {
        bannerViewPager.setViewPagerAdapter(
                new CommonViewPagerAdapter());
        // Keeps up to five pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        bannerViewPager.setOffscreenPageLimit(5);
        viewPageList = new ArrayList<>();
        final List<ShopIndexDiyItemBean> pageList = viewPageList;
        final CustomViewPager pager = bannerViewPager;
        bannerViewPager.setViewPagerOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = pager.getCurrentItem();
                ShopIndexDiyItemBean bean = pageList.get(pos);
                CommonUtil.goToPage(getContext(), bean.getUrlType(), bean.getTarget(), bean.getTargetId(), bean.getH5Content(), bean.getUrl());
            }
        });
        bannerViewPager.setIndicator(viewIndicator);
    }

    /**
     * The banner is full screen width and one third of it high: width*25/75, so 1080 gives 360 px,
     * with integer division dropping any remainder. The page-change callback does nothing.
     */
    void setViewPager() {
        bannerViewPager = new CustomViewPager(getContext());
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.widthPixels * 25 / 75;
        bannerViewPager.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        viewpagelayout.addView(bannerViewPager);
        bannerViewPager.setChangePagerListener(new CustomViewPager.ChangePagerListener() {
            @Override
            public void changeBg(int index) {

            }
        });
    }

    /**
     * Builds one ImageView per item in list order. The pager is reset before the new pages are
     * added, so a repeated call replaces the pages instead of appending to them. The indicator
     * count is set to the page count. An empty list gives zero pages and zero indicator marks, and
     * auto switching is still started.
     */
    void setBannerViewPagerData() {
        List<ImageView> imageViewList = new ArrayList<ImageView>();
        if (viewPageList != null && viewPageList.size() > 0) {
            for (int i = 0; i < viewPageList.size(); i++) {
                ShopIndexDiyItemBean bean = viewPageList.get(i);
                ImageView imageView = getRoundBannerImageByUrlt(getActivity(), getContext(), bean.getImage());
                imageViewList.add(imageView);
            }
        }
        bannerViewPager.reset();
        bannerViewPager.addAll(imageViewList);
        bannerViewPager.getIndicator().setIndicatorViewNum(imageViewList.size());
        //自动轮播
        bannerViewPager.startAutoSwitch();
    }

    /**
     * Uses the same one-third-height size as the pager, and FIT_XY stretches the image to fill it.
     * A null or empty path leaves the ImageView blank.
     */
    public static ImageView getRoundBannerImageByUrlt(Activity activity, Context context, String path) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.widthPixels * 25 / 75;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        if (path != null && !path.equals("")) {
            ImageLoader.getInstance().displayImage(path, imageView, DisplayImageOptionsUtil.getDisplayImageOptions());
        }
        return imageView;
    }

    /**
     * @param mRecyclerView   要设置的RecyclerView
     * @param isHasAllscreent true:占满全屏，但是无法滑动   false:正常显示滑动
     */
    void setRecyclerViewScoll(RecyclerView mRecyclerView, boolean isHasAllscreent) {
        if (!isHasAllscreent) {
            mRecyclerView.setHasFixedSize(false);
            mRecyclerView.setNestedScrollingEnabled(true);
        } else {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

}
