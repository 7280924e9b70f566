/*
 * Encodes text as a QR code with ZXing and paints it into a black-on-white ARGB_8888 bitmap, with
 * UTF-8 and a one-module margin set as hints.
 */
package com.selnolix.tvpay.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成支付二维码
 */
public class QrCodeUtils {

    /**
     * A square QR code of sizePx pixels, or null when the text cannot be encoded.
     */
    public static Bitmap createQrCode(String content, int sizePx) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // Empty content or a negative size makes the encoder throw IllegalArgumentException,
            // which the catch below turns into null.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
            int[] pixels = new int[sizePx * sizePx];
            for (int y = 0; y < sizePx; y++) {
                for (int x = 0; x < sizePx; x++) {
                    // Row-major copy: with sizePx 200, the module at x=3, y=2 lands at index 403.
                    pixels[y * sizePx + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, sizePx, sizePx, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.log("QrCodeUtils", e.toString());
            return null;
        }
    }
}
