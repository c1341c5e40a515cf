/*
 * Formats behaviour events into debug log lines and exposes three getters for source, time and
 * device text. Every track method funnels into one private routine that logs the event name, a
 * space, and the properties in parameter order. Nothing is sent or stored.
 */
package com.pelbelor.xxxx.aphone.util;

import android.os.Build;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.util.Arrays;

/** Reports user behaviour; each event goes to the log with its properties. */
public class AnalyticsUtil {

    private static void track(String event, Object... props) {
        // Arrays.toString brackets and comma-separates the values, so trackTab("home") logs "tab
        // [home]" and trackDubCompletedView logs "dubCompletedView []". Null properties print as
        // null.
        LogUtil.log(event + " " + Arrays.toString(props));
    }

    public static String getBehaviorSource() {
        // The app's package name, read from the application instance, so that instance must
        // already exist.
        return OwnApplicationLike.getInstance().getPackageName();
    }

    public static long getBehaviorTime() {
        // Wall-clock milliseconds since the epoch, so it shifts if the device clock is changed.
        return System.currentTimeMillis();
    }

    public static String getBehaviorExtra() {
        return Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static void trackTab(String tab) {
        track("tab", tab);
    }

    public static void trackBookClick(String id, String name, String gradeId, String volume) {
        track("bookClick", id, name, gradeId, volume);
    }

    public static void trackCoachingBookClick(String id, String name, String gradeId, String volume) {
        track("coachingBookClick", id, name, gradeId, volume);
    }

    public static void trackHeaderBooksShow(String count, String subjectId) {
        track("headerBooksShow", count, subjectId);
    }

    public static void trackCatalogClick(String catalogId, String catalogName, String rule) {
        track("catalogClick", catalogId, catalogName, rule);
    }

    public static void trackCatalogList(String count, String gradeId, String volume, String rule) {
        track("catalogList", count, gradeId, volume, rule);
    }

    public static void trackDubCompletedView() {
        track("dubCompletedView");
    }

    public static void trackRedub(double score, String videoId, String title) {
        // Scores are doubles, so 85 prints as "85.0".
        track("redub", score, videoId, title);
    }

    public static void trackSubmitClick(double score, String videoId, String title) {
        track("submitClick", score, videoId, title);
    }

    public static void trackShare(double score, String videoId, String title, String source) {
        track("share", score, videoId, title, source);
    }

    public static void trackDubCompletedExit(String fromWhere, String fromWhereId, String videoId, String title, double score) {
        // Unlike the other dubbing events, the score comes last here, so log readers must not
        // assume a fixed field position.
        track("dubCompletedExit", fromWhere, fromWhereId, videoId, title, score);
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
