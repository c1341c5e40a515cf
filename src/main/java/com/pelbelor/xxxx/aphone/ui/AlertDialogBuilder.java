/*
 * Wraps a platform Dialog around one inflated alert layout. Each setter writes straight into the
 * live views, so calls work before or after show. The dialog closes only through dismiss, a
 * cancel, or the caller's own listener.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

/** A dialog of a message with an optional title and up to two buttons. */
public class AlertDialogBuilder {
    private final Dialog dialog;
    private final View view;

    public AlertDialogBuilder(Context context) {
        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_builder, null);
        dialog.setContentView(view);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setTouchOutsideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setTitle(String title) {
        setText(R.id.tv_dialog_title, title, null);
    }

    /**
     * Unlike the title and buttons, the message's visibility is never changed here.
     */
    public void setMessage(String message) {
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
    }

    public void setMessageRes(int resId) {
        setMessage(view.getContext().getString(resId));
    }

    /**
     * A click only runs the listener. Nothing here dismisses the dialog, so the listener must call
     * dismiss itself.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        setText(R.id.btn_dialog_positive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setText(R.id.btn_dialog_negative, text, listener);
    }

    /**
     * Shared by title and buttons. It forces the view VISIBLE, so a view never set keeps whatever
     * visibility the layout gave it, and it replaces any earlier listener.
     */
    private void setText(int id, String text, View.OnClickListener listener) {
        TextView textView = view.findViewById(id);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
