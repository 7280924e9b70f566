/*
 * Checks that a play record saved through VideoRecordHelper is still there after init runs again
 * on the same Context, and is gone after clearRecord.
 */
package com.xy51.libcommon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.xy51.libcommon.entity.video.VideoCollectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    @Test
    public void playRecordWaitsForUploadAcrossRestart() {
        Context context = RuntimeEnvironment.getApplication();
        // init comes before any other call; each later init stands for an app restart.
        VideoRecordHelper.init(context);
        VideoRecordHelper.recordVideo("v1");
        // Between two recordVideo calls for v1, this stores episode e2 with flag 1. These three
        // fields are exactly what the reloaded record serialises to.
        VideoRecordHelper.savePlayRecord("v1", "e2", 1);
        VideoRecordHelper.recordVideo("v1");

        VideoRecordHelper.init(context);
        VideoCollectBean record = VideoRecordHelper.getRecord();
        assertEquals("{\"videoId\":\"v1\",\"episodeId\":\"e2\",\"episodeFlag\":1}", JsonUtils.toJson(record));

        // After clearRecord, even a fresh init finds no record.
        VideoRecordHelper.clearRecord();
        VideoRecordHelper.init(context);
        assertNull(VideoRecordHelper.getRecord());
    }
}
