/*
 * Sets SoLoader's test mode before the base onCreate runs, so native loading under Robolectric
 * happens in test mode.
 */
package com.pelbelor.xxxx.aphone;

import com.facebook.soloader.SoLoader;

/** The application under Robolectric, where Fresco's native loader must run in test mode. */
public class TestApplication extends OwnApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
