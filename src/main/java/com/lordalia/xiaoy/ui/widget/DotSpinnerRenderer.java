package com.lordalia.xiaoy.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.a.n;

/**
 * Draws eight dots on a circle; startAnimation pulses each dot's scale and alpha with staggered
 * start offsets.
 */
public class DotSpinnerRenderer extends ViewRenderer {

    /**
     * One entry per dot, indexed like the draw loop and written by the update callbacks.
     */
    float[] scales = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Integer division: a 100 px wide view gives radius 10, with dot centres 40 px from the
        // middle.
        float radius = getViewWidth() / 10;
        for (int i = 0; i < 8; i++) {
            // Restore undoes this dot's translate and scale, so the next dot starts from the
            // untransformed canvas.
            canvas.save();
            CirclePoint point = pointOnCircle(getViewWidth(), getViewHeight(), getViewWidth() / 2 - radius, Math.PI / 4 * i);
            canvas.translate(point.pointX, point.pointY);
            // Scaling after translating shrinks the dot about its own centre.
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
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
        // Angle 0 is to the right and y grows downward, so larger angles move clockwise. For
        // example, 100x100 with r 40 and angle PI/2 gives (50, 90).
        double x = viewWidth / 2 + r * Math.cos(angle);
        double y = viewHeight / 2 + r * Math.sin(angle);
        return new CirclePoint((float) x, (float) y);
    }

    public DotSpinnerRenderer() {
    }

    @Override
    public void startAnimation() {
        // Entry i is the start offset in ms for dot i.
        int[] duration = {0, 120, 240, 360, 480, 600, 720, 780, 840};

        for (int i = 0; i < 8; i++) {
            final int index = i;
            n valueAnimator = n.b(1.0f, 0.4f, 1.0f);
            valueAnimator.c(1000L);
            valueAnimator.a(-1);
            valueAnimator.e(duration[i]);
            valueAnimator.a(new n.b_2() {
                @Override
                public void a(n animation) {
                    Float s = (Float) animation.j();
                    scales[index] = s;
                    invalidateView();
                }
            });
            valueAnimator.start();

            n value = n.b(255, 77, 255);
            value.c(1000L);
            value.a(-1);
            value.e(duration[i]);
            value.a(new n.b_2() {
                @Override
                public void a(n animation) {
                    Integer s = (Integer) animation.j();
                    alphas[index] = s;
                    invalidateView();
                }
            });
            value.start();

        }


    }


}
