/*
 * Each request runs on a fresh thread. send opens a connection to RequestConfig's current URL,
 * writes the params through the shared Gson and turns the reply into a Response. The outcome is
 * then posted to the main looper, where the callback chooses between success and failure. Any
 * exception along the way, from a refused connection to a missing field, ends up as the failure
 * message e.toString().
 */
package zhl.common.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import zhl.common.utils.JsonHp;

/** POSTs a request's params as JSON off the main thread and calls back on the main thread. */
public class RequestExecutor {

    public static void execute(final ApiRequest request, final RequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                String error = null;
                try {
                    response = send(request);
                } catch (Exception e) {
                    error = e.toString();
                }
                // These finals exist because the Runnable below can only capture effectively final
                // locals, and response is reassigned above.
                final Response result = response;
                final String message = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // This check runs on the main thread when the answer arrives, so a request
                        // cancelled while in flight gets no callback at all.
                        if (callback == null || request.isCancelled()) {
                            return;
                        }
                        // A reply with a nonzero server code still arrives here as success, so
                        // callers must check isSuccess.
                        if (result != null) {
                            callback.onSuccess(request, result);
                        } else {
                            callback.onFailure(request, message);
                        }
                    }
                });
            }
        }).start();
    }

    private static Response send(ApiRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(RequestConfig.getApiUrl()).openConnection();
        // Both timeouts are in milliseconds: 15 s to connect and 30 s per read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(JsonHp.getGson().toJson(request.getParams()).getBytes("UTF-8"));
        }
        // getInputStream throws on an HTTP error status, which ends as onFailure. The data field
        // is parsed straight into the request's own result type.
        try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            JsonObject body = JsonParser.parseReader(in).getAsJsonObject();
            return new Response(body.get("code").getAsInt(), body.get("msg").getAsString(),
                    JsonHp.getGson().fromJson(body.get("data"), request.getResultType()));
        } finally {
            connection.disconnect();
        }
    }
}
