/*
 * Connects the five @BindView fields of VideoItemView to views in the inflated layout, and clears
 * them again. The constructor looks up each id under source and casts it, failing if a view is
 * absent or of another type. unbind nulls the same fields and may run only once.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class VideoItemView_ViewBinding implements Unbinder {
    private VideoItemView target;

    public VideoItemView_ViewBinding(VideoItemView target, View source) {
        this.target = target;

        target.videoItemImg = Utils.findRequiredViewAsType(source, R.id.video_item_img, "field 'videoItemImg'", ImageView.class);
        target.vipItemIcon = Utils.findRequiredViewAsType(source, R.id.vip_item_icon, "field 'vipItemIcon'", ImageView.class);
        target.videoItemBorder = Utils.findRequiredViewAsType(source, R.id.video_item_border, "field 'videoItemBorder'", BorderFrameLayout.class);
        target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
        target.itemCountTv = Utils.findRequiredViewAsType(source, R.id.item_count_tv, "field 'itemCountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoItemView target = this.target;
        // target doubles as the already-unbound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoItemImg = null;
        target.vipItemIcon = null;
        target.videoItemBorder = null;
        target.itemTitleTv = null;
        target.itemCountTv = null;
    }
}
