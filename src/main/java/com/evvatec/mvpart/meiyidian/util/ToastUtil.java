/*
 * Shows a text as a short Toast in the given Context.
 */
package com.evvatec.mvpart.meiyidian.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** A short text toast. */
    public static void TextToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
