/* Stand-in for Tencent TUIKit's UIUtils (com.tencent.qcloud.uikit.common.utils), which no registry serves: written from
 * the app's calls. */
package com.tencent.qcloud.uikit.common.utils;

import android.content.res.Resources;

public class UIUtils {
    private UIUtils() {
    }

    /** Converts dp to pixels with the screen's density. */
    public static int getPxByDp(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
