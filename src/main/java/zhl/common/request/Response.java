/*
 * Holds one decoded server reply. RequestExecutor builds it with data already converted to the
 * request's result type, so callers cast getData to that type.
 */
package zhl.common.request;

import com.google.gson.Gson;

import zhl.common.utils.JsonHp;

/** The server's answer {"code":0,"msg":"...","data":...}, data parsed into the request's result type. */
public class Response {
    private final int code;
    private final String message;
    private final Object data;

    public Response(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Only code 0 counts as success. Any other code comes with the server's msg as the reason.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public static Gson getGson() {
        return JsonHp.getGson();
    }
}
