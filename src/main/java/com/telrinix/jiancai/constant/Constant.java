package com.telrinix.jiancai.constant;

/**
 * Fixed keys of the outside services. The WeChat app id is a placeholder, as in MyApplication.
 */
public class Constant {
    public static final String WxPayAppId = "YOUR_WEIXIN_APP_ID";
}
