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

    public void setVersionInt(int versionInt) {
        this.versionInt = versionInt;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }
}
