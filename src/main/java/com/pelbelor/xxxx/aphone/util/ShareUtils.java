/*
 * Warms Fresco's disk cache with a share's picture before sharing.
 */
package com.pelbelor.xxxx.aphone.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import zhl.common.share.SocializeShareEntity;

public class ShareUtils {

    /** Fetches the share's picture into the disk cache, so the share platform finds it at once. */
    public static void prepareShare(SocializeShareEntity entity) {
        // Fresco must already be initialised. The prefetch runs in the background and is not
        // awaited, so a share made at once may still miss the cached file.
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(entity.image_url)), null);
    }
}
