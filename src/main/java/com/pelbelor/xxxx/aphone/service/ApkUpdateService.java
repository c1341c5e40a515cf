// A plain stand-in for the update check: no update server or request is named anywhere in the app's code, so it
// checks nothing here.
package com.pelbelor.xxxx.aphone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Runs while the home is open; started with ACTION_UPDATE. */
public class ApkUpdateService extends Service {
    /**
     * Intents that start this service carry this exact action string.
     */
    public static final String ACTION_UPDATE = "com.pelbelor.xxxx.aphone.action.APK_UPDATE";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started, never bound.
        return null;
    }
}
