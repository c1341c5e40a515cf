package com.pelbelor.image.util;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URI;

import zhl.common.request.RequestConfig;

/** Image addresses as the server gives them: absolute ones stay, paths are resolved against the API server. */
public class ImageUrlUtils {

    public static String toImageUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl) || Uri.parse(rawUrl).isAbsolute()) {
            return rawUrl;
        }
        return URI.create(RequestConfig.getApiUrl()).resolve(rawUrl).toString();
    }

    public static Uri getUri(String url) {
        String imageUrl = toImageUrl(url);
        return imageUrl == null ? null : Uri.parse(imageUrl);
    }
}
