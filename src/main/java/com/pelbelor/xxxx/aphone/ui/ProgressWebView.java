/*
 * Extends WebView with JavaScript on, a thin horizontal progress bar over its top, and page
 * callbacks forwarded to one optional listener. Load errors reach the listener first. If error
 * exit is switched on and an activity has been set, onErrorExit runs and then that activity is
 * finished. Both setters must therefore be called before loading for a failure to close the
 * screen.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;

/** A WebView with a progress bar along its top; a failed load may close its activity. */
public class ProgressWebView extends WebView {
    private boolean needOnErrorExit;
    private BaseActivity errorExitActivity;
    private ProgressWebViewListener listener;

    public interface ProgressWebViewListener {
        void onPageFinished(WebView webView, String url);

        void onPageStarted(WebView webView, String url);

        void onReceivedError(WebView webView, String description, String failingUrl);

        void onErrorExit();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Inside WebView, LayoutParams is the absolute kind: full width, 8 pixels high, at x 0 and
        // y 0.
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                bar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }

            // The listener receives only the description and the failing URL; the error code is
            // dropped.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onReceivedError(view, description, failingUrl);
                }
                // Exit needs both the flag and an activity, and the listener's onErrorExit is
                // called before finish is requested.
                if (needOnErrorExit && errorExitActivity != null) {
                    if (listener != null) {
                        listener.onErrorExit();
                    }
                    errorExitActivity.finish();
                }
            }
        });
    }

    public void setNeedOnErrorExit(boolean needOnErrorExit) {
        this.needOnErrorExit = needOnErrorExit;
    }

    public void setOnErrorExitActivity(BaseActivity activity) {
        errorExitActivity = activity;
    }

    /**
     * Only one listener is kept, and a later call replaces it. Null silences the callbacks, since
     * each one checks for it.
     */
    public void setProgressWebViewListener(ProgressWebViewListener listener) {
        this.listener = listener;
    }

    public void loadPage(String url) {
        loadUrl(url);
    }

    public void stopLoad() {
        stopLoading();
    }
}
