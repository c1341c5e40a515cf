/*
 * Holds the Application handed over by init, and keeps the session in one private
 * SharedPreferences file. The token is stored there as Gson JSON under one key; getToken and
 * setToken convert both ways, and loginOut empties the whole file.
 */
package zhl.common.oauth;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import zhl.common.utils.JsonHp;

/**
 * The framework's hold on the application and the signed-in session. Like a Tinker ApplicationLike it is not
 * the Application itself (a Context subclass could not have a static getUserId): the Application hands itself
 * over with init.
 */
public class OauthApplicationLike {
    private static final String SESSION = "oauth_session";
    private static final String KEY_TOKEN = "token";
    private static Application application;

    protected static void init(Application app) {
        // Must run before any session call, since session reads this field.
        application = app;
    }

    public static Context getOauthApplicationContext() {
        return application;
    }

    /** The stored values of the signed-in session; loginOut clears them. */
    protected static SharedPreferences session() {
        return application.getSharedPreferences(SESSION, Context.MODE_PRIVATE);
    }

    public static OauthToken getToken() {
        // With no stored token the string is null and Gson returns null, so callers get null after
        // loginOut or before any sign-in.
        return JsonHp.getGson().fromJson(session().getString(KEY_TOKEN, null), OauthToken.class);
    }

    public static void setToken(OauthToken token) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getToken sees the new token immediately.
        session().edit().putString(KEY_TOKEN, JsonHp.getGson().toJson(token)).apply();
    }

    public static void loginOut(Context context) {
        // Clears the same file through the given context, removing the token and every other
        // session value.
        context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
