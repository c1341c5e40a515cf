/*
 * A row of a multi-type list; its adapter chooses the row layout from getItemType.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A row of a word's detail: 1 a section title, 2 a text entry, 3 an entry with word tags. */
public class DetailChineseEntity implements MultiItemEntity {
    /**
     * Set by whoever builds the row; nothing here checks that it is 1, 2 or 3.
     */
    public int itemType;
    public String title;
    public int position;
    public String content;
    public String word;
    public List<String> floatList;

    @Override
    public int getItemType() {
        return itemType;
    }
}
