/*
 * Converts dp and sp to pixels from display metrics, reads the screen height, and crops the
 * share-card avatar into a circle.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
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

    /**
     * Rounds to the nearest pixel: at density 1.5, 10dp is 15 px, and 7dp is 10.5, rounded to 11
     * px.
     */
    private static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static float spToPx(Context context, float sp) {
        // Left unrounded; sp also scales with the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Share-card images: the avatar (slot 0) is cut to a circle; the cover and the QR code stay as they are. */
    public static Bitmap processBitmap(Bitmap src, int slotIndex) {
        if (slotIndex != 0) {
            return src;
        }
        // The shader is anchored at the source's top-left, so a 200 by 100 bitmap yields a
        // 100-pixel square cut from its left part. Corners outside the circle stay transparent.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
