/*
 * Builds the pipeline settings Fresco is started with.
 */
package com.lordalia.xiaoy;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Fresco's image pipeline for a TV box: pictures are decoded at the size they are shown, in a
 * 16-bit format, to keep memory low.
 */
public class FrescoConfigFactory {

    public static ImagePipelineConfig create(Context context) {
        // RGB_565 spends two bytes a pixel instead of four and keeps no alpha channel, so
        // transparent areas of images lose their transparency.
        return ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
