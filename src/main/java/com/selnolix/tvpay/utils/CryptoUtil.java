/*
 * Turns text into Base64 of its UTF-8 bytes: encrypt("{}", Base64.NO_WRAP) returns "e30=", and
 * null text throws NullPointerException.
 */
package com.selnolix.tvpay.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 请求参数编码。The pay server's cipher is not part of this client: the text is only Base64-encoded
 * (UTF-8) with the given Base64 flags.
 */
public class CryptoUtil {

    public static String encrypt(String plain, int base64Flags) {
        return Base64.encodeToString(plain.getBytes(Charset.forName("UTF-8")), base64Flags);
    }
}
