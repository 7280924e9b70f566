/*
 * Formats amounts with one fixed pattern; the String overload parses first and falls back to the
 * raw text.
 */
package com.xy51.libcommon.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts with at most two decimals and no trailing zeros: 12.5, 3, 0.01.
 */
public class MoneyFormatter {

    public static String format(double amount) {
        // Locale.US keeps the decimal separator a dot whatever the device language, so 12.50 gives
        // 12.5 and 3.0 gives 3.
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /**
     * Text that is not a number is returned as it is; null gives "0".
     */
    public static String format(String amount) {
        if (amount == null) {
            return "0";
        }
        try {
            // trim() lets padded text such as " 8.00 " format to 8.
            return format(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
