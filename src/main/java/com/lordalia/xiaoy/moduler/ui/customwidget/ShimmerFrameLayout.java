package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws a light band sweeping left to right over its children. The band is white at
 * baseAlpha + intensity in the middle and fades to baseAlpha over the dropoff part of its width.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private final Paint paint = new Paint();
    private float baseAlpha = 0.3f;
    private float dropoff = 0.5f;
    private float intensity = 0.5f;
    private int duration = 1000;
    private float progress = -1;
    private ValueAnimator animator;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Restarts the sweep; it repeats until the view is detached. */
    public void startShimmerAnimation() {
        if (animator != null) {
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
        super.dispatchDraw(canvas);
        if (progress < 0 || getWidth() == 0) {
            return;
        }
        float band = getWidth() * Math.max(0.1f, dropoff);
        float center = -band + (getWidth() + 2 * band) * progress;
        int edge = alpha(baseAlpha);
        int middle = alpha(baseAlpha + intensity);
        paint.setShader(new LinearGradient(center - band, 0, center + band, 0,
                new int[]{edge, middle, edge}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    private static int alpha(float value) {
        return (Math.round(Math.max(0f, Math.min(1f, value)) * 255) << 24) | 0xFFFFFF;
    }
}
