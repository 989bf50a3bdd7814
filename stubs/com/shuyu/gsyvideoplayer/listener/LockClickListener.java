/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: written from the app's calls. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Told when the fullscreen lock button is tapped; lock is the new state. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
