/*
 * Shows only a dub's score and stars in one TextView built in code, read from the
 * UserDubResultEntity that newInstance put in the arguments.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;

import zhl.common.base.BaseFragment;

/** A dub's result for those without the detailed evaluation: score and stars. */
public class UnMembersCompletedFragment extends BaseFragment {
    /**
     * Package-private so that MembersDubCompletedFragment stores its result under this same key.
     */
    static final String DUB_RESULT_KEY = "DUB_RESULT";

    public static UnMembersCompletedFragment newInstance(UserDubResultEntity dubResult) {
        UnMembersCompletedFragment fragment = new UnMembersCompletedFragment();
        Bundle args = new Bundle();
        args.putSerializable(DUB_RESULT_KEY, dubResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserDubResultEntity result = (UserDubResultEntity) getArguments().getSerializable(DUB_RESULT_KEY);
        TextView text = new TextView(getContext());
        // dub_score is formatted with score first and then star; MembersDubCompletedFragment uses
        // the same string in the same order for its first line.
        text.setText(getString(R.string.dub_score, result.score, result.star));
        return text;
    }
}
