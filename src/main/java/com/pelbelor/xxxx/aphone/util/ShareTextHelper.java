package com.pelbelor.xxxx.aphone.util;

/** Fills the share texts that the server sends. */
public class ShareTextHelper {

    /** A share text marks its blanks {1}, {2} ... */
    public static class ShareTextReplacer {

        public static String replace(String template, String value, int placeholderIndex) {
            return template.replace("{" + placeholderIndex + "}", value);
        }
    }
}
