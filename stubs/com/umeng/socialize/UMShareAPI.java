/* Stand-in for UMeng's UMShareAPI (com.umeng.socialize), which no registry serves: a plain share stand-in written from the app's calls. No share screen is ever started, so onActivityResult does nothing. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Does nothing: no share screen is started here, so no result belongs to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
