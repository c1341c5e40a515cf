/*
 * Builds one share action from an entity, starts it in the given activity and reports the result
 * to the listener.
 */
package zhl.common.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

/** Hands a share's texts, link and picture to the share service. */
public class ShareManager {

    public static void share(SocializeShareEntity entity, Activity activity, UMShareListener listener) {
        // The text joins the title, content and link on separate lines, and a null field appears
        // as the word null.
        new ShareAction(activity).withText(entity.title + "\n" + entity.content + "\n" + entity.share_url)
                .withMedia(new UMImage(activity, entity.image_url))
                .setCallback(listener).share();
    }
}
