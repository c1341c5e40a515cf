/*
 * Builds the server call for a subject's recommended coaching books. The subject id from the first
 * argument and the operation path go into one parameter map, and the reply is parsed as a list of
 * book entities.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** The teaching-aid books recommended for a subject (the list's header strip). Args: subject id. */
public class CoachingHeaderBooksRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // args[0] is required. Calling with no arguments throws ArrayIndexOutOfBoundsException
        // before any request exists.
        params.put("subject_id", args[0]);
        params.put("op_path", "zxf.coachingbook.getrecommendbooks");
        return new JsonRequestBuilder<List<CoachingBooksEntity>>(new TypeToken<List<CoachingBooksEntity>>() {
        }).build(params);
    }
}
