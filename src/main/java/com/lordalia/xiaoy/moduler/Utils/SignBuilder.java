/*
 * Signs request parameters by sorting them by key, joining them as key=value with '&', and hashing
 * the UTF-8 text with MD5.
 */
package com.lordalia.xiaoy.moduler.Utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of a request's parameters: MD5 (hex) of "key=value" pairs in key order, joined by "&".
 */
public class SignBuilder {

    public static String buildSign(HashMap<String, String> params) throws IllegalAccessException {
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap sorts by key, so the signature does not depend on HashMap order.
        // For example, {b=2, a=1} gives "a=1&b=2". A null key makes the TreeMap throw
        // NullPointerException, and a null value is written as "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, and %032x pads them back. A digest starting
            // with 0x0a still gives 32 characters, beginning "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Reports a missing MD5 provider to the caller as a checked exception carrying the
            // original message.
            throw new IllegalAccessException(e.getMessage());
        }
    }
}
