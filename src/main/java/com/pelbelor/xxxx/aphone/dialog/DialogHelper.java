package com.pelbelor.xxxx.aphone.dialog;

import android.support.v4.app.FragmentActivity;

public class DialogHelper {

    /** Offers membership for a course the user has no purview for. */
    public static void showPurviewDialog(FragmentActivity activity, boolean b, String purviewCode, String courseName) {
        GetVIPDialog.newInstance().show(activity.getSupportFragmentManager(), "purview");
    }
}
