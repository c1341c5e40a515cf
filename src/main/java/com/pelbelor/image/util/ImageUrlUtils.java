/*
 * Turns image addresses and local sources into Uris: server paths are resolved against the API
 * base, drawables become resource Uris, and bitmaps are written to the cache first.
 */
package com.pelbelor.image.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestConfig;

/** Image addresses for image views: absolute ones stay, paths are resolved against the API server. */
public class ImageUrlUtils {

    /**
     * Null, empty and scheme-bearing addresses come back unchanged; others go through URI.resolve.
     * With a base path ending in /v1/, the path img/a.png becomes .../v1/img/a.png, while
     * /img/a.png replaces the base's whole path.
     */
    public static String toImageUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl) || Uri.parse(rawUrl).isAbsolute()) {
            return rawUrl;
        }
        return URI.create(RequestConfig.getApiUrl()).resolve(rawUrl).toString();
    }

    public static Uri getUri(String url) {
        String imageUrl = toImageUrl(url);
        // A null address gives a null Uri rather than parsing null.
        return imageUrl == null ? null : Uri.parse(imageUrl);
    }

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
