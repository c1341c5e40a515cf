package com.pelbelor.xxxx.aphone.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.pelbelor.xxxx.aphone.R;

public class DialogHelper {

    public static void showNetworkErrorDialog(Activity activity, boolean cancelable) {
        new AlertDialog.Builder(activity).setMessage(R.string.network_error).setPositiveButton(android.R.string.ok, null)
                .setCancelable(cancelable).show();
    }
}
