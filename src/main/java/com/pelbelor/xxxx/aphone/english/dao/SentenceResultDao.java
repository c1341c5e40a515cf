/*
 * Stores SentenceResultEntity rows in a separate database file, opening a fresh helper for each
 * operation and closing the database when that operation ends. query returns one user's results
 * for a book sorted by page, saveOrUpdateAll replaces rows by id in a single transaction, and
 * deleteAll removes rows by id. Rows are keyed by the text id alone, so two results with the same
 * id overwrite each other whatever their book or page.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;

import java.util.ArrayList;
import java.util.List;

/** Follow-reading progress kept on the device, a row a page, keyed by the result's id. */
public class SentenceResultDao {
    private static final String TABLE = "sentence_result";
    private static final SentenceResultDao INSTANCE = new SentenceResultDao();

    public static SentenceResultDao getInstance() {
        return INSTANCE;
    }

    /**
     * At schema version 1 onUpgrade is empty, so raising the version alone leaves the table as it
     * is.
     */
    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "sentence_result.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, book_id INTEGER, user_id INTEGER, page_no INTEGER,"
                    + " score INTEGER, audio_url TEXT, result_json TEXT, last_audio_span_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Each call builds a new helper, so the database is opened and closed per operation and
     * callers never keep it.
     */
    private SQLiteDatabase open() {
        return new Helper(OwnApplicationLike.getInstance()).getWritableDatabase();
    }

    /** The book's results of the user, by page. */
    public List<SentenceResultEntity> query(int bookId, long userId) {
        List<SentenceResultEntity> results = new ArrayList<>();
        // Both resources close when the try ends, the cursor before the database. The arguments
        // are bound as text and compared with the INTEGER columns, which SQLite's column affinity
        // converts. For example, pages stored as 3, 1, 2 come back as 1, 2, 3.
        try (SQLiteDatabase db = open(); Cursor c = db.query(TABLE, null, "book_id = ? AND user_id = ?",
                new String[]{String.valueOf(bookId), String.valueOf(userId)}, null, null, "page_no")) {
            while (c.moveToNext()) {
                SentenceResultEntity result = new SentenceResultEntity();
                // Columns are found by name, so the column order of the select-all does not
                // matter.
                result.id = c.getString(c.getColumnIndex("id"));
                result.book_id = c.getInt(c.getColumnIndex("book_id"));
                result.user_id = c.getLong(c.getColumnIndex("user_id"));
                result.page_no = c.getInt(c.getColumnIndex("page_no"));
                result.score = c.getInt(c.getColumnIndex("score"));
                result.audio_url = c.getString(c.getColumnIndex("audio_url"));
                result.result_json = c.getString(c.getColumnIndex("result_json"));
                result.last_audio_span_time = c.getInt(c.getColumnIndex("last_audio_span_time"));
                results.add(result);
            }
        }
        return results;
    }

    public void saveOrUpdateAll(List<SentenceResultEntity> results) {
        try (SQLiteDatabase db = open()) {
            db.beginTransaction();
            for (SentenceResultEntity result : results) {
                ContentValues values = new ContentValues();
                values.put("id", result.id);
                values.put("book_id", result.book_id);
                values.put("user_id", result.user_id);
                values.put("page_no", result.page_no);
                values.put("score", result.score);
                values.put("audio_url", result.audio_url);
                values.put("result_json", result.result_json);
                values.put("last_audio_span_time", result.last_audio_span_time);
                // replace deletes any row with the same id and inserts this one, so every column
                // is rewritten, not merged.
                db.replace(TABLE, null, values);
            }
            // Marks success so that endTransaction commits all rows together.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public void deleteAll(List<SentenceResultEntity> results) {
        try (SQLiteDatabase db = open()) {
            for (SentenceResultEntity result : results) {
                // One delete per result, outside a transaction; an id with no row deletes nothing.
                db.delete(TABLE, "id = ?", new String[]{result.id});
            }
        }
    }
}
