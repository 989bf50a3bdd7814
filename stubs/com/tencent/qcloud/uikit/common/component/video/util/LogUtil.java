/* Stand-in for Tencent TUIKit's LogUtil, which no registry serves: the call the app makes. */
package com.tencent.qcloud.uikit.common.component.video.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "TUIKit";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
