// Stands in for the SensorsData SDK (SensorsDataAutoTrackHelper): an analytics service, so it only logs what it is told.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsData";

    public static void trackViewOnClick(View view) {
        Log.i(TAG, "click " + view);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        Log.i(TAG, "radio " + group + " checked " + checkedId);
    }
}
