/*
 * Base list adapter for a single choice. setData swaps the list and refreshes, and getView
 * inflates a row only when no recycled one is given and keeps a holder in the row's tag.
 * bindHolder fills that holder on every call. Subclasses supply the layout, holder and binding,
 * and read mSelectedPosition to draw the selection.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list where one row at most is selected (mSelectedPosition, -1 for none); rows are bound through holders. */
public abstract class SingleSelectAdapter extends BaseAdapter {
    /**
     * Nothing in this class changes it; subclasses set it and call notifyDataSetChanged.
     */
    protected int mSelectedPosition = -1;
    private final Context context;
    private List<?> data = new ArrayList<>();

    public SingleSelectAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> data) {
        // The list is kept by reference, so later changes made to it appear only after another
        // notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            // The holder is made once per inflated row and recycled rows reuse it, so
            // createViewHolder is the place to look up the row's child views, not bindHolder.
            convertView.setTag(createViewHolder(convertView));
        }
        bindHolder((ItemViewHolder) convertView.getTag(), getItem(position), position, convertView);
        return convertView;
    }

    public abstract void bindHolder(ItemViewHolder holder, Object data, int position, View convertView);

    public abstract ItemViewHolder createViewHolder(View view);

    public abstract int getLayoutId();

    public static class ItemViewHolder {
        public final View itemView;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
