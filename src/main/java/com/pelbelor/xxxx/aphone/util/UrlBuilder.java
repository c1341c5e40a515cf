package com.pelbelor.xxxx.aphone.util;

/** Adds the subject to a web page's URL. */
public class UrlBuilder {

    public static String appendSubjectId(String url, int subjectId) {
        return url + (url.contains("?") ? "&" : "?") + "subject_id=" + subjectId;
    }
}
