/*
 * Reuses the oral-maths detail screen unchanged; it is launched under its own class through the
 * shared start overload, with the same extra.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;

import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;

/** Unit-conversion practice of one catalog. */
public class UnitConverDetailActivity extends MouthCalculateDetailActivity {

    public static void start(Context context, MouthCalculateItemEntity.DetailsBean detail) {
        start(context, detail, UnitConverDetailActivity.class);
    }
}
