/*
 * RequestExecutor calls one of these two methods, on the main thread, when a request ends.
 */
package zhl.common.request;

public interface RequestCallback {
    void onSuccess(ApiRequest request, Response response);

    void onFailure(ApiRequest request, String message);
}
