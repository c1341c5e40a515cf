/*
 * Wraps one private preferences file with typed getters and putters, plus object storage that
 * serializes to bytes and keeps them as a Base64 string under the same keys. The object methods
 * always use the application instance. They need no caller context, but that instance must exist.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The app's preferences; objects are stored Java-serialized, so they must be Serializable. */
public class PrefsUtil {
    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes the file in the background, so a read straight
        // after sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putObject(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the encoded form on one line, matching the flag getObject decodes
            // with.
            putString(OwnApplicationLike.getInstance(), key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure, such as a value that is not Serializable, surfaces as
            // IllegalArgumentException, and nothing is stored.
            throw new IllegalArgumentException(e);
        }
    }

    /** The stored object, or def when there is none or it no longer reads. */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T def) {
        String stored = getString(OwnApplicationLike.getInstance(), key);
        if (stored == null) {
            return def;
        }
        try {
            // A stored null reads back as null, not def, because only a missing key takes the
            // early return.
            return (T) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP))).readObject();
        } catch (Exception e) {
            return def;
        }
    }
}
