/* Stand-in for the Qihoo 360 store's UpdateHelper (com.qihoo.appstore.common.updatesdk.lib), which no registry serves: a plain app-store stand-in written from the app's calls. No store exists here, so a manual update check always finds nothing to update and logs it. */
package com.qihoo.appstore.common.updatesdk.lib;

import android.util.Log;

public class UpdateHelper {

    private static final String TAG = "UpdateHelper";

    private static final UpdateHelper INSTANCE = new UpdateHelper();

    private UpdateHelper() {
    }

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    /** Finds nothing to update (there is no store to ask) and logs it. */
    public void manualUpdate(String packageName) {
        Log.i(TAG, "manualUpdate(" + packageName + "): no update available");
    }
}
