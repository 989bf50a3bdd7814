/* Plain stand-in for Tencent IM SDK's TIMManager (com.tencent.imsdk), which no registry serves: there is no IM server,
 * so logout always succeeds locally; the callback arrives on the main thread, as the SDK's would. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void logout(final TIMCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }
}
