/*
 * Matches text against an 11-digit pattern beginning with 1; null gives false instead of throwing.
 */
package com.xy51.libcommon.util;

import java.util.regex.Pattern;

public class PhoneUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
