/*
 * Puts the whole result object and the book type into one map with the submit op_path, and the
 * answer becomes ReadSubmitResponseEntity.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ReadSubmitResponseEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/** 302: submits a picture-book reading (ABCTimeReadResultEntity, book type); answers the coins won. */
public class ReadResultSubmitRequest extends BaseRequest {

    @Override
    public ApiRequest createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // The entity is added as one object, not flattened into separate parameters;
        // JsonRequestBuilder receives it as is.
        params.put("read_result", args[0]);
        params.put("book_type", args[1]);
        params.put("op_path", "english.picturebook.submitreadresult");
        return new JsonRequestBuilder<>(ReadSubmitResponseEntity.class).build(params);
    }
}
