/*
 * Connects the five @BindView fields of VideoItemWidget, including the SimpleDraweeView cover, to
 * views found under source, throwing if an id is missing or has the wrong type. unbind nulls those
 * fields and may be called only once.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;

public class VideoItemWidget_ViewBinding implements Unbinder {
    private VideoItemWidget target;

    public VideoItemWidget_ViewBinding(VideoItemWidget target, View source) {
        this.target = target;

        target.simmerBorder = Utils.findRequiredViewAsType(source, R.id.simmerBorder, "field 'simmerBorder'", BorderFrameLayout.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoItemWidget target = this.target;
        // Once target has been cleared, a repeated unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simmerBorder = null;
        target.ivPic = null;
        target.ivStatus = null;
        target.tvTitle = null;
        target.tvCount = null;
    }
}
