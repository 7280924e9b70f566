/*
 * Immutable event carrying one XyPlayerView reference from the sender to whoever subscribes.
 * Nothing is copied or checked.
 */
package com.lordalia.xiaoy.event;

import com.lordalia.xiaoy.ui.widget.XyPlayerView;

/**
 * Hands the home header's player view to the fragment that plays the preview.
 */
public class VideoEvent {

    private final XyPlayerView playerView;

    public VideoEvent(XyPlayerView playerView) {
        this.playerView = playerView;
    }

    public XyPlayerView getPlayerView() {
        return playerView;
    }
}
