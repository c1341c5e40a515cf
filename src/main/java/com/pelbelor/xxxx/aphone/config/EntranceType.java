/*
 * Maps each entrance to the fixed page address that WebViewActivity opens for it.
 */
package com.pelbelor.xxxx.aphone.config;

/** Where a web page was opened from; each has its page. */
public enum EntranceType {
    DISCOVER("https://h5.example/discover/index.html");

    public final String url;

    EntranceType(String url) {
        this.url = url;
    }
}
