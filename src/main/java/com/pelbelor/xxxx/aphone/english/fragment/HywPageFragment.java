/*
 * Shared base of the book-picker pages. Subclasses call show with the names and a preselected
 * index, and they implement onPick for taps. The view is built in code as a RecyclerView over one
 * adapter whose data is the names list itself, so show only edits that list and refreshes.
 * Selection is one index, compared with each row's layout position during binding; -1 means no row
 * is selected.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseFragment;

/** A page of the book picker: a list of names, one of them selected; a tap selects it and calls onPick. */
abstract class HywPageFragment extends BaseFragment {
    /**
     * This list is the adapter's data, so it is cleared and refilled in place and never replaced.
     */
    private final List<String> names = new ArrayList<>();
    private int selected = -1;
    private final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.hyw_book_select_item, names) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
            helper.itemView.setSelected(helper.getLayoutPosition() == selected);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
                onPick(position);
            }
        });
        return list;
    }

    void show(List<String> items, int selectedIndex) {
        names.clear();
        names.addAll(items);
        select(selectedIndex);
    }

    private void select(int index) {
        selected = index;
        // Rebinds every row, because both the previously selected row and the newly selected row
        // change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts on the default EventBus, where the picker's listeners receive the event.
     */
    static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    abstract void onPick(int position);
}
