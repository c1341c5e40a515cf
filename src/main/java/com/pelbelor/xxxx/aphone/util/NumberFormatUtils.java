/*
 * Below ten thousand a count prints as it is. Above that, 12345 becomes "1.2万" and 19999 rounds to
 * "2.0万", with Locale.US fixing the decimal point.
 */
package com.pelbelor.xxxx.aphone.util;

import java.util.Locale;

/** Counts as shown on cards: from ten thousand on, in 万 with one decimal. */
public class NumberFormatUtils {

    public static String format(long n) {
        return n < 10000 ? String.valueOf(n) : String.format(Locale.US, "%.1f万", n / 10000f);
    }
}
