/*
 * Checks that JsonUtils.fromJson and JsonUtil.fromJson give null instead of throwing for null
 * text, broken JSON and a truncated array. JsonUtil takes a TypeToken for generic result types.
 */
package com.xy51.libcommon.utils;

import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.video.FlashExitBean;
import com.xy51.libcommon.entity.video.VideoBean;
import com.xy51.libcommon.util.JsonUtil;

import org.junit.Test;

import java.util.List;

public class JsonUtilsTest {

    @Test
    public void badInputGivesNull() {
        assertNull(JsonUtils.fromJson(null, FlashExitBean.class));
        assertNull(JsonUtils.fromJson("{not json", FlashExitBean.class));
        assertNull(JsonUtil.fromJson("[1,", new TypeToken<BaseResult<List<VideoBean>>>() {
        }));
    }
}
