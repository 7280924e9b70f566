// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not on Maven
// Central): a plain video view. It inflates the subclass's layout, shows the video on a TextureView
// behind it and a thumbnail above it, plays through GSYVideoManager, and turns a double tap into
// pause/resume and a drag into seek, volume or brightness.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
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
    private float downX;
    private float downY;
    private boolean moving;
    private GestureDetector gestures;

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
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
    }

    /** The subclass's layout, inflated into the player; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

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

    protected void touchDoubleUp() {
        if (playing) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    /** Decides what a drag changes: sideways seeks, up or down on the left half brightness, else volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else {
            mBrightness = downX < getWidth() * 0.5f;
            mChangeVolume = !mBrightness;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moving = false;
                mChangePosition = mChangeVolume = mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!moving && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    moving = true;
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moving) {
                    applyDrag(dx / Math.max(1, getWidth()), -dy / Math.max(1, getHeight()));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void applyDrag(float across, float up) {
        if (mChangePosition && player != null) {
            long duration = player.getDuration();
            player.seekTo(Math.max(0, Math.min(duration, player.getCurrentPosition() + (long) (across * duration))));
        } else if (mChangeVolume) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(up * max);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else if (mBrightness && getContext() instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            float current = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
            params.screenBrightness = Math.max(0.01f, Math.min(1f, current + up));
            ((Activity) getContext()).getWindow().setAttributes(params);
        }
    }
}
