/*
 * Builds a parameterless request for the AI video resource, with the reply parsed as
 * AiVideoEntity.
 */
package com.pelbelor.xxxx.aphone.english.request.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiVideoEntity;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseRequest;

/**
 * 获取视频
 */
public class AiVideoRequest extends BaseRequest{


    public ApiRequest getAiVideo() {
        JsonRequestBuilder builder = new JsonRequestBuilder<AiVideoEntity>(AiVideoEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path","zxf.aicorrect.getaivideoresource");

        return builder.build(params);
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // Any arguments are ignored; the request carries only the op path.
        return getAiVideo();
    }

}
