package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kt720.edu.R;

/**
 * Fresco helpers for the SimpleDraweeViews of the screens.
 */
public class FrescoUtils {

    /** The default cover shows until the image arrives. */
    public static void initDraweeView(Context context, SimpleDraweeView draweeView) {
        // The placeholder is part of the view's hierarchy, so it shows every time the view waits
        // for an image until it is replaced.
        draweeView.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.mipmap.ic_detail_pc));
    }

    public static void loadImage(String url, SimpleDraweeView draweeView) {
        draweeView.setImageURI(url);
    }

    /** Decodes the image at width x height and reports to the listener. */
    public static void loadImage(String url, SimpleDraweeView draweeView, int width, int height, ControllerListener listener) {
        // A null URL clears the view instead of reaching Uri.parse; the listener is not called in
        // this case.
        if (url == null) {
            draweeView.setImageURI((String) null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height));
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(draweeView.getController())
                .setControllerListener(listener)
                .build());
    }

    /** Shows a drawable of the app. */
    public static void showResImage(int resId, SimpleDraweeView draweeView) {
        draweeView.setImageURI(Uri.parse("res://" + draweeView.getContext().getPackageName() + "/" + resId));
    }
}
