// Stand-in for Umeng push's PushAgent; there is no push service here. Registration answers with a
// device token made once per install, an alias is confirmed, and the click handler that
// the app sets is what a tapped notification reaches (getNotificationClickHandler().handleMessage).
// Answers come on the main thread, after the call returns, as the service's would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** No notification is shown here, so there is nothing to limit. */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("deviceToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceToken", token).apply();
        }
        final String deviceToken = token;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void addAlias(final String alias, final String aliasType, final UTrack.ICallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, aliasType + ":" + alias);
            }
        });
    }
}
