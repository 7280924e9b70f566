/*
 * Keeps one play record in a static field mirrored as JSON through CacheManager. Every public
 * method is synchronized on the class. init must run first: until then cache is null, so records
 * change only in memory and a stored record is not loaded.
 */
package com.xy51.libcommon.utils;

import android.content.Context;

import com.xy51.libcommon.entity.video.VideoCollectBean;

/**
 * Keeps the current play record until it is uploaded. The record is stored in CacheManager, so
 * one not yet uploaded survives a restart.
 */
public class VideoRecordHelper {
    private static final String KEY = "video_play_record";
    private static CacheManager cache;
    private static VideoCollectBean record;

    public static synchronized void init(Context context) {
        cache = CacheManager.getInstance(context);
        // A missing or malformed stored value yields null through JsonUtils, so the helper starts
        // without a record instead of failing.
        record = JsonUtils.fromJson(cache.getString(KEY, null), VideoCollectBean.class);
    }

    /**
     * A video was opened. The record of an episode of the same video is kept.
     */
    public static synchronized void recordVideo(String videoId) {
        // A null id never matches, so it always replaces the record with one holding a null video
        // id, null episode and flag 0.
        if (record != null && videoId != null && videoId.equals(record.getVideoId())) {
            return;
        }
        save(new VideoCollectBean(videoId, null, 0));
    }

    /**
     * An episode was chosen.
     */
    public static synchronized void recordEpisode(String videoId, String episodeId, int episodeFlag) {
        save(new VideoCollectBean(videoId, episodeId, episodeFlag));
    }

    /**
     * An episode is playing.
     */
    public static synchronized void savePlayRecord(String videoId, String episodeId, int episodeFlag) {
        save(new VideoCollectBean(videoId, episodeId, episodeFlag));
    }

    public static synchronized VideoCollectBean getRecord() {
        return record;
    }

    public static synchronized void clearRecord() {
        record = null;
        if (cache != null) {
            cache.remove(KEY);
        }
    }

    /**
     * Not synchronized itself; being private, it is called only from the synchronized methods
     * above, which keeps the field and the stored copy changing together.
     */
    private static void save(VideoCollectBean bean) {
        record = bean;
        // Before init the cache is null, so only the field changes.
        if (cache != null) {
            cache.putString(KEY, JsonUtils.toJson(bean));
        }
    }
}
