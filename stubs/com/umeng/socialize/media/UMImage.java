/* Stand-in for UMeng's UMImage (com.umeng.socialize.media), which no registry serves: an image for a share card, here just the resource id, written from the app's calls. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
