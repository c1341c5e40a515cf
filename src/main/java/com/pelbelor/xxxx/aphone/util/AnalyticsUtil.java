package com.pelbelor.xxxx.aphone.util;

import java.util.Arrays;

/** Reports user behaviour; each event goes to the log with its properties. */
public class AnalyticsUtil {

    private static void track(String event, Object... props) {
        LogUtil.log(event + " " + Arrays.toString(props));
    }

    public static void trackCatalogClick(String catalogId, String catalogName, String rule) {
        track("catalogClick", catalogId, catalogName, rule);
    }

    public static void trackCatalogList(String count, String gradeId, String volume, String rule) {
        track("catalogList", count, gradeId, volume, rule);
    }
}
