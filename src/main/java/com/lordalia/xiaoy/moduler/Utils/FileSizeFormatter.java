/*
 * Formats a byte count as a locale-formatted number with exactly one decimal and a K, M or G
 * suffix. Null, zero or a negative count gives the fixed unknown-size text.
 */
package com.lordalia.xiaoy.moduler.Utils;

import java.text.NumberFormat;

public abstract class FileSizeFormatter {

    public static String format(Long size) {
        if (size == null) {
            size = (long) 0;
        }
        if (size < 1) {
            return "未知大小";
        }

        StringBuilder sb = new StringBuilder();
        NumberFormat format = NumberFormat.getInstance();
        // 设置小数后最多1位数字
        format.setMaximumFractionDigits(1);
        // 设置小数后最小1位数字
        format.setMinimumFractionDigits(1);

        // G
        if (size / (1024 * 1024 * 1000) >= 1) {
            sb.append(format.format((float) size / (1024 * 1024 * 1024)));
            sb.append("G");
        } else if (size / 1024000 >= 1) {
            sb.append(format.format((float) size / (1024 * 1024)));
            sb.append("M");
        } else {
            sb.append(format.format((float) size / 1024));
            sb.append("K");
        }
        return sb.toString();
    }
}
