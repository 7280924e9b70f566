/*
 * Owns at most one ExoPlayer at a time. play() builds a player, attaches it to the view and starts
 * the given URI, while release() frees it.
 */
package com.lordalia.xiaoy.mgr;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays one local video (the splash video) in a PlayerView without controls.
 */
public class VideoPlayerManager {

    private SimpleExoPlayer player;

    public void play(Context context, PlayerView playerView, Uri uri) {
        // Frees any earlier player first, so calling play again never leaves two players running.
        release();
        player = new SimpleExoPlayer.Builder(context).build();
        playerView.setUseController(false);
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * player is nulled after release, so later calls do nothing until play builds a new one.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
