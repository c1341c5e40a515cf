/*
 * Shows the title of the first content item of the course resource it was launched with in a
 * single TextView. The resource reaches onCreate through launch's serializable extra, and its
 * content list has to be non-empty because item 0 is always read.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

/** The recording screen of a dub exercise. */
public class DubbingActivity extends BaseActivity {
    private static final String COURSE_RESOURCE_KEY = "KEY_COURSE_RESOURCE";

    public static void launch(Context context, CourseResourceEntity courseResource) {
        context.startActivity(new Intent(context, DubbingActivity.class).putExtra(COURSE_RESOURCE_KEY, courseResource));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseResourceEntity course = (CourseResourceEntity) getIntent().getSerializableExtra(COURSE_RESOURCE_KEY);
        TextView text = new TextView(this);
        text.setText(course.content.get(0).material_title);
        setContentView(text);
    }
}
