// Stands in for the UMeng share SDK (com.umeng.socialize.ShareAction): no share platform is installed here, so
// share() logs what it was handed, calls onStart, then onError.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i("UMShare", platform + " image " + image.bitmap.getWidth() + "x" + image.bitmap.getHeight());
        callback.onStart(platform);
        callback.onError(platform, new IllegalStateException("no share platform is installed here"));
    }
}
