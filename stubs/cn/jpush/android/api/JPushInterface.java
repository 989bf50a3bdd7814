/* Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves: a plain push-service stand-in written from the app's calls. No push service exists here, so deleteAlias only logs. */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /** No-op: there is no push service to remove an alias from. */
    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "deleteAlias(" + sequence + "): no push service, nothing to do");
    }
}
