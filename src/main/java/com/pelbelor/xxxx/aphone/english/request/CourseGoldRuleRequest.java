/*
 * Sends the four arguments unchanged with the gold-rule op_path and parses the answer into
 * CourseGoldEntity.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** The coins a dub earns: args module id, score (x100), stars, index of the resource in its course. */
public class CourseGoldRuleRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // The arguments are read by position, so callers must pass them in exactly this order;
        // none of them is cast or checked.
        params.put("module_id", args[0]);
        params.put("score", args[1]);
        params.put("star", args[2]);
        params.put("index", args[3]);
        params.put("op_path", "dub.course.getgoldrule");
        return new JsonRequestBuilder<>(CourseGoldEntity.class).build(params);
    }
}
