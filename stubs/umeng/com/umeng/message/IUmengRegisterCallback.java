// Stand-in for Umeng push's registration callback: PushAgent.register reports its result here.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
