/*
 * Immutable event pairing a value string with a content string, both set once.
 */
package com.xy51.libcommon.entity.eventbus;

public class SpecifiedEntry {
    public final String value;
    public final String content;

    public SpecifiedEntry(String value, String content) {
        this.value = value;
        this.content = content;
    }
}
