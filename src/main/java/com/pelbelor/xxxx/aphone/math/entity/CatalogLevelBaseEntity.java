/*
 * Base of the three knowledge-map levels. Each subclass fixes its item type (0, 1 or 2), and
 * getLevel returns that same number, so the adapter's view type and the expand depth always agree.
 * The type parameter is the type of the child items held by the expandable item.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A knowledge-map catalog of a level (its item type) with its sub-catalogs. */
public abstract class CatalogLevelBaseEntity<T> extends AbstractExpandableItem<T> implements MultiItemEntity {
    public long catalog_id;
    public String catalog_zh_text;
    /** 1 on the path to the located catalog, else 0. */
    public int if_expand;
    /** Non-empty for a catalog that can be studied. */
    public List<Integer> module_id_list;
    public int score;
    /** Above 1 for members only. */
    public int lock;

    public long getCatalog_id() {
        return catalog_id;
    }

    public String getCatalog_zh_text() {
        return catalog_zh_text;
    }

    public int getIf_expand() {
        return if_expand;
    }

    public void setIf_expand(int if_expand) {
        this.if_expand = if_expand;
    }

    public int getScore() {
        return score;
    }

    public int getLock() {
        return lock;
    }

    /**
     * The expand level is tied to the item type rather than stored on its own, so a new level only
     * has to override getItemType.
     */
    @Override
    public int getLevel() {
        return getItemType();
    }
}
