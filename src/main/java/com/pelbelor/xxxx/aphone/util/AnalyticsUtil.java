package com.pelbelor.xxxx.aphone.util;

import java.util.Arrays;

/** Reports user behaviour; each event goes to the log with its properties. */
public class AnalyticsUtil {

    private static void track(String event, Object... props) {
        LogUtil.log(event + " " + Arrays.toString(props));
    }

    public static void trackReadStart() {
        track("readStart");
    }

    public static void trackResultAction(String bookId, String bookName, String category, String mode, String action) {
        track("resultAction", bookId, bookName, category, mode, action);
    }

    public static void trackSentenceScore(String bookId, String bookName, String category, String text, String score, String type) {
        track("sentenceScore", bookId, bookName, category, text, score, type);
    }

    public static void trackReadExit(String bookId, String bookName, String category, String mode) {
        track("readExit", bookId, bookName, category, mode);
    }
}
