/*
 * Subclasses turn caller arguments into an ApiRequest for RequestFactory.
 */
package zhl.common.request;

public abstract class BaseRequest {
    public abstract ApiRequest createRequest(Object... args);
}
