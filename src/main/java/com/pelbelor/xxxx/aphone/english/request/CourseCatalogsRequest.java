/*
 * Builds the catalog-page request as a parameter map and parses the answer into DubListEntity.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.english.entity.course.DubListEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** A page of a dubbing course's catalogs: args page index (from 0), course id, course type. */
public class CourseCatalogsRequest extends BaseRequest {
    static final int PAGE_SIZE = 4;

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // Turns the 0-based index into a 1-based page_no, so index 0 asks for page 1 and index 2
        // for page 3; args[0] must be an Integer, or the cast throws.
        params.put("page_no", (int) args[0] + 1);
        params.put("page_size", PAGE_SIZE);
        params.put("course_id", args[1]);
        params.put("course_type", args[2]);
        params.put("op_path", "dub.course.getcatalogs");
        return new JsonRequestBuilder<>(DubListEntity.class).build(params);
    }
}
