/*
 * Turns null into "" for header fields and passes every other value unchanged.
 */
package com.lordalia.xiaoy.moduler.Utils;

/**
 * Text helpers for the API headers.
 */
public class StringUtils {

    /**
     * The value as it goes into a header field; null becomes "".
     */
    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
