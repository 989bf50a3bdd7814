/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: written from the app's calls. A plain stand-in: it keeps the players that were set up, nothing is decoded. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The players of the process, as one shared manager. */
public final class GSYVideoManager {
    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Stops every player (they show their cover again and leave fullscreen). */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : players()) {
            player.release();
        }
    }

    /** Leaves fullscreen; true when a player was in fullscreen. */
    public static boolean backFromWindowFull(Context context) {
        boolean backed = false;
        for (StandardGSYVideoPlayer player : players()) {
            if (player.isIfCurrentIsFullscreen()) {
                player.exitFullscreen();
                backed = true;
            }
        }
        return backed;
    }

    /** Called by a player when it is set up. */
    public static void register(StandardGSYVideoPlayer player) {
        for (StandardGSYVideoPlayer known : players()) {
            if (known == player) {
                return;
            }
        }
        PLAYERS.add(new WeakReference<>(player));
    }

    private static List<StandardGSYVideoPlayer> players() {
        List<StandardGSYVideoPlayer> live = new ArrayList<>();
        for (Iterator<WeakReference<StandardGSYVideoPlayer>> it = PLAYERS.iterator(); it.hasNext(); ) {
            StandardGSYVideoPlayer player = it.next().get();
            if (player == null) {
                it.remove();
            } else {
                live.add(player);
            }
        }
        return live;
    }
}
