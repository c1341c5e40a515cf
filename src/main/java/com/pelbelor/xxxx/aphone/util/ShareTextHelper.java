/*
 * Fills numbered blanks in share texts by plain string replacement.
 */
package com.pelbelor.xxxx.aphone.util;

/** Share texts from the server hold numbered blanks {1}, {2}... */
public class ShareTextHelper {

    public static class ShareTextReplacer {

        /** Fills blank {index} of text with value. */
        public static String replace(String text, String value, int index) {
            // Every copy of the blank is replaced: "Level {1} of {1}" with "3" and 1 gives "Level
            // 3 of 3"; a missing blank leaves the text as it is.
            return text.replace("{" + index + "}", value);
        }
    }
}
