/* Stand-in for the QQ connect SDK's Tencent (com.tencent.tauth), which no registry serves: a plain sign-in stand-in written from the app's calls. There is no QQ app or server here, so there is never a valid session and login() reports onError to its listener on the main thread. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Tencent {

    private static final String TAG = "Tencent";

    /** Error code reported by login(): QQ sign-in is not available on this device. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Always false: no QQ session can exist without QQ. */
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Starts no QQ screen; posts onError(UiError) to the listener on the main thread, since no QQ
     * app or server exists. Returns the error code.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        Log.i(TAG, "QQ login (app " + appId + ", scope " + scope + "): QQ is not available, reporting an error");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ is not available on this device",
                            "no QQ app or QQ server in this build"));
                }
            });
        }
        return ERROR_NOT_AVAILABLE;
    }

    /**
     * Activity results never carry a QQ reply here (login() starts no screen): nothing is passed to
     * the listener and false is returned.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
