/*
 * Sets a drawee's image from a URI; the Context goes to Fresco as caller context, not as the image
 * source.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.net.Uri;

import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

public class ImageUtils {

    /** Loads pictures into drawee views through Fresco. */
    public static class ImageLoader {

        public static void load(Context context, ScaleDraweeView view, Uri uri) {
            view.setImageURI(uri, context);
        }
    }
}
