/*
 * Reuses the whole Chinese book chooser and overrides only the subject id it reports, so the same
 * screen works on maths (id 2).
 */
package com.pelbelor.xxxx.aphone.math.activity;

import com.pelbelor.xxxx.aphone.chinese.activity.ChineseBookChooseActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

/** The chooser of the maths textbook. */
public class ChooseMathBookActivity extends ChineseBookChooseActivity {

    @Override
    protected int getSubjectId() {
        return SubjectEnum.MATH.getSubjectId();
    }
}
