package com.pelbelor.xxxx.aphone.common.fragment;

import android.app.Activity;
import android.view.View;

import com.pelbelor.xxxx.aphone.util.EmptyViewUtils;

import zhl.common.base.BaseFragment;

/** The teacher's homework page. */
public class FrameHomeworkFragment extends BaseFragment {

    /** What a page of the class shows to a user who has joined none. */
    public static View createNoClassView(int type, Activity activity) {
        return EmptyViewUtils.createEmptyView(activity, "还没有加入班级", true);
    }
}
