/*
 * Derives short order ids by filtering and trimming characters, and lower-case MD5 hex digests of
 * text.
 */
package com.xy51.libcommon.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OrderIdUtils {
    private static final int SHORT_LENGTH = 20;

    /**
     * The letters and digits of an order id (or UUID), at most the last 20 of them.
     */
    public static String shorten(String orderId) {
        if (orderId == null) {
            return "";
        }
        // Drops everything outside A-Z, a-z and 0-9, so 123e4567-e89b-12d3-a456-426614174000
        // becomes 32 characters, of which the last 20 are kept.
        String plain = orderId.replaceAll("[^A-Za-z0-9]", "");
        return plain.length() <= SHORT_LENGTH ? plain : plain.substring(plain.length() - SHORT_LENGTH);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            // Null text throws NullPointerException at getBytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so -1 prints as ff; two
                // digits per byte give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
