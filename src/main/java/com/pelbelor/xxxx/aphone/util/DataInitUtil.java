/*
 * Seeds a preference counter to 2 on first run only; a stored value of zero or more is never
 * overwritten.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

/** First-run data: until the counter is set, the textbooks are the default ones, so the book prompt is due twice. */
public class DataInitUtil {

    public static void init() {
        if (PrefsUtil.getInt(OwnApplicationLike.getInstance(), "is_default_choose_book", -1) < 0) {
            PrefsUtil.putInt(OwnApplicationLike.getInstance(), "is_default_choose_book", 2);
        }
    }
}
