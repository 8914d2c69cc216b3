package com.telrinix.jiancai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.telrinix.jiancai.activity.MyWebViewActivity;

public class CommonUtil {
    private static final String ACTIVITY_PACKAGE = "com.telrinix.jiancai.activity.";

    /**
     * Opens what a banner, navigation entry or push points at. urlType 0 opens url in the web
     * page; 1 opens the app screen whose class name in the activity package is target, handing it
     * targetId under the extra that screen reads ("id" unless named below); 2 shows the html
     * content. Anything else, or a missing value, opens nothing.
     */
    public static void goToPage(Context context, int urlType, String target, String targetId, String content, String url) {
        Intent intent = null;
        if (urlType == 0 && !StringUtils.isEmpty(url)) {
            intent = new Intent(context, MyWebViewActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("url", url);
        } else if (urlType == 1 && !StringUtils.isEmpty(target)) {
            try {
                intent = new Intent(context, Class.forName(ACTIVITY_PACKAGE + target));
            } catch (ClassNotFoundException e) {
                Logger.e("CommonUtil", "no screen named " + target);
                return;
            }
            intent.putExtra(idExtraName(target), targetId);
        } else if (urlType == 2 && !StringUtils.isEmpty(content)) {
            intent = new Intent(context, MyWebViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("htmlCotent", content);
        }
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String idExtraName(String target) {
        switch (target) {
            case "ShopMainActivity":
                return "shopId";
            case "ShopDetailInforActivity":
                return "supplierId";
            case "ArticalDetailActivity":
                return "articleId";
            case "GoodServerActivity":
                return "designerId";
            case "ProductCommentActivity":
                return "goodsId";
            default:
                return "id";
        }
    }

    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The device id, or "" when the phone permission is missing or the system withholds it.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * This app's version code, or 0 when the package can't be read.
     */
    public static int getCurrentVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * This app's version name, or "" when the package can't be read.
     */
    public static String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
