/*
 * URL-encodes one parameter value as UTF-8.
 */
package com.lordalia.xiaoy.moduler.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a request parameter value for the signed legacy requests (UTF-8 URL encoding).
 */
public class ParamSigner {

    public static String encode(String value) {
        if (value == null) {
            // Null becomes "" so the built query never contains "null".
            return "";
        }
        try {
            // Form encoding turns spaces into '+', so "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Unreachable in practice, since UTF-8 is always present. If it were reached, the raw
            // value would be used.
            return value;
        }
    }
}
