package com.evvatec.mvpart.meiyidian.util;

import android.content.Context;

import com.android.tu.loadingdialog.LoadingDailog;

/**
 * One loading dialog at a time: show opens a new one (closing the previous), cancel closes it.
 */
public class LoadingDialogUtil {
    private static LoadingDailog loadingDailog;

    public static void show(Context context) {
        cancel();
        loadingDailog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        loadingDailog.show();
    }

    public static void cancel() {
        if (loadingDailog != null) {
            loadingDailog.dismiss();
            loadingDailog = null;
        }
    }
}
