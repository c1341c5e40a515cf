package com.pelbelor.xxxx.aphone.common.activity;

import com.pelbelor.xxxx.aphone.util.TimeStatUtils;

/** App activity whose study time may be measured. */
public abstract class AppBaseActivity extends BaseActivity {
    protected TimeStatUtils.TimeStat timeStat;
}
