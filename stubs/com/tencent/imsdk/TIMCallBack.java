/* Stand-in for Tencent IM SDK's TIMCallBack (com.tencent.imsdk), which no registry serves: written from the app's calls. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
