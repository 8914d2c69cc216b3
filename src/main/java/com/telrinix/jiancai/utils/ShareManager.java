package com.telrinix.jiancai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrinix.jiancai.constant.Constant;

/**
 * Shares pictures through WeChat.
 */
public class ShareManager {
    private final Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    /**
     * Sends the picture to WeChat: flag 0 to a friend, 1 to moments. transaction names the request
     * (a time is appended). Shows a toast when WeChat does not take the request, as when it is not
     * installed.
     */
    public void setShareImageFromBitmap(int flag, Bitmap bitmap, String description, String transaction) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WxPayAppId);
        api.registerApp(Constant.WxPayAppId);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction + System.currentTimeMillis();
        req.message = message;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (!api.sendReq(req)) {
            Toast.makeText(context, "分享失败，请确认已安装微信", Toast.LENGTH_LONG).show();
        }
    }
}
