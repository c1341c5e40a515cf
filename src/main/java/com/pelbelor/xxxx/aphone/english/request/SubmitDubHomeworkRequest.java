/*
 * Builds the hand-in request from a CourseResourceEntity's homework_id, catalog_id and score plus
 * a result id, with an op_path that subclasses can replace.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** Hands in a dub as homework: args the course resource, the result id of its score. */
public class SubmitDubHomeworkRequest extends BaseRequest {

    /**
     * A package-private hook that SubmitCourseDubRequest overrides; everything else stays shared.
     */
    String opPath() {
        return "homework.dub.submit";
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // args[0] must be a CourseResourceEntity, or this cast throws before any parameter is set.
        CourseResourceEntity resource = (CourseResourceEntity) args[0];
        HashMap<String, Object> params = new HashMap<>();
        params.put("homework_id", resource.homework_id);
        params.put("catalog_id", resource.catalog_id);
        params.put("score", resource.score);
        params.put("result_id", args[1]);
        params.put("op_path", opPath());
        return new JsonRequestBuilder<>().build(params);
    }
}
