/*
 * Gives each test its own ApiServer and routes RequestConfig to the URL that its start returns.
 * Afterwards the rule stops the server and clears the setting, so the string resource applies
 * again. call, data and idleUntil let tests run requests synchronously by pumping the main looper
 * that RequestExecutor posts its callbacks to.
 */
package com.pelbelor.xxxx.aphone;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.ApiServer;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestConfig;
import zhl.common.request.RequestExecutor;
import zhl.common.request.Response;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the API server stand-in for each test and points RequestConfig's setting at it. */
public class ApiServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiServer();
        RequestConfig.setApiUrl(server.start());
    }

    @Override
    protected void after() {
        server.stop();
        RequestConfig.setApiUrl(null);
    }

    /** Runs the request with RequestExecutor: the Response of onSuccess (on the main thread) or onFailure's message. */
    public static Object call(ApiRequest request) throws InterruptedException {
        // A one-element array lets the callbacks, which can only capture finals, hand the result
        // back.
        final Object[] result = new Object[1];
        RequestExecutor.execute(request, new RequestCallback() {
            @Override
            public void onSuccess(ApiRequest r, Response response) {
                // Fails the test if onSuccess ever runs off the main thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[0] = response;
            }

            @Override
            public void onFailure(ApiRequest r, String message) {
                result[0] = message;
            }
        });
        // This returns null if no answer comes within 10 s, or if the request was cancelled and no
        // callback ran.
        idleUntil(() -> result[0] != null);
        return result[0];
    }

    /** The data of a successful answer. */
    @SuppressWarnings("unchecked")
    public static <T> T data(ApiRequest request) throws InterruptedException {
        // A failure message is a String, so this cast throws and fails the test. A null result
        // throws on the next line.
        Response response = (Response) call(request);
        assertTrue(response.getMessage(), response.isSuccess());
        return (T) response.getData();
    }

    /** Runs the main looper until done holds, 10 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass runs the posted main-thread work, then sleeps 10 ms so the worker thread
            // can progress. On timeout it returns quietly and leaves the check to callers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
