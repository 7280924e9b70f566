/*
 * Masks the children's drawing with an alpha layer. dispatchDraw draws them into an offscreen
 * layer, then applies a black mask with DST_IN so only the mask's alpha survives. An animator
 * feeds progress from 0 to 1 and redraws on each frame; before it starts, progress is -1 and the
 * whole view stays at baseAlpha.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws its children at baseAlpha and, through a band sweeping left to right, at full opacity. The
 * band's opaque middle takes the intensity part of its width and fades out over the dropoff part.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private final Paint paint = new Paint();
    private float baseAlpha = 0.3f;
    private float dropoff = 0.5f;
    private float intensity = 0.5f;
    private int duration = 1000;
    /**
     * -1 means no sweep yet; 0 to 1 moves the band from just off the left edge to just off the
     * right.
     */
    private float progress = -1;
    private ValueAnimator animator;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips its own drawing by default; this turns drawing on.
        setWillNotDraw(false);
        // DST_IN keeps the layer's pixels scaled by the mask's alpha and ignores the mask's
        // colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setBaseAlpha(float baseAlpha) {
        this.baseAlpha = baseAlpha;
    }

    public void setDropoff(float dropoff) {
        this.dropoff = dropoff;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * Read only when the sweep starts; a later change needs another call to startShimmerAnimation.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Restarts the sweep; it repeats until the view is detached. */
    public void startShimmerAnimation() {
        if (animator != null) {
            // Cancelling the old animator keeps two sweeps from both writing progress.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The children, kept at baseAlpha and, where the band's mask is opaque, at full opacity.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // Alpha goes in the top byte over black: baseAlpha 0.3 gives round(76.5) = 77.
        int edge = alpha(baseAlpha) << 24;
        if (progress < 0) {
            canvas.drawColor(edge, PorterDuff.Mode.DST_IN);
        } else {
            // Half-width of the band, at least a tenth of the view: width 400 with dropoff 0.5
            // gives 200.
            float band = getWidth() * Math.max(0.1f, dropoff);
            // Slides the centre from -band to width plus band, so the band enters and leaves fully
            // outside the view: -200 at progress 0 and 600 at progress 1.
            float center = -band + (getWidth() + 2 * band) * progress;
            float middle = Math.max(0f, Math.min(1f, intensity)) / 2;
            // Opaque from 0.5-middle to 0.5+middle of the gradient. Intensity 0.5 gives stops 0.25
            // and 0.75, which is 100 px either side of the centre when band is 200. CLAMP extends
            // the edge alpha past both ends, so the rest of the view stays at baseAlpha.
            paint.setShader(new LinearGradient(center - band, 0, center + band, 0,
                    new int[]{edge, 0xFF000000, 0xFF000000, edge}, new float[]{0, 0.5f - middle, 0.5f + middle, 1},
                    Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        canvas.restoreToCount(layer);
    }

    private static int alpha(float value) {
        // Clamps to 0..1 before scaling to 0..255.
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255);
    }
}
