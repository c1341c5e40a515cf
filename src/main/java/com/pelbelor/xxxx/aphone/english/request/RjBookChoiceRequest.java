/*
 * Builds the API call that fetches book choice information for one subject, with the reply parsed
 * as RJbookChoiceEntity.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.english.entity.RJbookChoiceEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 人教版书籍
 */
public class RjBookChoiceRequest extends BaseRequest {
    /**
     * @param args subId 科目id
     */
    @Override
    public ApiRequest createRequest(Object... args) {
        JsonRequestBuilder<RJbookChoiceEntity> builder = new JsonRequestBuilder<>(RJbookChoiceEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        // The subject id must be passed as args[0]; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("subject_id", args[0]);
        params.put("op_path", "pay.rjbook.getrjbookchoiceinfo");
        return builder.build(params);
    }
}
