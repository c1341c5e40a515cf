/*
 * Fragment that opens the homework web page of the stored user's class for the subject in its
 * arguments, or returns the no-class view when the user has no class.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.config.AppPaths;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import zhl.common.base.BaseFragment;

/** The teacher's homework of a subject for the user's class; without a class, the no-class view. */
public class FrameHomeworkFragment extends BaseFragment {
    private static final String KEY_SUBJECT_ID = "subject_id";

    public static FrameHomeworkFragment newInstance(int subjectId) {
        FrameHomeworkFragment fragment = new FrameHomeworkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SUBJECT_ID, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** type 1 says classmates need a class, any other that homework does. */
    public static View createNoClassView(int type, Activity activity) {
        // Inflated with no parent, so the layout root's parameters are not applied until it is
        // added somewhere.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_no_class, null);
        ((TextView) view.findViewById(R.id.tv_no_class)).setText(type == 1 ? R.string.no_class_classmates : R.string.no_class_homework);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A stored user is required; only its class info is checked for null.
        UserEntity.ClassInfoBean classInfo = OwnApplicationLike.getUserInfo().class_info;
        // Ids of 0 or less count as no class.
        if (classInfo == null || classInfo.class_id <= 0) {
            return createNoClassView(0, getActivity());
        }
        ProgressWebView webView = new ProgressWebView(inflater.getContext(), null);
        // Class 7 gives the homework address ending in class_id=7, and UrlBuilder.build then also
        // takes the subject id from the arguments.
        webView.loadPage(UrlBuilder.build(AppPaths.HOMEWORK_URL + classInfo.class_id, getArguments().getInt(KEY_SUBJECT_ID)));
        return webView;
    }
}
