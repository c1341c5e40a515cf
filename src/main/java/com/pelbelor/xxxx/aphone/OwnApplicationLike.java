/*
 * Gives static access to the running application and to per-user values in the session store. The
 * user and each subject's book are stored as JSON, and the edition id and flag as plain values.
 * Nothing is cached here, so every getter reads the store again.
 */
package com.pelbelor.xxxx.aphone;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.JsonHp;

/** The app's hold on the application. The signed-in user, their book per subject, edition and business live in the session. */
public class OwnApplicationLike extends OauthApplicationLike {
    private static final String KEY_USER = "user";
    /**
     * This prefix is joined with the subject id, giving one entry per subject; subject 2 is stored
     * under book_2.
     */
    private static final String KEY_BOOK = "book_";
    private static final String KEY_EDITION = "edition_id";
    private static final String KEY_HYW = "hyw";

    /** Called by the Application's onCreate. */
    public static void onCreate(Application application) {
        init(application);
        Fresco.initialize(application);
    }

    public static Application getInstance() {
        return (Application) getOauthApplicationContext();
    }

    public static UserEntity getUserInfo() {
        // With no stored user the string read is null, and getUserId relies on a user having been
        // stored.
        return JsonHp.getGson().fromJson(session().getString(KEY_USER, null), UserEntity.class);
    }

    public static void setUserInfo(UserEntity user) {
        session().edit().putString(KEY_USER, JsonHp.getGson().toJson(user)).apply();
    }

    public static long getUserId() {
        return getUserInfo().user_id;
    }

    public static NewUserBookInfoEntity getBook(int subjectId) {
        return JsonHp.getGson().fromJson(session().getString(KEY_BOOK + subjectId, null), NewUserBookInfoEntity.class);
    }

    public static void setBook(int subjectId, NewUserBookInfoEntity book) {
        session().edit().putString(KEY_BOOK + subjectId, JsonHp.getGson().toJson(book)).apply();
    }

    public static int getEditionId() {
        // Returns 0 when no edition has been stored.
        return session().getInt(KEY_EDITION, 0);
    }

    public static void setEditionId(int editionId) {
        session().edit().putInt(KEY_EDITION, editionId).apply();
    }

    public static boolean isHYW() {
        // Returns false until setHYW(true) has been stored.
        return session().getBoolean(KEY_HYW, false);
    }

    public static void setHYW(boolean hyw) {
        session().edit().putBoolean(KEY_HYW, hyw).apply();
    }
}
