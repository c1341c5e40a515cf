package com.pelbelor.xxxx.aphone.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

/** The app's message dialog; its button's listener dismisses it when it wants to. */
public class AlertDialogBuilder {
    private final Dialog dialog;

    public AlertDialogBuilder(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
    }

    public void setMessage(String message) {
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        TextView button = (TextView) dialog.findViewById(R.id.btn_positive);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
