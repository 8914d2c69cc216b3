package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The newest app version: versionInt is compared with the installed version code.
 */
public class AppInfoBean implements Serializable {
    int versionInt;
    String title2;
    String apk;

    public int getVersionInt() {
        return versionInt;
    }

    public String getTitle2() {
        return title2;
    }

    public String getApk() {
        return apk;
    }
}
