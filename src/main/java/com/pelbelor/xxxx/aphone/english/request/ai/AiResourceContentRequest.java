/*
 * Builds a request for AI resource content under a fixed op path, sending args[0] as the type and
 * args[1] as the subject id, with the reply parsed as RspAiResourceContent.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.RspAiResourceContent;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 获取ai资源内容
 */
public class AiResourceContentRequest extends BaseRequest{

    @Override
    public ApiRequest createRequest(Object... args) {
        JsonRequestBuilder builder = new JsonRequestBuilder<RspAiResourceContent>(RspAiResourceContent.class);
        HashMap<String, Object> params = new HashMap<>();
        // Both arguments are put in without casts, and fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("type", args[0]);
        params.put("subject_id", args[1]);
        params.put("op_path", "zxf.aicorrect.getairesourcecontent");

        return builder.build(params);
    }

}
