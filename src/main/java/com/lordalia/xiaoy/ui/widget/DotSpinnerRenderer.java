/*
 * Draws eight dots evenly spaced on a ring inside the host view, and pulses each dot's size and
 * opacity in a staggered loop so a wave seems to run around the ring. startAnimation starts two
 * endless animators per dot. Their listeners write into the shared scales and alphas arrays and
 * request a redraw, and draw reads those arrays on every frame. setView must be called on the
 * renderer before either method, because the size and the redraw requests go through the host
 * view.
 */
package com.lordalia.xiaoy.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.ValueAnimator;

public class DotSpinnerRenderer extends ViewRenderer {

    /**
     * Scale factor for each dot, indexed by dot number. The animators write it and draw reads it;
     * every dot starts at full size.
     */
    float[] scales = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    /**
     * Paint alpha for each dot, from 0 to 255, starting fully opaque.
     */
    int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Integer division, so a view 100 pixels wide gives a radius of 10.
        float radius = getViewWidth() / 10;
        for (int i = 0; i < 8; i++) {
            canvas.save();
            // Dot centers lie on a ring of radius width/2 minus radius, so each dot just touches
            // the edge. With width 100, dot 0 sits at x 90, and dot 2, at 90 degrees, sits 40
            // pixels below the center.
            CirclePoint point = pointOnCircle(getViewWidth(), getViewHeight(), getViewWidth() / 2 - radius, Math.PI / 4 * i);
            canvas.translate(point.pointX, point.pointY);
            // Translating first and then drawing at the origin makes the scale shrink each dot
            // about its own center.
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            // Restoring undoes the translate and scale, so each dot starts from the untransformed
            // canvas.
            canvas.restore();
        }
    }

    final class CirclePoint {
        public float pointX;
        public float pointY;

        public CirclePoint(float x, float y) {
            pointX = x;
            pointY = y;
        }

    }

    /**
     * 计算圆上坐标
     */
    CirclePoint pointOnCircle(int viewWidth, int viewHeight, float r, double angle) {
        double x = viewWidth / 2 + r * Math.cos(angle);
        double y = viewHeight / 2 + r * Math.sin(angle);
        return new CirclePoint((float) x, (float) y);
    }

    public DotSpinnerRenderer() {
    }

    @Override
    public void startAnimation() {
        // Dot i starts 120 ms after dot i-1, up to 720 ms for dot 6, then the last dot follows 60
        // ms later at 780. The delay only offsets the first cycle, and that phase shift then
        // stays.
        int[] startDelays = {0, 120, 240, 360, 480, 600, 720, 780, 840};

        for (int i = 0; i < 8; i++) {
            final int index = i;
            // Each 1000 ms cycle goes from full size down to 40 percent and back.
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
            scaleAnimator.setDuration(1000L);
            scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnimator.setStartDelay(startDelays[i]);
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float s = (Float) animation.getAnimatedValue();
                    scales[index] = s;
                    invalidateView();
                }
            });
            scaleAnimator.start();

            // An alpha of 77 out of 255 is about 30 percent opacity at the middle of each cycle.
            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 77, 255);
            alphaAnimator.setDuration(1000L);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setStartDelay(startDelays[i]);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer s = (Integer) animation.getAnimatedValue();
                    alphas[index] = s;
                    invalidateView();
                }
            });
            alphaAnimator.start();

        }


    }


}
