package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppStyleables;

/**
 * An ImageView that draws a blurred, downsampled copy of another view under a flat overlay colour.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class BlurringView extends ImageView {
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation outputAllocation;
    private Allocation inputAllocation;
    private Bitmap blurredBitmap;
    private Bitmap inputBitmap;
    private Canvas blurCanvas;
    private int overlayColor;
    private int downsampleFactor;
    private int blurRadius;

    private View blurredView;
    private boolean bitmapsStale;
    private int lastWidth;
    private int lastHeight;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        int defaultRadius = resources.getInteger(R.integer.default_blur_radius);
        int defaultDownsampleFactor = resources.getInteger(R.integer.default_downsample_factor);
        int defaultOverlayColor = resources.getColor(R.color.default_overlay_color);

        // Must run before setBlurRadius below, which uses blurScript.
        initRenderScript(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleables.Styleable.PxBlurringView);
        // Attribute indices 0, 1 and 2 follow the order of the PxBlurringView styleable: radius,
        // downsample factor, overlay colour.
        setBlurRadius(typedArray.getInt(0, defaultRadius));
        setDownsampleFactor(typedArray.getInt(1, defaultDownsampleFactor));
        setOverlayColor(typedArray.getColor(2, defaultOverlayColor));
        typedArray.recycle();
    }
    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // With no source view, nothing is drawn, not even the overlay.
        if (blurredView == null) return;

        if (prepareBitmaps()) {
            // The input bitmap is reused between frames, so it is cleared first. Otherwise the
            // previous frame shows through transparent areas.
            if (blurredView.getBackground() != null && blurredView.getBackground() instanceof ColorDrawable) {
                inputBitmap.eraseColor(((ColorDrawable) blurredView.getBackground()).getColor());
            } else {
                inputBitmap.eraseColor(Color.TRANSPARENT);
            }
            blurredView.draw(blurCanvas);
            runBlur();

            canvas.save();
            // Offsets by the difference in position, so the blurred copy lines up with the source
            // view on screen.
            canvas.translate(
                    blurredView.getX() - getX(),
                    blurredView.getY() - getY()
            );
            // Scales back up by the same factor used to shrink the input. For example, a 480x270
            // bitmap with factor 4 covers 1920x1080.
            canvas.scale(downsampleFactor, downsampleFactor);
            canvas.drawBitmap(blurredBitmap, 0f, 0f, null);
            canvas.restore();
        }

        // Drawn even when bitmap preparation fails, so the overlay still appears.
        canvas.drawColor(overlayColor);
    }

    /**
     * Sets the radius of the blur in pixels.
     *
     * @param radius the radius of the blur to apply to the image.
     */
    public void setBlurRadius(int radius) {
        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25. Other values throw. Kept for
        // the script a re-attach creates.
        blurRadius = radius;
        blurScript.setRadius(radius);
    }

    /**
     * Sets the downsampling factor for blurring. The blurred view is
     * drawn at 1/factor of its size before the blur is applied.
     *
     * @param factor the integer factor to downsample by. For example,
     *               a factor of 4 downsamples images to 1/4 their
     *               original size.
     */
    public void setDownsampleFactor(int factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }

        // The field starts at 0, so the first call always marks the bitmaps stale.
        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            bitmapsStale = true;
        }
    }

    public void setOverlayColor(int argb) {
        overlayColor = argb;
    }


    private void initRenderScript(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    /**
     * Returns true when the input bitmap, blurred bitmap and allocations are ready for runBlur.
     */
    protected boolean prepareBitmaps() {
        int width = blurredView.getWidth();
        int height = blurredView.getHeight();

        // Reuses everything while the factor and the source size are unchanged.
        if (blurCanvas != null && !bitmapsStale && lastWidth == width && lastHeight == height) {
            return true;
        }
        // A source smaller than downsampleFactor pixels (as before its first layout) is not drawn;
        // the reuse state above stays as it was.
        if (width < downsampleFactor || height < downsampleFactor) return false;

        bitmapsStale = false;
        lastWidth = width;
        lastHeight = height;
        // Integer division truncates. For example, 1918 / 4 = 479. The check above keeps the
        // size at 1 or more, which Bitmap.createBitmap needs.
        int scaledWidth = width / downsampleFactor;
        int scaledHeight = height / downsampleFactor;

        if (blurredBitmap == null || blurredBitmap.getWidth() != scaledWidth || blurredBitmap.getHeight() != scaledHeight) {
            inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            if (inputBitmap == null) return false;

            blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            if (blurredBitmap == null) return false;
        }

        // Rebuilt even when the bitmaps are kept, because the canvas scale depends on the current
        // factor.
        blurCanvas = new Canvas(inputBitmap);
        blurCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
        inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // Typed from the input, so the output has the same size as blurredBitmap.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }

    protected void runBlur() {
        // Order matters: load the drawn pixels, blur into the output allocation, then copy the
        // result into blurredBitmap.
        inputAllocation.copyFrom(inputBitmap);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(blurredBitmap);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A context destroyed by an earlier detach is created again, with its script, radius and
        // allocations.
        if (renderScript == null) {
            initRenderScript(getContext());
            setBlurRadius(blurRadius);
            bitmapsStale = true;
        }
    }
}
