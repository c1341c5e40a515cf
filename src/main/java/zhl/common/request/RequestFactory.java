package zhl.common.request;

import java.util.HashMap;
import java.util.Map;

/** Makes the request of a business id: one line in REQUESTS for each id. */
public class RequestFactory {
    private static final Map<Integer, Class<? extends BaseRequest>> REQUESTS = new HashMap<>();

    static {
        // one line per business id: REQUESTS.put(id, SomeRequest.class);
        REQUESTS.put(27, com.pelbelor.xxxx.aphone.request.ShareConfigRequest.class);
        REQUESTS.put(302, com.pelbelor.xxxx.aphone.english.request.ReadResultSubmitRequest.class);
        REQUESTS.put(478, com.pelbelor.xxxx.aphone.english.request.GetWordRequest.class);
        REQUESTS.put(624, com.pelbelor.xxxx.aphone.english.request.WordInfoEnglishRequest.class);
    }

    public static ApiRequest create(int type, Object... args) {
        try {
            ApiRequest request = REQUESTS.get(type).newInstance().createRequest(args);
            request.setType(type);
            return request;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
