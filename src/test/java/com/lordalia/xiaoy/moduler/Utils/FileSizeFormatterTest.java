/*
 * Checks FileSizeFormatter.format with the default locale pinned to US, so the decimal point is a
 * dot; the finally block restores the saved locale for other tests.
 */
package com.lordalia.xiaoy.moduler.Utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class FileSizeFormatterTest {

    @Test
    public void formatsStorageSizesByUnit() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("未知大小", FileSizeFormatter.format(null));
            assertEquals("未知大小", FileSizeFormatter.format(0L));
            // 1536 / 1024 = 1.5, so 1536 bytes shows as 1.5K; null and 0 both give the
            // unknown-size text.
            assertEquals("1.5K", FileSizeFormatter.format(1536L));
            assertEquals("5.0M", FileSizeFormatter.format(5L * 1024 * 1024));
            // 5 × 1024³ / 2 bytes is 2.5 × 1024³, which gives 2.5G.
            assertEquals("2.5G", FileSizeFormatter.format(5L * 1024 * 1024 * 1024 / 2));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
