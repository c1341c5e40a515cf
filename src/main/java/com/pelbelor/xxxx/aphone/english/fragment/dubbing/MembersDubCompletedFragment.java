/*
 * Builds a detailed dub report in code. newInstance stores the dub result and the sentence list as
 * Serializable arguments. onCreateView reads them back, then adds a score line followed by one
 * line per sentence to a vertical LinearLayout. The result is stored under
 * UnMembersCompletedFragment's DUB_RESULT_KEY, so both fragments keep it under the same key.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;

import java.io.Serializable;
import java.util.List;

import zhl.common.base.BaseFragment;

/** A dub's detailed evaluation: score and stars, then each sentence with its score. */
public class MembersDubCompletedFragment extends BaseFragment {
    private static final String DUB_ENTITY_KEY = "KEY_DUB_ENTITY";

    /**
     * dubEntities is typed Serializable but must be a List of DubEntity, because onCreateView
     * casts it that way; any other type throws there, not here.
     */
    public static MembersDubCompletedFragment newInstance(UserDubResultEntity dubResult, Serializable dubEntities) {
        MembersDubCompletedFragment fragment = new MembersDubCompletedFragment();
        Bundle args = new Bundle();
        args.putSerializable(UnMembersCompletedFragment.DUB_RESULT_KEY, dubResult);
        args.putSerializable(DUB_ENTITY_KEY, dubEntities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UserDubResultEntity result = (UserDubResultEntity) getArguments().getSerializable(UnMembersCompletedFragment.DUB_RESULT_KEY);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView score = new TextView(getContext());
        score.setText(getString(R.string.dub_score, result.score, result.star));
        layout.addView(score);
        // Each sentence becomes one line formatted by dub_sentence_score from its text and score;
        // an empty list leaves only the score line.
        for (DubEntity dub : (List<DubEntity>) getArguments().getSerializable(DUB_ENTITY_KEY)) {
            TextView sentence = new TextView(getContext());
            sentence.setText(getString(R.string.dub_sentence_score, dub.text, dub.score));
            layout.addView(sentence);
        }
        return layout;
    }
}
