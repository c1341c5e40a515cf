/*
 * Both overloads open the common web page screen at the url field of the message or entry, passing
 * showTitle through unchanged. A null argument throws before anything opens.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

/** Opens the page that a push message or an entry links to. */
public class JumpUtil {

    public static void jump(Context context, MessageEn message, boolean showTitle) {
        CommonWebViewActivity.start(context, message.url, showTitle);
    }

    public static void jump(Context context, JumpOpEntity op, boolean showTitle) {
        CommonWebViewActivity.start(context, op.url, showTitle);
    }
}
