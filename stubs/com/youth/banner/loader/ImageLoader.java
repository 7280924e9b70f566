// Stand-in for youth Banner 1.4's com.youth.banner.loader.ImageLoader (not on Maven Central): makes and
// fills the banner's image views.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
