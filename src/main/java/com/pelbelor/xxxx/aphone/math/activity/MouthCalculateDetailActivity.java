/*
 * Opens with a DetailsBean carried as a Serializable intent extra, shows its catalog name as the
 * title and closes when the back arrow is tapped. Subclasses reuse the package-private start
 * overload to launch their own class with the same extra. Every instance posts DismissEvent when
 * it is destroyed.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.event.DismissEvent;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;

import de.greenrobot.event.EventBus;

/** Oral-maths practice of one catalog; closing it posts DismissEvent so that the list reloads. */
public class MouthCalculateDetailActivity extends BaseActivity {
    /**
     * The one extra key shared by start and onCreate; both must use it, or the detail read in
     * onCreate comes back null.
     */
    private static final String KEY_DETAIL = "detail";

    public static void start(Context context, MouthCalculateItemEntity.DetailsBean detail) {
        start(context, detail, MouthCalculateDetailActivity.class);
    }

    /**
     * Package-private so that subclasses in this package can pass their own class; screen must be
     * an activity that reads KEY_DETAIL.
     */
    static void start(Context context, MouthCalculateItemEntity.DetailsBean detail, Class<?> screen) {
        context.startActivity(new Intent(context, screen).putExtra(KEY_DETAIL, detail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouth_detail);
        // The extra must be present: start always puts it, and without it the next line fails on
        // null.
        MouthCalculateItemEntity.DetailsBean detail = (MouthCalculateItemEntity.DetailsBean) getIntent().getSerializableExtra(KEY_DETAIL);
        ((TextView) findViewById(R.id.tv_title)).setText(detail.catalog_name);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including when the system destroys the activity, not only after
        // the back arrow.
        EventBus.getDefault().post(new DismissEvent());
    }
}
