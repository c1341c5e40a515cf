package com.pelbelor.image.util;

import android.net.Uri;

/** Image addresses as the image views take them. */
public class ImageUrlUtils {

    public static Uri getUri(String url) {
        return Uri.parse(url);
    }
}
