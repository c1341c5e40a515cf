/*
 * A covering panel with a spinner, a message and a retry button, all inflated into itself. Every
 * show call makes the panel visible and picks which of spinner and retry appear, while hideLoading
 * removes the whole panel. Retry taps go to one optional listener.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

import java.util.List;

/** Covers a list while it loads, is empty or failed; the error state offers a retry. */
public class RequestLoadingView extends RelativeLayout {
    private final View progress;
    private final TextView message;
    private final View retry;
    private OnRetryListener onRetryListener;

    public interface OnRetryListener {
        void onRetry();
    }

    public RequestLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views here, so the findViewById
        // calls below find them.
        inflate(context, R.layout.view_request_loading, this);
        progress = findViewById(R.id.pb_loading);
        message = findViewById(R.id.tv_loading_msg);
        retry = findViewById(R.id.btn_retry);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a retry tap does nothing.
                if (onRetryListener != null) {
                    onRetryListener.onRetry();
                }
            }
        });
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    private void show(boolean loading, String msg, boolean error) {
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(msg);
        // Exactly one state shows: the spinner only while loading, retry only on error, and the
        // message in all three.
        retry.setVisibility(error ? VISIBLE : GONE);
    }

    public void showLoading(String msg) {
        show(true, msg, false);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    /** Shows msg while data holds nothing, else gets out of the way. */
    public void showEmpty(List<?> data, String msg) {
        if (data == null || data.isEmpty()) {
            // Null and an empty list both count as empty. Any row at all hides the panel, and msg
            // is ignored.
            show(false, msg, false);
        } else {
            hideLoading();
        }
    }

    public void showError(String msg) {
        show(false, msg, true);
    }

    public void showError() {
        // The no-argument form uses the app's load_error string.
        showError(getContext().getString(R.string.load_error));
    }
}
