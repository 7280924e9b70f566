// Stand-in for GSYVideoPlayer's ExoPlayer engine tv.danmaku.ijk.media.exo2.Exo2PlayerManager
// (gsyVideoPlayer-exo2, not on Maven Central): plays through the served ExoPlayer 2.14.2.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.Surface;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private SimpleExoPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, final Runnable onReady) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            private boolean ready;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !ready && onReady != null) {
                    ready = true;
                    onReady.run();
                }
            }
        });
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    @Override
    public void showDisplay(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
