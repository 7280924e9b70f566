package com.xy51.libcommon.util;

import com.xy51.libcommon.utils.JsonUtils;

/**
 * The older name of {@link JsonUtils}.
 */
public class JsonUtil extends JsonUtils {
}
