// Stand-in for Umeng's common SDK set-up (UMConfigure), which can't be loaded here. There is no
// Umeng service behind it, so there is nothing to set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
