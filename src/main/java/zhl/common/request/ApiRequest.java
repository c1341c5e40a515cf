/*
 * Carries what an executor needs: the params map, kept as given and not copied; the target type
 * for parsing; an int type set after construction; and a cancel flag that callers check.
 */
package zhl.common.request;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One call of the API server: the params (op_path among them) POSTed as JSON, the type its data is parsed into,
 * and the business id given by RequestFactory.
 */
public class ApiRequest {
    private final Map<String, Object> params;
    private final Type resultType;
    /**
     * Stays 0 until setType is called.
     */
    private int type;
    /**
     * volatile so that a cancel made on one thread is seen by a check on another; once set, it is
     * never cleared.
     */
    private volatile boolean cancelled;

    public ApiRequest(Map<String, Object> params, Type resultType) {
        this.params = params;
        this.resultType = resultType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Type getResultType() {
        return resultType;
    }

    /** The callback of a cancelled request is not called. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
