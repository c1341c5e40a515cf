/*
 * Renders a view off screen: it forces the given size, lays the view out at the origin and draws
 * it onto a new bitmap.
 */
package com.pelbelor.xxxx.aphone.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewBitmapUtil {

    /** Measures and lays out a view that is not attached at the given size and draws it. */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        // EXACTLY specs make the view take width and height, whatever its layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // ARGB_8888 takes four bytes per pixel, so 100 by 50 is 20000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
