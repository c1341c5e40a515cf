package com.pelbelor.xxxx.aphone.util;

import java.util.Arrays;

/** Reports user behaviour; each event goes to the log with its properties. */
public class AnalyticsUtil {

    private static void track(String event, Object... props) {
        LogUtil.log(event + " " + Arrays.toString(props));
    }

    public static void trackDubCompletedView() {
        track("dubCompletedView");
    }

    public static void trackRedub(double score, String videoId, String title) {
        track("redub", score, videoId, title);
    }

    public static void trackSubmitClick(double score, String videoId, String title) {
        track("submitClick", score, videoId, title);
    }

    public static void trackShare(double score, String videoId, String title, String source) {
        track("share", score, videoId, title, source);
    }

    public static void trackDubCompletedExit(String fromWhere, String fromWhereId, String videoId, String title, double score) {
        track("dubCompletedExit", fromWhere, fromWhereId, videoId, title, score);
    }
}
