// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not on Maven
// Central): a plain video view. It inflates the subclass's layout, shows the video on a TextureView
// behind it and a thumbnail above it, and plays through GSYVideoManager. It has no touch gestures;
// their hooks are kept for subclasses to override.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected FrameLayout mThumbImageViewLayout;
    private Surface surface;
    private IPlayerManager player;
    private String url;
    private boolean playing;

    /**
     * fullFlag is ignored, where GSYVideoPlayer uses it to mark the full-screen copy of a player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (player != null) {
                    player.showDisplay(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
                onSurfaceUpdated(surface);
            }
        });
        addView(texture, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The subclass's layout, inflated into the player; 0 for none. */
    public int getLayoutId() {
        // Returns 0, so nothing is inflated, where StandardGSYVideoPlayer returns its standard
        // layout.
        return 0;
    }

    /**
     * cacheWithPlay and title are ignored, so nothing is cached and no title is shown, where
     * GSYVideoPlayer caches while playing and shows the title in its title view.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        return url != null && !url.isEmpty();
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        player = GSYVideoManager.play(getContext(), url, new Runnable() {
            @Override
            public void run() {
                playing = true;
                player.start();
                setViewShowState(mThumbImageViewLayout, INVISIBLE);
            }
        }, new Runnable() {
            @Override
            public void run() {
                player = null;
                playing = false;
                setViewShowState(mThumbImageViewLayout, VISIBLE);
            }
        });
        if (surface != null) {
            player.showDisplay(surface);
        }
    }

    public void onVideoPause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
        }
    }

    public void onVideoResume() {
        if (player != null && !playing) {
            player.start();
            playing = true;
        }
    }

    public void onSurfaceAvailable(Surface surface) {
        if (player != null) {
            player.showDisplay(surface);
        }
    }

    /** Called for each new video frame. */
    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Gesture hook: a double tap. */
    protected void touchDoubleUp() {
    }

    /** Gesture hook: what a drag changes (mChangePosition, mChangeVolume, mBrightness). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }
}
