/*
 * Opens CommonWebViewActivity's page for an entrance, with the address taken from the
 * EntranceType.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.content.Context;
import android.content.Intent;

import com.pelbelor.xxxx.aphone.config.EntranceType;

/** The web page of an entrance (e.g. the messages of the discover entrance). */
public class WebViewActivity extends CommonWebViewActivity {
    public static void start(Context context, EntranceType type) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(KEY_URL, type.url));
    }
}
