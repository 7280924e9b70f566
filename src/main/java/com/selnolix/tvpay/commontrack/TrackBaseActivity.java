/*
 * Keeps one extra View in the decor view as a focus frame. A config fills the style-to-drawable
 * and style-to-padding maps, and apply installs the frame and a global focus listener. Each focus
 * change then resizes, repaints and moves the frame over the new focus. Until apply has run, focus
 * changes do nothing.
 */
package com.selnolix.tvpay.commontrack;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 焦点框：draws a frame around the focused view. The frame's style is the view's tag under the
 * configured tag key (e.g. "default_focus", "button_focus", "layout_focus"); a view without such a
 * tag gets no frame.
 */
public abstract class TrackBaseActivity extends Activity {
    private final Map<String, Drawable> drawables = new HashMap<>();
    private final Map<String, Rect> paddings = new HashMap<>();
    /**
     * The resource key the style tag is read under; while it is 0, no view gets a frame.
     */
    private int tagKey;
    private boolean animate = true;
    private boolean frameVisible = true;
    private View frame;

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            moveFrame(newFocus);
        }
    };

    /**
     * Each call returns a new config that writes into this activity's shared maps, so configs
     * combine; a style added twice keeps the last drawable.
     */
    public TrackConfig trackConfig() {
        return new TrackConfig();
    }

    public FocusStyleConfig focusStyleConfig() {
        return new FocusStyleConfig();
    }

    /**
     * Shows or hides the focus frame.
     */
    public void setFocusFrameVisible(boolean visible) {
        frameVisible = visible;
        moveFrame(getCurrentFocus());
    }

    /**
     * A page that takes the keys itself (the pay failure page) turns the frame on for its buttons,
     * and off again when it hands the keys back.
     */
    public void setKeyAction(boolean enabled) {
        setFocusFrameVisible(enabled);
    }

    private void install() {
        // The frame is installed only once; later apply calls keep the existing frame and
        // listener.
        if (frame != null) {
            return;
        }
        frame = new View(this);
        frame.setFocusable(false);
        ((ViewGroup) getWindow().getDecorView()).addView(frame, new FrameLayout.LayoutParams(0, 0));
        frame.setVisibility(View.GONE);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
    }

    private void moveFrame(View focus) {
        if (frame == null) {
            return;
        }
        // The tag is matched through toString, so the String "button_focus" and any object
        // printing that text pick the same style.
        Object style = focus == null || tagKey == 0 ? null : focus.getTag(tagKey);
        Drawable drawable = style == null ? null : drawables.get(style.toString());
        // The frame is hidden when it is switched off, when no style matches, or when the focused
        // view or an ancestor isn't visible.
        if (!frameVisible || drawable == null || !focus.isShown()) {
            frame.setVisibility(View.GONE);
            return;
        }
        // TrackConfig styles get an empty Rect, so the frame matches the view exactly; a
        // FocusStyleConfig style must be given a non-null padding.
        Rect padding = paddings.get(style.toString());
        int[] location = new int[2];
        focus.getLocationInWindow(location);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        // Example: a 200 by 80 view with 10 px padding on every side gets a 220 by 100 frame,
        // placed 10 px up and left of it.
        params.width = focus.getWidth() + padding.left + padding.right;
        params.height = focus.getHeight() + padding.top + padding.bottom;
        frame.setLayoutParams(params);
        frame.setBackground(drawable);
        frame.setVisibility(View.VISIBLE);
        frame.bringToFront();
        float x = location[0] - padding.left;
        float y = location[1] - padding.top;
        if (animate) {
            frame.animate().translationX(x).translationY(y).setDuration(150).start();
        } else {
            frame.setTranslationX(x);
            frame.setTranslationY(y);
        }
    }

    public class TrackConfig {
        public TrackConfig tagKey(int key) {
            tagKey = key;
            return this;
        }

        public TrackConfig focusDrawable(String style, Drawable drawable) {
            drawables.put(style, drawable);
            paddings.put(style, new Rect());
            return this;
        }

        public void apply() {
            install();
        }
    }

    public class FocusStyleConfig {
        public FocusStyleConfig focusDrawable(String style, Drawable drawable, Rect padding) {
            drawables.put(style, drawable);
            paddings.put(style, padding);
            return this;
        }

        public FocusStyleConfig setAnimate(boolean value) {
            animate = value;
            return this;
        }

        public void apply() {
            install();
        }
    }
}
