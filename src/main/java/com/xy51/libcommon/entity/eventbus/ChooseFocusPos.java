/*
 * Immutable event that carries a single int, fp, and nothing else.
 */
package com.xy51.libcommon.entity.eventbus;

public class ChooseFocusPos {
    public final int fp;

    public ChooseFocusPos(int fp) {
        this.fp = fp;
    }
}
