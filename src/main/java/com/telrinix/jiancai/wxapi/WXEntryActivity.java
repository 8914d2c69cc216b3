/*
 * Declares the WeChat callback entry activity, inheriting all behaviour.
 */
package com.telrinix.jiancai.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
