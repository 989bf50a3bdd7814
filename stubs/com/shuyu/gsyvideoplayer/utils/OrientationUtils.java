/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: written from the app's calls. A plain stand-in: no sensor is read; rotation happens only on request. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Turns the player's activity between portrait and landscape when asked. */
public class OrientationUtils {
    private Activity activity;
    private boolean enable;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Whether automatic rotation would follow the device (kept; the stand-in reads no sensor). */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Turns to landscape, or back to portrait when already turned. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait if turned. */
    public void backToProtVideo() {
        if (activity != null && landscape) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Lets go of the activity. */
    public void releaseListener() {
        enable = false;
        activity = null;
    }
}
