/*
 * Base activity that ends a running study-time measurement when it is destroyed; subclasses start
 * one and store it in timeStat.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import com.pelbelor.xxxx.aphone.util.TimeStatUtils;

/** App activity whose study time may be measured: a started timeStat ends with the activity. */
public abstract class AppBaseActivity extends BaseActivity {
    protected TimeStatUtils.TimeStat timeStat;

    @Override
    protected void onDestroy() {
        if (timeStat != null) {
            timeStat.stop();
        }
        super.onDestroy();
    }
}
