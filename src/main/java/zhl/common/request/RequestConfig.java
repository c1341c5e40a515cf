/*
 * Caches the endpoint in a volatile static, so the executor's worker threads read the latest value
 * without locking. setApiUrl persists a new value and refreshes the cache at once.
 */
package zhl.common.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;

/** The API URL: the preference KEY_API_URL if set, else the string resource api_url. */
public class RequestConfig {
    public static final String PREFS = "request_config";
    public static final String KEY_API_URL = "api_url";
    private static volatile String apiUrl;

    public static String getApiUrl() {
        // The cache fills lazily on first use. After that, only reload or setApiUrl change it.
        if (apiUrl == null) {
            reload();
        }
        return apiUrl;
    }

    public static void reload() {
        Context context = OwnApplicationLike.getInstance();
        apiUrl = prefs().getString(KEY_API_URL, context.getString(R.string.api_url));
    }

    /** Sets the preference (null clears it) and reloads. */
    public static void setApiUrl(String url) {
        // commit writes synchronously, so the reload that follows reads the new value.
        prefs().edit().putString(KEY_API_URL, url).commit();
        reload();
    }

    private static SharedPreferences prefs() {
        return OwnApplicationLike.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
