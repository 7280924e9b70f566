// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IPlayerManager (not on Maven Central),
// cut down to what the stand-in player uses: the engine behind a video view.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

public interface IPlayerManager {
    /** Opens url; onReady runs on the main thread once it can play. */
    void initVideoPlayer(Context context, String url, Runnable onReady);

    void showDisplay(Surface surface);

    void start();

    void pause();

    void release();
}
