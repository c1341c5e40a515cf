/*
 * Records a sign-in as today's date under a per-user preferences key, and reports signed-in only
 * while the stored date equals today's.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The signed-in user's daily sign-in, kept per user with the day it was made. */
public class SignInHelper {

    public interface SignInCallback {
        void onResult(boolean isSignIn);
    }

    /**
     * The key includes the user id, so each account on the device has its own record.
     */
    private static String key() {
        return "sign_in_" + OwnApplicationLike.getUserId();
    }

    private static String today() {
        // Locale.US keeps the digits ASCII; the date is taken in the device's default time zone,
        // so a sign-in expires at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static void checkSignIn(Context context, SignInCallback callback) {
        // Answers synchronously on the calling thread; a value from an earlier day, or none at
        // all, compares unequal and reports false.
        callback.onResult(today().equals(PrefsUtil.getString(context, key())));
    }

    public static void signIn(Context context) {
        PrefsUtil.putString(context, key(), today());
    }
}
