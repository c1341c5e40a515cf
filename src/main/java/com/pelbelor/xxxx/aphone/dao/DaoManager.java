/*
 * Owns one lazily opened SQLite helper for the app database, shared with this package's DAOs
 * through getDatabase. init builds a new helper only when handed a different application context,
 * and closes the old one first. The schema holds the icon_config table alone, and any version
 * change drops and recreates it, which discards saved rows.
 */
package com.pelbelor.xxxx.aphone.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

/** The app's SQLite database; a DAO used before init opens it with the application at VERSION. */
public class DaoManager {
    public static final int VERSION = 4;
    private static final DaoManager INSTANCE = new DaoManager();
    private Context app;
    private SQLiteOpenHelper helper;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so concurrent first calls build one helper. A repeat call with the same
     * application context does nothing even if the version differs, so the version of the first
     * init for that context wins.
     */
    public synchronized void init(Context context, int version) {
        if (app != context.getApplicationContext()) {
            if (helper != null) {
                helper.close();
            }
            app = context.getApplicationContext();
            // The helper does not open the file here; onCreate or onUpgrade runs on the first
            // getWritableDatabase call.
            helper = new SQLiteOpenHelper(app, "xxxx.db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE icon_config (page_id INTEGER PRIMARY KEY, sort INTEGER, json TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Every upgrade, from any old version, wipes the table, so stored icon configs
                    // have to be fetched again afterwards.
                    db.execSQL("DROP TABLE IF EXISTS icon_config");
                    onCreate(db);
                }
            };
        }
    }

    /**
     * Calls init each time, so a DAO works before any explicit init, at VERSION.
     */
    SQLiteDatabase getDatabase() {
        init(OwnApplicationLike.getInstance(), VERSION);
        return helper.getWritableDatabase();
    }
}
