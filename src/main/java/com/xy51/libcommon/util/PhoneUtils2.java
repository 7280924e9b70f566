/*
 * A subclass adding truncate, which forwards to limitLength with identical arguments and counting
 * rules.
 */
package com.xy51.libcommon.util;

/**
 * The older name of {@link com.xy51.libcommon.utils.PhoneUtils2}.
 */
public class PhoneUtils2 extends com.xy51.libcommon.utils.PhoneUtils2 {

    public static String truncate(int maxLength, String text) {
        return limitLength(maxLength, text);
    }
}
