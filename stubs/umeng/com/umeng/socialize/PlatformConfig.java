// Stand-in for Umeng share's platform keys: keeps the WeChat app id for WXCallbackActivity.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId = "";

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
