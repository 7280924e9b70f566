/*
 * Pulls the padding rectangle out of a compiled nine-patch chunk. The div and colour data are not
 * read.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a compiled nine-patch chunk (Bitmap.getNinePatchChunk), laid out as the framework's
 * Res_png_9patch: four bytes of counts, the x/y div offsets, then the left, right, top and bottom
 * padding.
 */
public class NinePatchUtils {

    public static class NinePatchChunk {
        /**
         * Zero on all sides until parseChunk fills it from a chunk.
         */
        public final Rect padding = new Rect();
    }

    /**
     * A chunk shorter than the header (none was compiled in) gives zero padding.
     */
    public static NinePatchChunk parseChunk(byte[] chunk) {
        NinePatchChunk result = new NinePatchChunk();
        // Padding is read from offsets 12 to 27, which lie inside the 32-byte header. A chunk
        // shorter than that is rejected before any read can go out of range.
        if (chunk == null || chunk.length < 32) {
            return result;
        }
        // The chunk is written in the device's byte order, so native order reads the ints as the
        // framework stored them.
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        // The chunk stores left, right, top, bottom at 12, 16, 20, 24, while Rect.set takes left,
        // top, right, bottom. That is why 20 comes before 16 here.
        result.padding.set(buffer.getInt(12), buffer.getInt(20), buffer.getInt(16), buffer.getInt(24));
        return result;
    }
}
