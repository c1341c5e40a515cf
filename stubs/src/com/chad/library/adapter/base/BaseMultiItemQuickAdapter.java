// Stands in for BaseRecyclerViewAdapterHelper 2.x (BaseMultiItemQuickAdapter): each item's type picks its row layout.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int itemViewType(int index) {
        return getData().get(index).getItemType();
    }

    @Override
    int layoutFor(int viewType) {
        // An unregistered type gives layout 0 here; the library gives -404 (TYPE_NOT_FOUND).
        return layouts.get(viewType);
    }
}
