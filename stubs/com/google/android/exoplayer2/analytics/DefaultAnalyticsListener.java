// Stand-in for ExoPlayer 2.9's com.google.android.exoplayer2.analytics.DefaultAnalyticsListener (gone
// from the served ExoPlayer 2.14.2) with the 2.9 callbacks that 2.14 no longer sends: onReadingStarted
// when the player starts on a window (its first state change or a move to another item), and
// onMediaPeriodReleased for the window it leaves or when the player is released.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;

public abstract class DefaultAnalyticsListener implements AnalyticsListener {
    private int window = C.INDEX_UNSET;

    public void onReadingStarted(EventTime eventTime) {
    }

    public void onMediaPeriodReleased(EventTime eventTime) {
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        startWindow(eventTime);
    }

    @Override
    public void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {
        startWindow(eventTime);
    }

    @Override
    public void onPlayerReleased(EventTime eventTime) {
        releaseWindow(eventTime);
    }

    private void startWindow(EventTime eventTime) {
        if (eventTime.timeline.isEmpty() || eventTime.windowIndex == window) {
            return;
        }
        releaseWindow(eventTime);
        window = eventTime.windowIndex;
        onReadingStarted(eventTime);
    }

    private void releaseWindow(EventTime now) {
        if (window != C.INDEX_UNSET) {
            int released = window;
            window = C.INDEX_UNSET;
            // The release event carries a null mediaPeriodId here, where ExoPlayer 2.9 gives the
            // id of the released period; only windowIndex is changed, to the window left.
            onMediaPeriodReleased(new EventTime(now.realtimeMs, now.timeline, released, null,
                    now.eventPlaybackPositionMs, now.currentTimeline, now.currentWindowIndex,
                    now.currentMediaPeriodId, now.currentPlaybackPositionMs, now.totalBufferedDurationMs));
        }
    }
}
