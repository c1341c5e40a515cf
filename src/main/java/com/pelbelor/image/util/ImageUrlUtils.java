package com.pelbelor.image.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import zhl.common.oauth.OauthApplicationLike;

/** Uris of images for image views. */
public class ImageUrlUtils {

    public static Uri fromResource(int drawableRes) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + OauthApplicationLike.getOauthApplicationContext().getPackageName() + "/" + drawableRes);
    }

    /** Writes the bitmap as a PNG to the cache; null when it cannot be written. */
    public static Uri fromBitmap(Bitmap bitmap) {
        Context context = OauthApplicationLike.getOauthApplicationContext();
        File file = new File(context.getCacheDir(), "img_" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
