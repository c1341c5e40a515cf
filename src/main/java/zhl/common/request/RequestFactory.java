/*
 * Builds requests by business id. create looks up the registered BaseRequest class and makes a
 * fresh instance through its no-argument constructor. That instance builds the ApiRequest from the
 * caller's arguments, and create then stamps the id on the result with setType. The mapping is
 * fixed once at class load, and every call gets a new BaseRequest, so no state is shared between
 * requests.
 */
package zhl.common.request;

import java.util.HashMap;
import java.util.Map;

/** Makes the request of a business id: one line in REQUESTS for each id. */
public class RequestFactory {
    /**
     * Each key must be unique, because a second put for the same id would replace the first class.
     * Every class needs an accessible no-argument constructor for newInstance.
     */
    private static final Map<Integer, Class<? extends BaseRequest>> REQUESTS = new HashMap<>();

    static {
        // one line per business id: REQUESTS.put(id, SomeRequest.class);
        REQUESTS.put(471, com.pelbelor.xxxx.aphone.request.CoachingHeaderBooksRequest.class);
        REQUESTS.put(472, com.pelbelor.xxxx.aphone.request.CoachingBooksRequest.class);
        REQUESTS.put(256, com.pelbelor.xxxx.aphone.request.SpokenConfigRequest.class);
        REQUESTS.put(477, com.pelbelor.xxxx.aphone.request.IconConfigRequest.class);
        REQUESTS.put(648, com.pelbelor.xxxx.aphone.request.BehaviorReportRequest.class);
        REQUESTS.put(444, com.pelbelor.xxxx.aphone.math.request.ClassmateRankRequest.class);
        REQUESTS.put(445, com.pelbelor.xxxx.aphone.math.request.ClassmateRankRequest.Gold.class);
        REQUESTS.put(446, com.pelbelor.xxxx.aphone.math.request.SubmitPraiseRequest.class);
        REQUESTS.put(655, com.pelbelor.xxxx.aphone.math.request.MouthCatalogListRequest.class);
        REQUESTS.put(658, com.pelbelor.xxxx.aphone.math.request.MouthGradeVolumeRequest.class);
        REQUESTS.put(27, com.pelbelor.xxxx.aphone.request.ShareContentRequest.class);
        REQUESTS.put(198, com.pelbelor.xxxx.aphone.english.request.CourseGoldRuleRequest.class);
        REQUESTS.put(209, com.pelbelor.xxxx.aphone.english.request.SubmitDubScoreRequest.class);
        REQUESTS.put(214, com.pelbelor.xxxx.aphone.english.request.UploadAudioRequest.class);
        REQUESTS.put(216, com.pelbelor.xxxx.aphone.english.request.SubmitOralResultRequest.class);
        REQUESTS.put(234, com.pelbelor.xxxx.aphone.english.request.SubmitDubHomeworkRequest.class);
        REQUESTS.put(253, com.pelbelor.xxxx.aphone.english.request.SubmitCourseDubRequest.class);
        REQUESTS.put(647, com.pelbelor.xxxx.aphone.english.request.CourseCatalogsRequest.class);
        REQUESTS.put(302, com.pelbelor.xxxx.aphone.english.request.ReadResultSubmitRequest.class);
        REQUESTS.put(478, com.pelbelor.xxxx.aphone.english.request.GetWordRequest.class);
        REQUESTS.put(624, com.pelbelor.xxxx.aphone.english.request.WordInfoEnglishRequest.class);
    }

    public static ApiRequest create(int type, Object... args) {
        try {
            // An id absent from REQUESTS makes get return null, so a call such as create(999)
            // throws NullPointerException here rather than IllegalStateException.
            ApiRequest request = REQUESTS.get(type).newInstance().createRequest(args);
            // setType runs after createRequest, so the factory's id overrides any type set inside
            // createRequest.
            request.setType(type);
            return request;
        } catch (InstantiationException | IllegalAccessException e) {
            // Reflection failures, such as an inaccessible constructor, surface unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
