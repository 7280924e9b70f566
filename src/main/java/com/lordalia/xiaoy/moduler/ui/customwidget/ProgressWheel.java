/*
 * Draws a circular progress indicator as a View. Each setter changes a shared Paint or field and
 * calls invalidate, and onDraw reads them all on every frame. The ring fits inside the padding, so
 * its size follows the view's laid-out size.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring: a rim, a bar swept by the progress in degrees (0 to 360) from the top, and
 * centred text that may hold several lines.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Sweep in degrees, kept within 0..360 by setProgress.
     */
    private int progress;
    /**
     * Text already split into lines; an empty array draws no text.
     */
    private String[] lines = new String[0];

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0x44FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setRimWidth(8);
        setBarWidth(8);
        setTextSize(20);
    }

    public void setRimWidth(int width) {
        rimPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBarWidth(int width) {
        barPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        // split drops trailing empty lines, so "a\nb\n" gives two lines; null clears the text.
        lines = text == null ? new String[0] : text.split("\n");
        invalidate();
    }

    /** @param degrees 0 to 360 */
    public void setProgress(int degrees) {
        // Clamped, e.g. 400 becomes 360 and -5 becomes 0.
        progress = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the wider stroke, e.g. 4 for width 8, so a stroke centred on the arc's edge is not
        // cut off at the view's bounds.
        float inset = Math.max(rimPaint.getStrokeWidth(), barPaint.getStrokeWidth()) / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // A 360 degree sweep draws the full rim circle whatever the start angle.
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        // -90 starts at the top, since 0 degrees points right; the sweep runs clockwise.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        float lineHeight = textPaint.getTextSize() * 1.2f;
        // The first baseline sits half the block height above the centre, e.g. 3 lines at size 20
        // give lineHeight 24 and start 24 above it. Ascent is negative, so subtracting half of
        // descent plus ascent moves each line down to centre its glyphs.
        float y = bounds.centerY() - lineHeight * (lines.length - 1) / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (String line : lines) {
            canvas.drawText(line, bounds.centerX(), y, textPaint);
            y += lineHeight;
        }
    }
}
