/*
 * Shows a score as plain decimal digits; setScore replaces the whole text, so 87 shows "87".
 */
package com.pelbelor.xxxx.aphone.ui.math;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the score reached in a catalog. */
public class StudyAchievement extends TextView {

    public StudyAchievement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        setText(String.valueOf(score));
    }
}
