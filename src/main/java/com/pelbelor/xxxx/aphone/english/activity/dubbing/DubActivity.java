/*
 * Shows the English and the Chinese text of the catalog entry it was launched with, one per line,
 * in a single TextView. The entry travels as a serializable intent extra under CATALOG_KEY, so
 * launch is the way in.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.common.activity.BaseActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;

/** The dubbing course of one catalog entry. */
public class DubActivity extends BaseActivity {
    private static final String CATALOG_KEY = "KEY_CATALOG";

    public static void launch(Context context, CourseCatalogEntity catalog) {
        context.startActivity(new Intent(context, DubActivity.class).putExtra(CATALOG_KEY, catalog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseCatalogEntity catalog = (CourseCatalogEntity) getIntent().getSerializableExtra(CATALOG_KEY);
        TextView text = new TextView(this);
        // A null text field appears as "null", because of string concatenation.
        text.setText(catalog.catalog_en_text + "\n" + catalog.catalog_zh_text);
        setContentView(text);
    }
}
