// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (not on Maven Central): the one
// engine that plays, for the one video view that shows it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

public final class GSYVideoManager {
    private static IPlayerManager player;
    private static Runnable onRelease;

    private GSYVideoManager() {
    }

    /** Stops whatever plays and opens url; onRelease runs when another video or releaseAllVideos ends it. */
    public static IPlayerManager play(Context context, String url, Runnable onReady, Runnable onReleased) {
        releaseAllVideos();
        player = PlayerFactory.getPlayManager();
        onRelease = onReleased;
        player.initVideoPlayer(context, url, onReady);
        return player;
    }

    public static void releaseAllVideos() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (onRelease != null) {
            Runnable r = onRelease;
            onRelease = null;
            r.run();
        }
    }
}
