/*
 * Removes session cookies from the app's WebView cookie store without waiting for the result.
 */
package com.pelbelor.xxxx.aphone.cleanup;

import android.webkit.CookieManager;

/** Drops the web pages' session cookies. */
public class SessionCleaner {

    public static void clean() {
        CookieManager.getInstance().removeSessionCookies(null);
    }
}
