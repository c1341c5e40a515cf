package com.pelbelor.xxxx.aphone.math.fragment;

import com.pelbelor.xxxx.aphone.common.fragment.TopTabsFragment;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

/** The 数学 page: the top tabs of its config. */
public class MathFragment extends TopTabsFragment {

    public static MathFragment newInstance(IconConfigEntity config) {
        return withConfig(new MathFragment(), config);
    }

    @Override
    protected String getTitle() {
        return "数学";
    }

    @Override
    protected int getSubjectId() {
        return SubjectEnum.MATH.getSubjectId();
    }
}
