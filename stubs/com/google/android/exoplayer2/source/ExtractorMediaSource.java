// Stand-in for ExoPlayer 2.9's com.google.android.exoplayer2.source.ExtractorMediaSource (gone from the
// served ExoPlayer 2.14.2): its Factory hands on to ProgressiveMediaSource.Factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {

    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory factory;

        public Factory(DataSource.Factory dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public Factory setCustomCacheKey(String customCacheKey) {
            factory.setCustomCacheKey(customCacheKey);
            return this;
        }

        /** The tag MediaSource.getTag() returns. */
        public Factory setTag(Object tag) {
            factory.setTag(tag);
            return this;
        }

        public MediaSource createMediaSource(Uri uri) {
            return factory.createMediaSource(uri);
        }
    }
}
