/*
 * Hands the Application's creation to OwnApplicationLike, which initialises the base class and
 * Fresco.
 */
package com.pelbelor.xxxx.aphone;

import android.app.Application;

/** The Application; the app's members are OwnApplicationLike's. */
public class OwnApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OwnApplicationLike.onCreate(this);
    }
}
