/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: written from the app's calls. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events. objects holds the title and the player. Every method does nothing by default, so
 * an implementation overrides only what it needs.
 */
public interface VideoAllCallBack {
    /** Playback has started (the stand-in reports it as soon as start is tapped). */
    default void onPrepared(String url, Object... objects) {
    }

    /** Playback reached the end. */
    default void onAutoComplete(String url, Object... objects) {
    }

    /** Start was tapped without a video address. */
    default void onClickStartError(String url, Object... objects) {
    }

    default void onEnterFullscreen(String url, Object... objects) {
    }

    default void onQuitFullscreen(String url, Object... objects) {
    }
}
