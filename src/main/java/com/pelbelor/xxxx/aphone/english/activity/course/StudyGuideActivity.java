/*
 * Shows, in a single TextView, the title of the first content item of the course resource it was
 * launched with and the gold that resource earned, formatted by the study_guide_gold string. The
 * resource travels as a serializable extra, and its content list has to hold at least one item.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

/** The study guide of a course: the dub just done and the coins it earned. */
public class StudyGuideActivity extends BaseActivity {
    private static final String COURSE_RESOURCE_KEY = "KEY_COURSE_RESOURCE";

    public static void launch(Context context, CourseResourceEntity courseResource, boolean b) {
        context.startActivity(new Intent(context, StudyGuideActivity.class).putExtra(COURSE_RESOURCE_KEY, courseResource));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseResourceEntity course = (CourseResourceEntity) getIntent().getSerializableExtra(COURSE_RESOURCE_KEY);
        TextView text = new TextView(this);
        // The title is the string's first argument and the gold its second; this order has to
        // match study_guide_gold's placeholders.
        text.setText(getString(R.string.study_guide_gold, course.content.get(0).material_title, course.get_gold));
        setContentView(text);
    }
}
