/*
 * Measures and cuts text by a width where non-ASCII characters count double, and masks the middle
 * of phone numbers.
 */
package com.xy51.libcommon.utils;

import android.text.TextUtils;

/**
 * Text helpers for nick names and phone numbers. A character outside ASCII counts as two.
 */
public class PhoneUtils2 {

    public static int getLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts per UTF-16 char, so "ab中" gives 1 + 1 + 2 = 4 and an emoji made of two chars
            // gives 4.
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    /**
     * Cuts the text so that its length, counted as in getLength, is at most maxLength.
     */
    public static String limitLength(int maxLength, String text) {
        if (text == null) {
            return "";
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
            // Stops before the character that crosses the limit: limitLength(3, "ab中") gives "ab",
            // as 中 would make 4; a maxLength of 0 or less gives "".
            if (length > maxLength) {
                return text.substring(0, i);
            }
        }
        return text;
    }

    /**
     * "13812345678" becomes "138****5678"; shorter numbers are returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three and last four characters; a 13-character number likewise keeps
        // only those seven, losing six in the middle.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
