/*
 * Static entry points for common dialogs. One is a GetVIPDialog shown through the activity's
 * support fragment manager under the tag "purview". The other is a plain network-error alert whose
 * single OK button only closes it.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.pelbelor.xxxx.aphone.R;

/** The app's common dialogs. */
public class DialogHelper {

    /** Offers membership for a course the user has no purview for. */
    public static void showPurviewDialog(FragmentActivity activity, boolean cancelable, String purviewCode, String courseName) {
        GetVIPDialog dialog = GetVIPDialog.newInstance();
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager(), "purview");
    }

    public static void showNetworkErrorDialog(Activity activity, boolean cancelable) {
        new AlertDialog.Builder(activity).setMessage(R.string.network_error).setPositiveButton(android.R.string.ok, null)
                .setCancelable(cancelable).show();
    }
}
