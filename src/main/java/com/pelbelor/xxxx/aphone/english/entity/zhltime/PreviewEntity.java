/*
 * Feeds a multi-type BaseQuickAdapter list, and the adapter picks each row's layout from
 * getItemType.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One word of the word preview; type 1 is the big row, 2 the normal one. */
public class PreviewEntity implements MultiItemEntity {
    public int type;
    /** A local file path. */
    public String image_url;
    public String english_text;
    public String chinese_text;
    /** x100; -1 when not practised. */
    public int progress_score;

    /**
     * Returns the raw type, and nothing here restricts it to 1 or 2.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
