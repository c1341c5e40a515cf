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

    private SQLiteDatabase open() {
        return new Helper(OwnApplicationLike.getInstance()).getWritableDatabase();
    }

    /** The book's results of the user, by page. */
    public List<SentenceResultEntity> query(int bookId, long userId) {
        List<SentenceResultEntity> results = new ArrayList<>();
        try (SQLiteDatabase db = open(); Cursor c = db.query(TABLE, null, "book_id = ? AND user_id = ?",
                new String[]{String.valueOf(bookId), String.valueOf(userId)}, null, null, "page_no")) {
            while (c.moveToNext()) {
                SentenceResultEntity e = new SentenceResultEntity();
                e.id = c.getString(c.getColumnIndex("id"));
                e.book_id = c.getInt(c.getColumnIndex("book_id"));
                e.user_id = c.getLong(c.getColumnIndex("user_id"));
                e.page_no = c.getInt(c.getColumnIndex("page_no"));
                e.score = c.getInt(c.getColumnIndex("score"));
                e.audio_url = c.getString(c.getColumnIndex("audio_url"));
                e.result_json = c.getString(c.getColumnIndex("result_json"));
                e.last_audio_span_time = c.getInt(c.getColumnIndex("last_audio_span_time"));
                results.add(e);
            }
        }
        return results;
    }

    public void saveOrUpdateAll(List<SentenceResultEntity> results) {
        try (SQLiteDatabase db = open()) {
            db.beginTransaction();
            for (SentenceResultEntity e : results) {
                ContentValues v = new ContentValues();
                v.put("id", e.id);
                v.put("book_id", e.book_id);
                v.put("user_id", e.user_id);
                v.put("page_no", e.page_no);
                v.put("score", e.score);
                v.put("audio_url", e.audio_url);
                v.put("result_json", e.result_json);
                v.put("last_audio_span_time", e.last_audio_span_time);
                db.replace(TABLE, null, v);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public void deleteAll(List<SentenceResultEntity> results) {
        try (SQLiteDatabase db = open()) {
            for (SentenceResultEntity e : results) {
                db.delete(TABLE, "id = ?", new String[]{e.id});
            }
        }
    }
}
