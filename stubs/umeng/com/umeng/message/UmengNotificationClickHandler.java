// Stand-in for Umeng push's notification click handler. handleMessage is the tap on a shown
// notification: it hands the message to the method for its afterOpen, whose default opens the
// app, the url or the named activity; apps override these.
package com.umeng.message;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.OPEN_URL.equals(msg.afterOpen)) {
            openUrl(context, msg);
        } else if (UMessage.OPEN_ACTIVITY.equals(msg.afterOpen)) {
            openActivity(context, msg);
        } else if (UMessage.OPEN_CUSTOM.equals(msg.afterOpen)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            start(context, intent);
        }
    }

    public void openUrl(Context context, UMessage msg) {
        if (msg.url != null && msg.url.length() > 0) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)));
        }
    }

    public void openActivity(Context context, UMessage msg) {
        if (msg.activity != null && msg.activity.length() > 0) {
            start(context, new Intent().setComponent(new ComponentName(context, msg.activity)));
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on this device opens it
        }
    }
}
