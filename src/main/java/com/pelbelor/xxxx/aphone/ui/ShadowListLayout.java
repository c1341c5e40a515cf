/*
 * Builds its own pull-to-refresh list in code: a RecyclerView inside a SwipeRefreshLayout inside
 * this frame. Callers reach both through the getters to attach adapters and refresh listeners.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A card holding a list that is pulled down to refresh. */
public class ShadowListLayout extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;

    public ShadowListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // The RecyclerView is the refresh layout's only child, which that layout uses as the
        // scroll target for the pull gesture.
        swipeRefreshLayout.addView(recyclerView);
        addView(swipeRefreshLayout);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
}
