package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;

/** A web page in the app. */
public class CommonWebViewActivity extends BaseActivity {
    public static final String KEY_URL = "url";

    public static void start(Context context, String url, boolean showTitle) {
        context.startActivity(new Intent(context, CommonWebViewActivity.class).putExtra(KEY_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
