/*
 * Base for pager pages that carries a wanted top tab in the arguments. The tab is read once in
 * onCreate as defaultTab, or applied later in onVisible.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import zhl.common.base.BaseFragment;

/**
 * A pager page. Its view is inflated once: getLayoutId, initView and initData run once per instance, in that
 * order; a recreated view reuses rootView.
 */
public abstract class BaseVpFragment extends BaseFragment {
    public static final String KEY_SELECTED_INDEX = "selected_index";
    protected View rootView;
    protected Unbinder unbinder;
    protected int defaultTab;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defaultTab = getArguments().getInt(KEY_SELECTED_INDEX, 0);
            // Removed so that onVisible does not apply the same index again.
            getArguments().remove(KEY_SELECTED_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView();
            initData();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbound in onDestroy rather than onDestroyView, because the view and its bindings
        // outlive each view cycle.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** A top tab put in the arguments after the view was made is shown when the page turns visible. */
    @Override
    protected void onVisible() {
        Bundle args = getArguments();
        // rootView must exist, so setCurrentTab runs only after initView and initData have set the
        // page up.
        if (rootView != null && args != null && args.containsKey(KEY_SELECTED_INDEX)) {
            setCurrentTab(args.getInt(KEY_SELECTED_INDEX));
            args.remove(KEY_SELECTED_INDEX);
        }
    }

    /** Pages with top tabs show that tab. */
    public void setCurrentTab(int index) {
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }
}
