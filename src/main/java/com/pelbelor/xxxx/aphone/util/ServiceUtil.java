/*
 * Starts or stops one of the app's services by an explicit intent; start adds an action so the
 * service can tell commands apart in onStartCommand, while stop targets the class alone.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class ServiceUtil {

    public static void startService(Context context, String action, Class<? extends Service> service) {
        context.startService(new Intent(context, service).setAction(action));
    }

    public static void stopService(Context context, Class<? extends Service> service) {
        context.stopService(new Intent(context, service));
    }
}
