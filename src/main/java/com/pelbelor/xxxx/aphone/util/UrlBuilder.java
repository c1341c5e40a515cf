package com.pelbelor.xxxx.aphone.util;

import android.net.Uri;

/** Adds the subject and where the page is opened from to a web page's URL. */
public class UrlBuilder {

    public static String build(String url, int subjectId, String source) {
        return url + (url.contains("?") ? "&" : "?") + "subject_id=" + subjectId + "&from=" + Uri.encode(source);
    }
}
