/*
 * Splash-style ad screen: it requests a picture list, shows the first entry's image, then runs a
 * countdown shown on the time view and moves on to SplashActivity on first run or MainActivity
 * otherwise. initView sends the request; both the response and the failure callbacks call
 * setOnClick. That call starts the one-second ticks through runnable and makes the time view a
 * skip button. The destroyed flag and the handler purge in onDestroy keep a late response or
 * pending tick from acting after the screen is gone.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description:广告页
 */

public class AdvertisementActivity extends BaseActivity {

    @BindView(R.id.advertisementview)
    ImageView advertisementview;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private AlphaAnimation start_anima;
    /**
     * Seconds left, decremented before each display. Example: getSplashPic shows "跳过5s", the first
     * tick a second later shows 4, and the fifth tick reaches 0 and calls gotoNext, about five
     * seconds in all.
     */
    private int expired_time = 5;
    /**
     * Created with the activity on the main thread, so runnable runs there and may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Set in onDestroy and checked by both network callback paths.
     */
    private boolean destroyed;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            expired_time--;
            time.setText("跳过" + expired_time + "s");

            if (expired_time <= 0) {
                //跳转
                gotoNext();
            } else {
                // The runnable reposts itself each second until the count reaches zero, so only
                // one tick is ever pending.
                mHandler.postDelayed(this, 1000);
            }


        }
    };

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_advertisment;
    }

    @Override
    protected void initView(View view) {

        setisTranslucentStatus(true);
        //先获取链接，再获取图片

        getIndexPicList("9", "9");


    }

    /**
     * 根据情况判断跳转下一页
     */
    void gotoNext() {
        // With a default of true, a missing IF_FIRST value counts as a first run and leads to
        // SplashActivity.
        if (SharedPreferencesUtil.getInstance(mContext).getBoolean(SharedPreferencesUtil.IF_FIRST, true)) {
            //引导页

            startActivity(new Intent(this, SplashActivity.class));
            finish();

        } else {
            //主页

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * 根据手机屏幕大小设置布局的大小
     *
     * @param layout
     */
    void setLayoutSizeAll(FrameLayout layout) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int realWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = realWidth;
        // The height is 1.5 times the screen width, truncated by the int cast; example: 1080 px
        // wide gives 1620 px high.
        params.height = (int) (realWidth * 1.5);

        layout.setLayoutParams(params);

    }

    void getSplashPic() {
        time.setText("跳过" + expired_time + "s");
        // The first decrement happens one second after the initial text is shown.
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Drops the pending tick so the runnable cannot update views or navigate after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取广告图片列表
     */
    public void getIndexPicList(String position, String displayType) {

        Map<String, Object> parms = new HashMap<>();
        parms.put("position", position);
        parms.put("displayType", displayType);

        // The same position and displayType go both into the map handed to getRetrofit and into
        // the call itself.
        GetRequest_Interface service = NetUtils.getRetrofit(parms).create(GetRequest_Interface.class);
        Call<BaseBean<List<IndexPictureBean>>> call = service.getIndexPicList(position, displayType);
        call.enqueue(new Callback<BaseBean<List<IndexPictureBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<IndexPictureBean>>> call, Response<BaseBean<List<IndexPictureBean>>> response) {
                // Glide refuses a destroyed activity, and the screen that was left starts nothing.
                if (destroyed) {
                    return;
                }
                final BaseBean<List<IndexPictureBean>> baseBean = NetUtils.parseData(response, AdvertisementActivity.this,
                        "图片");
                if (baseBean != null) {
                    List<IndexPictureBean> data = baseBean.getData();
                    if (data != null && data.size() > 0) {
                        // Only the first entry's image is used; an empty or missing image leaves
                        // the ImageView as laid out.
                        String image = data.get(0).getImage();//获取图片

                        if (!StringUtils.isEmpty(image)) {
                            Glide.with(AdvertisementActivity.this).load(image)
                                    .into(advertisementview);
                        }
                    }
                }

                // Runs whether or not an image was found, and onFailure does the same, so the
                // countdown starts once the request finishes, unless the screen was left.
                setOnClick();
            }

            @Override
            public void onFailure(Call<BaseBean<List<IndexPictureBean>>> call, Throwable t) {
                // A failed request still starts the countdown, so the screen never waits forever
                // for the network.
                setOnClick();
            }
        });

    }

    /**
     * The guard is checked again here because onFailure reaches this without the destroyed check
     * in onResponse.
     */
    void setOnClick(){
        if (destroyed) {
            return;
        }
        getSplashPic();

        // Tapping the countdown skips the wait by calling gotoNext directly.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoNext();
            }
        });
    }




}
