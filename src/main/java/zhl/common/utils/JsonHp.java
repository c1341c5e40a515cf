/*
 * Shares one Gson instance across the app, including RequestExecutor and Response. It also wraps
 * Gson's unchecked parse errors in the checked org.json exception.
 */
package zhl.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;

/** The app's one Gson, with parse/toJson reporting failures as JSONException. */
public class JsonHp {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T parse(String json, Class<T> cls) throws JSONException {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            // Malformed input arrives as JsonSyntaxException, a JsonParseException subclass. Only
            // its message is kept, not the cause.
            throw new JSONException(e.getMessage());
        }
    }

    public static String toJson(Object o) throws JSONException {
        try {
            return GSON.toJson(o);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
