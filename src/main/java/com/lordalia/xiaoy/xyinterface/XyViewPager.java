/*
 * ViewPager that plays a one-second horizontal shake on the focused view at every focus search,
 * then limits where focus may go. Left searches always return null. Right searches return null
 * when the view the pager would pick implements FocusAware. Other directions fall through to
 * ViewPager's own search.
 */
package com.lordalia.xiaoy.xyinterface;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class XyViewPager extends ViewPager {
    public XyViewPager(Context context) {
        super(context);
    }

    public XyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // 每次查找焦点时让当前视图水平抖动一下
        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        // Offsets of -15, 15, -10, 10, -5 and 5 px alternate with returns to 0 every 0.08 of the
        // run, so the swing shrinks and ends where it started.
        Keyframe kf1 = Keyframe.ofFloat(.08f, -15f);
        Keyframe kf2 = Keyframe.ofFloat(.16f, 0f);
        Keyframe kf3 = Keyframe.ofFloat(.24f, 15f);
        Keyframe kf4 = Keyframe.ofFloat(.32f, 0f);
        Keyframe kf5 = Keyframe.ofFloat(.4f, -10f);
        Keyframe kf6 = Keyframe.ofFloat(.48f, 0f);
        Keyframe kf7 = Keyframe.ofFloat(.56f, 10f);
        Keyframe kf8 = Keyframe.ofFloat(.64f, 0f);
        Keyframe kf9 = Keyframe.ofFloat(.72f, -5f);
        Keyframe kf10 = Keyframe.ofFloat(.8f, 0f);
        Keyframe kf11 = Keyframe.ofFloat(.88f, 5f);
        Keyframe kf12 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvhTranslation =
                PropertyValuesHolder.ofKeyframe("translationX", kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10, kf11, kf12);
        ObjectAnimator shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(focused, pvhTranslation);
        shakeAnimator.setDuration(1000);
        // The interpolator bends timing across the whole 1000 ms, so the evenly spaced keyframe
        // fractions are not evenly spaced in real time.
        shakeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        shakeAnimator.start();

        // 向左不移动焦点；向右时若目标是FocusAware也不移动
        if (direction == FOCUS_LEFT
                || (direction == FOCUS_RIGHT && super.focusSearch(focused, direction) instanceof FocusAware)) {
            // Returning null keeps focus on the current view; the shake above has already started
            // either way.
            return null;
        }
        return super.focusSearch(focused, direction);
    }
}
