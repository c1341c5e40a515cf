/*
 * Stores each IconConfigEntity as Gson JSON in the icon_config table, with its page_id as key and
 * its list position as sort. saveOrUpdateAll writes a list in one transaction and findAll reads it
 * back ordered by sort, so a saved list comes back in the order it was saved.
 */
package com.pelbelor.xxxx.aphone.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.JsonHp;

/** The stored bottom-tab configs, one row per page id, kept in the order saved. */
public class IconConfigDao {
    private static final IconConfigDao INSTANCE = new IconConfigDao();

    public static IconConfigDao getInstance() {
        return INSTANCE;
    }

    public List<IconConfigEntity> findAll() {
        List<IconConfigEntity> list = new ArrayList<>();
        // Only the json column is read; page_id and sort exist for keying and ordering, and
        // ordering by sort restores list positions.
        try (Cursor c = db().query("icon_config", new String[]{"json"}, null, null, null, null, "sort")) {
            while (c.moveToNext()) {
                list.add(JsonHp.getGson().fromJson(c.getString(0), IconConfigEntity.class));
            }
        }
        return list;
    }

    public void deleteAll() {
        db().delete("icon_config", null, null);
    }

    /**
     * Rows are replaced by page_id, so a list with one page_id twice keeps the later item at the
     * later index. Rows whose page ids are absent from the list stay with their old sort, so
     * deleteAll comes first to store exactly this list. Example: after saving [A,B,C] and then
     * [C,A], C has sort 0, A has sort 1, and B keeps sort 1.
     */
    public void saveOrUpdateAll(List<IconConfigEntity> list) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (int i = 0; i < list.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("page_id", list.get(i).page_id);
                values.put("sort", i);
                values.put("json", JsonHp.getGson().toJson(list.get(i)));
                db.insertWithOnConflict("icon_config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Without this mark, endTransaction rolls back every insert, so one failure stores
            // none of the list.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private SQLiteDatabase db() {
        return DaoManager.getInstance().getDatabase();
    }
}
