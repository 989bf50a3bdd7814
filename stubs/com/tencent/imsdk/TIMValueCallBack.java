/* Stand-in for Tencent IM SDK's TIMValueCallBack (com.tencent.imsdk), which no registry serves: written from the app's calls. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T result);
}
