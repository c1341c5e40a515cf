package zhl.common.request;

import java.util.HashMap;
import java.util.Map;

/** Makes the request of a business id: one line in REQUESTS for each id. */
public class RequestFactory {
    private static final Map<Integer, Class<? extends BaseRequest>> REQUESTS = new HashMap<>();

    static {
        // one line per business id: REQUESTS.put(id, SomeRequest.class);
        REQUESTS.put(444, com.pelbelor.xxxx.aphone.math.request.ClassmateRankRequest.class);
        REQUESTS.put(445, com.pelbelor.xxxx.aphone.math.request.ClassmateRankRequest.Gold.class);
        REQUESTS.put(446, com.pelbelor.xxxx.aphone.math.request.SubmitPraiseRequest.class);
        REQUESTS.put(655, com.pelbelor.xxxx.aphone.math.request.MouthCatalogListRequest.class);
        REQUESTS.put(658, com.pelbelor.xxxx.aphone.math.request.MouthGradeVolumeRequest.class);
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
