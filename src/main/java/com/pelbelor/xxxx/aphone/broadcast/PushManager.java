/*
 * Holds two static values for this process: push counts as open only after startPush and a
 * non-null bindUser, in either order.
 */
package com.pelbelor.xxxx.aphone.broadcast;

/** The push channel of this run: open once started and bound to the signed-in user. */
public class PushManager {
    private static boolean open;
    private static String userId;

    public static void startPush() {
        open = true;
    }

    public static void bindUser(String id) {
        userId = id;
    }

    public static boolean isPushOpen() {
        return open && userId != null;
    }
}
