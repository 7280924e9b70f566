/*
 * Builds GradientDrawable rectangles with rounded corners, a fill colour and an outline; the other
 * two methods delegate with identical arguments and give the same shape.
 */
package com.xy51.libcommon.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * A rectangle with rounded corners, filled and outlined.
     */
    public static Drawable createRoundRectDrawable(int radius, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, as GradientDrawable takes it; half the view's height gives
        // fully round ends.
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Gives a rounded rectangle, not a circle; it looks round only on a square view with radius
     * half the side.
     */
    public static Drawable createRoundDrawable(int radius, int fillColor, int strokeWidth, int strokeColor) {
        return createRoundRectDrawable(radius, fillColor, strokeWidth, strokeColor);
    }

    public static Drawable createShapeDrawable(int radius, int fillColor, int strokeWidth, int strokeColor) {
        return createRoundRectDrawable(radius, fillColor, strokeWidth, strokeColor);
    }
}
