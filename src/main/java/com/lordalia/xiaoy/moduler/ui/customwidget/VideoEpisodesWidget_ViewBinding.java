/*
 * Connects VideoEpisodesWidget's three annotated fields to views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id and requires a matching
 * type. unbind may run only once for each binding.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kt720.edu.R;

public class VideoEpisodesWidget_ViewBinding implements Unbinder {

    private VideoEpisodesWidget target;

    public VideoEpisodesWidget_ViewBinding(VideoEpisodesWidget target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted name identifies the field in that message.
        target.simmerBorder = Utils.findRequiredViewAsType(source, R.id.simmerBorder, "field 'simmerBorder'", BorderFrameLayout.class);
        target.tvEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_episodes, "field 'tvEpisodes'", TextView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoEpisodesWidget target = this.target;
        // The first unbind clears target, so any second call throws here instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simmerBorder = null;
        target.tvEpisodes = null;
        target.vipIcon = null;
    }
}
