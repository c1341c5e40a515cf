package com.pelbelor.xxxx.aphone.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.pelbelor.xxxx.aphone.R;

/** The app's common dialogs. */
public class DialogHelper {

    /** Tells the user that the course needs a purview (or membership) they do not hold. */
    public static void showPurviewDialog(Activity activity, boolean cancelable, String purviewCode, String courseName) {
        new AlertDialog.Builder(activity)
                .setTitle(courseName)
                .setMessage("开通会员后即可学习" + courseName)
                .setCancelable(cancelable)
                .setPositiveButton("知道了", null)
                .show();
    }

    public static void showNetworkErrorDialog(Activity activity, boolean cancelable) {
        new AlertDialog.Builder(activity).setMessage(R.string.network_error).setPositiveButton(android.R.string.ok, null)
                .setCancelable(cancelable).show();
    }
}
