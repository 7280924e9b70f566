/*
 * Binds PlayerActivity's two view fields by id from a root view, and fails if a view is missing or
 * of the wrong type. unbind() nulls both fields and its own reference, so calling unbind() a
 * second time throws IllegalStateException.
 */
package com.lordalia.xiaoy.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.widget.XyPlayerView;

public class PlayerActivity_ViewBinding implements Unbinder {
    private PlayerActivity activity;

    public PlayerActivity_ViewBinding(PlayerActivity activity, View source) {
        this.activity = activity;
        activity.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", XyPlayerView.class);
        activity.mainMineSdv = Utils.findRequiredViewAsType(source, R.id.main_mine_sdv, "field 'mainMineSdv'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        PlayerActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.playerView = null;
        target.mainMineSdv = null;
    }
}
