/*
 * Scales one view on focus changes. Callers call onFocusGained and onFocusLost from their own
 * focus handling.
 */
package com.lordalia.xiaoy.revised.utils;

import android.view.View;

/**
 * Scales a view up to maxScale while it has focus and back to minScale when it loses it.
 */
public class FocusEffectHelper {

    private final View view;
    /**
     * Defaults are 10% larger on focus and normal size otherwise; the setters apply from the next
     * focus change.
     */
    private float maxScale = 1.1f;
    private float minScale = 1.0f;

    public FocusEffectHelper(View view) {
        this.view = view;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void onFocusGained() {
        scaleTo(maxScale);
    }

    public void onFocusLost() {
        scaleTo(minScale);
    }

    private void scaleTo(float scale) {
        // Cancelling first lets a quick focus change start from the current scale instead of
        // queueing behind the old animation.
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
