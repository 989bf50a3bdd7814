/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: written from the app's calls. */
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/** The one place where failed requests are reported. */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
    }
}
