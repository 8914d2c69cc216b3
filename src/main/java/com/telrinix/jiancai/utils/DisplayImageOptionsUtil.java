package com.telrinix.jiancai.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.telrinix.jiancai.R;

/**
 * Display options for ImageLoader: cached in memory and on disk, with a placeholder while loading
 * and when the address is empty or fails.
 */
public class DisplayImageOptionsUtil {

    /** Square corners, default placeholder. */
    public static DisplayImageOptions getDisplayImageOptions() {
        return build(R.mipmap.allmorentu, new SimpleBitmapDisplayer());
    }

    /** Square corners, with the given placeholder. */
    public static DisplayImageOptions getDisplayNormalImageOptions(int placeholderResId) {
        return build(placeholderResId, new SimpleBitmapDisplayer());
    }

    /** Cut to a circle, for avatars and logos. */
    public static DisplayImageOptions getDisplayRouImageOptions() {
        return build(R.mipmap.allmorentu, new CircleBitmapDisplayer());
    }

    /** Corners rounded by 10 px. */
    public static DisplayImageOptions getDisplayRoundLittleImageOptions() {
        return build(R.mipmap.allmorentu, new RoundedBitmapDisplayer(10));
    }

    /** Corners rounded by 5 px. */
    public static DisplayImageOptions getDisplayRoundLittlexImageOptions() {
        return build(R.mipmap.allmorentu, new RoundedBitmapDisplayer(5));
    }

    /**
     * Shows the image in the view with corners rounded by cornerRadius px, drawn marginPx inside
     * the view's bounds, with the given placeholder.
     */
    public static void setRoundedImage(String url, int cornerRadius, int marginPx, int placeholderResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView,
                build(placeholderResId, new RoundedBitmapDisplayer(cornerRadius, marginPx)));
    }

    private static DisplayImageOptions build(int placeholderResId, BitmapDisplayer displayer) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(displayer)
                .build();
    }
}
