/*
 * Shows a full-screen, swipeable run of four guide images with a row of dot indicators, and a tap
 * on the last page leaves for MainActivity. initView inflates one page view per image from the
 * same item layout. It sets up a PagerAdapter that fills each page from mGuideImageId by position,
 * a page listener that highlights the matching dot, and the dots themselves. layouts,
 * indicatorImages and mGuideImageId are all indexed by page position, so they must stay the same
 * length.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private LinearLayout llLayout;
    private ViewPager viewPager;
    /**
     * Its length decides which page counts as the last one, and instantiateItem reads it at every
     * index below layouts.size(), so it needs at least as many entries as layouts.
     */
    private int[] mGuideImageId = new int[]{R.mipmap.yindao_one, R.mipmap.yindao_two,R.mipmap.yindao_three,R.mipmap.yindao_four};
    /**
     * The page views live for the whole activity; the adapter adds and removes these same objects
     * instead of building new ones.
     */
    private ArrayList<View> layouts = new ArrayList<>();
    private List<ImageView> indicatorImages = new ArrayList<ImageView>(); // 存储轮播小圆点

    @Override
    protected int getContentViewResId() {
        // The window is made transparent and full-screen before the layout id is returned, so the
        // guide also covers the status bar.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(final View view) {
        llLayout = findViewById(R.id.ll_layout);
        // Each page is inflated with no parent, so instantiateItem can later add it to the
        // ViewPager.
        View v1 = getLayoutInflater().inflate(R.layout.guide_item, null);
        View v2 = getLayoutInflater().inflate(R.layout.guide_item, null);
        View v3 = getLayoutInflater().inflate(R.layout.guide_item, null);
        View v4 = getLayoutInflater().inflate(R.layout.guide_item, null);

        layouts.add(v1);
        layouts.add(v2);
        layouts.add(v3);
        layouts.add(v4);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public void destroyItem(View container, int position, Object object) {
                // The view is only detached; it stays in layouts so it can be added again when the
                // user swipes back to this page.
                View layout = layouts.get(position);
                viewPager.removeView(layout);
            }

            @Override
            public int getCount() {
                return layouts.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as the key, so a plain identity
                // check matches a page to its key.
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(View container, final int position) {
                View layout = layouts.get(position);
                ImageView guideImage = layout.findViewById(R.id.ivcentre);
                guideImage.setImageResource(mGuideImageId[position]);
                viewPager.addView(layout);
                // position is captured per page, so only the listener on the last page (index 3 of
                // 4) reaches gotoNext.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击最后一页进入首页
                        if (position==mGuideImageId.length-1){
                            gotoNext();
                        }
                    }
                });
                return layout;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }



            @Override
            public void onPageSelected(int position) {
                //小圆点按钮
                if (mGuideImageId.length>1) {
                    // Every dot is reset on each selection; for example, selecting position 2 of 4
                    // sets dot 2 to banner_select and dots 0, 1 and 3 to banner_normal.
                    for (int i = 0; i < indicatorImages.size(); i++) {
                        if (i == position) {
                            indicatorImages.get(position).setBackgroundResource(R.drawable.banner_select);
                        } else {
                            indicatorImages.get(i).setBackgroundResource(R.drawable.banner_normal);
                        }
                    }
                }

                if (position==mGuideImageId.length-1){
                    // For the last page this replaces the listener set in instantiateItem with one
                    // that calls gotoNext directly; on that page both behave the same.
                    layouts.get(position).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoNext();
                        }
                    });
                }
            }
        });
        llLayout.removeAllViews();
        // Dots are built only when there is more than one image, so a single-image guide shows
        // none and onPageSelected skips its dot loop.
        if(mGuideImageId.length>1) {
            indicatorImages.clear();
            for (int i = 0; i < layouts.size(); i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_dots,null);
                ImageView iv = v.findViewById(R.id.dot_iv);
                if (i == 0) {
                    // The first dot starts selected to match the ViewPager's initial page 0.
                    iv.setBackgroundResource(R.drawable.banner_select);
                } else {
                    iv.setBackgroundResource(R.drawable.banner_normal);
                }
                // 存入小圆点列表
                indicatorImages.add(iv);
                // 添加到布局中
                llLayout.addView(v);
            }
        }
    }

    void gotoNext() {
        Intent intent = new Intent();
        // Stores false under IF_FIRST and passes firstGuideActivity=true to MainActivity; finish()
        // then drops the guide from the back stack, so Back does not return to it.
        SharedPreferencesUtil.getInstance(mContext).putBoolean(SharedPreferencesUtil.IF_FIRST, false);
        intent.putExtra("firstGuideActivity",true);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Sets the image to full screen width with wrap-content height and caps its height at five
     * widths; for example, a 1080 px wide screen gives a 5400 px cap.
     */
    void setImagewSizeAll(ImageView imageView){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        //宽度铺满屏幕，高度按比例调整
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        imageView.setLayoutParams(layoutParams);
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(width*5);
    }
}
