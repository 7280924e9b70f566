/*
 * Draws QR codes into bitmaps with ZXing and renders drawable resources to fixed-size bitmaps. The
 * resource bitmaps can serve as the centre logo. The code is drawn black on white at exactly
 * sizePx square, and a logo is painted over the middle.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成，可在中间放一个logo
 */
public class QrCodeUtils {

    /**
     * A square QR code of sizePx pixels; a non-null logo is drawn in its middle, which the high error
     * correction level keeps readable.
     */
    public static Bitmap createQrCode(String content, int sizePx, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content, such as Chinese text, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H keeps the most recovery data of the QR levels, which lets the code survive the
        // modules the logo covers.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone, which is narrower than ZXing's default.
        hints.put(EncodeHintType.MARGIN, 1);
        // ZXing scales the modules to fill sizePx x sizePx. Content that cannot be encoded throws
        // WriterException to the caller.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
        // One ARGB int per pixel. For example, sizePx 400 needs 160,000 ints, about 640 KB, before
        // the bitmap itself.
        int[] pixels = new int[sizePx * sizePx];
        for (int y = 0; y < sizePx; y++) {
            for (int x = 0; x < sizePx; x++) {
                // Row-major index: pixel (x, y) sits at y * sizePx + x, which matches the stride
                // passed to setPixels.
                pixels[y * sizePx + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, sizePx, 0, 0, sizePx, sizePx);
        if (logo != null) {
            // Centres the logo. For example, with sizePx 400 and an 80-pixel logo, the offset is
            // (400 - 80) / 2 = 160. A logo larger than the code gets a negative offset and is
            // cropped. It is drawn at its own size, not scaled.
            new Canvas(bitmap).drawBitmap(logo, (sizePx - logo.getWidth()) / 2f, (sizePx - logo.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /**
     * The drawable or mipmap resId drawn at width x height pixels.
     */
    public static Bitmap loadScaledBitmap(Resources resources, int resId, int width, int height) {
        Drawable drawable = resources.getDrawable(resId);
        // createBitmap rejects zero or negative sizes, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        // The bounds cover the whole bitmap, so the drawable is stretched to width x height
        // whatever its own aspect ratio.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Same result as loadScaledBitmap; a second name for it.
     */
    public static Bitmap decodeBitmap(Resources resources, int resId, int width, int height) {
        return loadScaledBitmap(resources, resId, width, height);
    }

    /**
     * Same result as loadScaledBitmap; use it to size a logo for createQrCode.
     */
    public static Bitmap loadLogo(Resources resources, int resId, int width, int height) {
        return loadScaledBitmap(resources, resId, width, height);
    }
}
