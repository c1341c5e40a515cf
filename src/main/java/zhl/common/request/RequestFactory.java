package zhl.common.request;

import java.util.HashMap;
import java.util.Map;

/** Makes the request of a business id: one line in REQUESTS for each id. */
public class RequestFactory {
    private static final Map<Integer, Class<? extends BaseRequest>> REQUESTS = new HashMap<>();

    static {
        // one line per business id: REQUESTS.put(id, SomeRequest.class);
        REQUESTS.put(27, com.pelbelor.xxxx.aphone.request.ShareContentRequest.class);
        REQUESTS.put(198, com.pelbelor.xxxx.aphone.english.request.CourseGoldRuleRequest.class);
        REQUESTS.put(209, com.pelbelor.xxxx.aphone.english.request.SubmitDubScoreRequest.class);
        REQUESTS.put(214, com.pelbelor.xxxx.aphone.english.request.UploadAudioRequest.class);
        REQUESTS.put(216, com.pelbelor.xxxx.aphone.english.request.SubmitOralResultRequest.class);
        REQUESTS.put(234, com.pelbelor.xxxx.aphone.english.request.SubmitDubHomeworkRequest.class);
        REQUESTS.put(253, com.pelbelor.xxxx.aphone.english.request.SubmitCourseDubRequest.class);
        REQUESTS.put(647, com.pelbelor.xxxx.aphone.english.request.CourseCatalogsRequest.class);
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
