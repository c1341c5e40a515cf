package com.pelbelor.xxxx.aphone.quality.fragment;

import com.pelbelor.xxxx.aphone.common.fragment.TopTabsFragment;

/** The 素质 page; it is handed no config, so it has no top tabs. */
public class QualityFragment extends TopTabsFragment {

    @Override
    protected String getTitle() {
        return "素质";
    }
}
