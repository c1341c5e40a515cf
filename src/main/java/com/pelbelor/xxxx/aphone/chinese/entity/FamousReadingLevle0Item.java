/*
 * A row with no fields whose getItemType is always 0.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A group row, item type 0. */
public class FamousReadingLevle0Item implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
