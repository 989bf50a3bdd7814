/* Stand-in for Alipay's PayTask (com.alipay.sdk.app), which no registry serves: a plain payment stand-in written from the app's calls. There is no Alipay app or server here, so every payment answers unpaid: resultStatus "6001" (user cancelled), result "" and a memo saying why. */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once (the app calls it on a worker thread) with the keys "resultStatus" = "6001",
     * "result" = "" and "memo"; nothing is charged.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i(TAG, "payV2: Alipay is not available, answering unpaid (6001)");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device; the payment was not made");
        return result;
    }
}
