/*
 * Hosts a ProgressWebView under an optional title bar. start passes the address and whether to
 * show the bar, and onCreate loads the address, sets the bar's title from each finished page,
 * toasts load errors, and lets the view close the activity on error. The back button finishes the
 * activity, and the web view is destroyed before the activity's own teardown.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

/** A web page in the app, under a title bar (with the page's title) when asked for; a failed load closes it. */
public class CommonWebViewActivity extends BaseActivity {
    public static final String KEY_URL = "url";
    public static final String KEY_SHOW_TITLE = "show_title";
    ProgressWebView webView;

    public static void start(Context context, String url, boolean showTitle) {
        context.startActivity(new Intent(context, CommonWebViewActivity.class).putExtra(KEY_URL, url).putExtra(KEY_SHOW_TITLE, showTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        final TextView title = findViewById(R.id.tv_title);
        // The bar shows unless the extra is false, so an intent without the extra, as
        // WebViewActivity sends, gets a title bar.
        findViewById(R.id.rl_title).setVisibility(getIntent().getBooleanExtra(KEY_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        webView = findViewById(R.id.webView);
        // With both set, the web view itself closes this activity on a load error; onErrorExit
        // below is empty, so nothing more happens then.
        webView.setNeedOnErrorExit(true);
        webView.setOnErrorExitActivity(this);
        webView.setProgressWebViewListener(new ProgressWebView.ProgressWebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is the page's document title and is updated on every finished load.
                title.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, String description, String failingUrl) {
                toast(description);
            }

            @Override
            public void onErrorExit() {
            }
        });
        webView.loadPage(getIntent().getStringExtra(KEY_URL));
    }

    /**
     * The back icon is the only view given this listener, so any click here finishes.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the view is still attached to this activity.
        webView.destroy();
        super.onDestroy();
    }
}
