package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return dpToPx(dp, context.getResources().getDisplayMetrics());
    }

    /** With the system's density, for callers without a Context. */
    public static int dpToPx(float dp) {
        return dpToPx(dp, Resources.getSystem().getDisplayMetrics());
    }

    private static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
